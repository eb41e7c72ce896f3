/*
 * Shows one category's wallpapers as a two-column grid that grows page by page. initViews reads
 * the category from the "TAB_NAME2" argument, shows the progress view, builds the adapter and
 * requests page 0. Each load-more bumps page and requests the next one. The callback replaces
 * items for page 0 and appends otherwise. It keeps load-more on only while full pages arrive, then
 * shows either the grid or the empty text. Tapping an item opens PreviewActivity for it.
 */
package com.welvirio.wallpaper.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.databinding.FragmentMainTabinnerBinding;
import com.welvirio.wallpaper.net.HttpManager;
import com.welvirio.wallpaper.net.PagedList;
import com.welvirio.wallpaper.net.common.dto.WallPaperByCategoryDto;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;
import com.welvirio.wallpaper.ui.adapter.DataListAdapter;

import java.util.List;

public class MainInnerTabFragment extends BaseFragment<FragmentMainTabinnerBinding> implements OnLoadMoreListener {
    /**
     * Also the end-of-data test: a page shorter than this, for example 13 items, turns load-more
     * off.
     */
    public int pageSize = 20;
    /**
     * Zero-based page index. Only page 0 replaces the adapter's items.
     */
    public int page = 0;
    public String tabName = "";//类别名称
    public DataListAdapter adapter;
    /**
     * key is used as the argument key, but initViews reads only "TAB_NAME2". Any other key leaves
     * tabName null, because Bundle.getString returns null for a missing key.
     */
    public static MainInnerTabFragment newInstance(String key,String tabName) {
        MainInnerTabFragment fragment = new MainInnerTabFragment();
        Bundle args = new Bundle();
        args.putString(key, tabName);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main_tabinner;
    }
    private void onItemClick(WallPaperVO wallPaperVO) {
        openPreview(wallPaperVO);
    }
    public final void loadData() {
        // The DTO captures page at the moment of the call, so the request carries the index
        // onLoadMore has just set.
        WallPaperByCategoryDto dto = new WallPaperByCategoryDto(page, pageSize, tabName);
        HttpManager.getCategoriesList(new HttpManager.ICategoriesListCallBack() {
            @Override
            public void callback(PagedList<WallPaperVO> wallPaperVOPagedList) {
                // The HTTP callback may arrive off the UI thread, so all view updates are posted
                // to it. A fragment left before the answer came has nothing to update.
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null answer, missing content and an empty list are all handled as
                            // "no more data".
                            if (wallPaperVOPagedList != null && wallPaperVOPagedList.getContent() != null && !wallPaperVOPagedList.getContent().isEmpty() ) {
                                        if (page == 0) {
                                            adapter.setItems(wallPaperVOPagedList.getContent());
                                        } else {
                                            adapter.appendItems(wallPaperVOPagedList.getContent());
                                        }
                                        // 20 items keeps load-more on. 19 or fewer turns it off.
                                        viewBinding.refreshLayout.setEnableLoadMore(wallPaperVOPagedList.getContent().size() >= pageSize);
                            } else {
                                        viewBinding.refreshLayout.setEnableLoadMore(false);
                            }
                                    // Called on every answer, including empty ones, so the
                                    // load-more footer always stops spinning.
                                    viewBinding.refreshLayout.finishLoadMore();
                                    // The choice uses everything the adapter holds, not just this
                                    // page, so an empty later page keeps the existing grid
                                    // visible.
                                    List<WallPaperVO> itemList = adapter.items;
                                    if(itemList != null && itemList.size() > 0){
                                        viewBinding.tvColorNotDate.setVisibility(View.GONE);
                                        viewBinding.refreshLayout.setVisibility(View.VISIBLE);
                                    }else {
                                        viewBinding.tvColorNotDate.setVisibility(View.VISIBLE);
                                        viewBinding.refreshLayout.setVisibility(View.GONE);
                                    }
                                    // Hidden after the first answer whatever its result. Later
                                    // pages leave it hidden.
                                    viewBinding.progressVisible.setVisibility(View.GONE);
                        } catch (Exception e) {
                            // When an exception is caught, the view updates after the failing call
                            // are skipped for this answer.
                            e.printStackTrace();
                        }
                    }
                });
            }
        },dto);
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so page 0 is followed by page 1.
        page++;
        loadData();
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            tabName = bundle.getString("TAB_NAME2");
        }
        // The grid stays hidden until the first answer decides between grid and empty text.
        viewBinding.refreshLayout.setVisibility(View.GONE);
        viewBinding.progressVisible.setVisibility(View.VISIBLE);
        // The adapter must exist before loadData, because the callback writes into it.
        initAdapter();
        loadData();
    }

    public final void initAdapter() {
        adapter = new DataListAdapter(vo -> onItemClick(vo));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(),2));
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Only load-more is used, so the list never reloads page 0 by pull.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }
    public final void openPreview(WallPaperVO wallPaperVO) {
        PreviewActivity.startIntent(requireActivity(),wallPaperVO);
    }
}
