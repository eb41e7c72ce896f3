/*
 * Shows the user's saved wallpapers in a two-column grid, with an empty-state layout and an edit
 * mode for deleting entries. onResume reloads the list from MMKV through WallPaperStore when the
 * application-wide collectionLoaded flag is unset or when neither the list nor the empty layout is
 * visible. It then hands the list to the adapter and shows the ad once. Edit mode is tracked only
 * by the visibility of the edit bar views and the adapter's selectable flag. The delete dialog's
 * confirm callback removes the selected entries from the stored set, requests their deletion
 * through HttpManager, and drops them from the adapter.
 */
package com.welvirio.wallpaper.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hongmu.bizhidaquan.R;
import com.tencent.mmkv.MMKV;
import com.welvirio.wallpaper.MyApplication;
import com.welvirio.wallpaper.databinding.FragmentCollectBinding;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;
import com.welvirio.wallpaper.net.HttpManager;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;
import com.welvirio.wallpaper.ui.adapter.DataListAdapter;

import app.common2.ToastUtils;
import app.common2.WallPaperStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

//壁纸-收藏
public class CollectFragment extends BaseFragment<FragmentCollectBinding> {

    /**
     * Filled by loadCollection from the stored collection and handed to the adapter in onResume.
     */
    public List<WallPaperVO> wallPapers=new ArrayList<>();
    /**
     * Default MMKV instance that holds the stored collection under STR_SET_KEY and under per-item
     * keys.
     */
    public MMKV mmkv=MMKV.defaultMMKV();
    public DataListAdapter adapter;
    //广告是否已加载
    public boolean hasLoaded;

    public static CollectFragment newInstance() {
        return new CollectFragment();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Locally imported entries open the import screen with their id and 0. All other entries open
     * the preview screen with the whole object.
     */
    private void onItemClick(WallPaperVO wallPaperVO) {
        //检查是否是本地添加
        if(wallPaperVO.isLocalImg()){
            LocalImageImportActivity.startIntent(requireActivity(),wallPaperVO.getId(),0);
        }else{
            PreviewActivity.startIntent(requireActivity(),wallPaperVO);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so the next instance of this fragment reloads the
        // collection on its first resume.
        MyApplication.getInstance().collectionLoaded=false;
        super.onDestroy();
    }

    public final void loadCollection(){
        WallPaperStore.loadWallPapers(wallPapers,mmkv);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The condition reads as !loaded || (emptyGone && listGone). For example, if the flag is
        // already true but both layouts are GONE, the list still reloads. If the flag is set and
        // either layout is visible, the reload is skipped.
        try {
            //首次进入或列表均未显示时刷新收藏列表
            if (!MyApplication.getInstance().collectionLoaded||viewBinding.layoutEmpty.getVisibility() == View.GONE && viewBinding.layoutList.getVisibility() == View.GONE ) {
                MyApplication.getInstance().collectionLoaded=true;
                loadCollection();
                // adapter is null only if initViews has not run yet.
                if(adapter!=null)adapter.setItems(wallPapers);
                resetEditState();
                updateEmptyView(wallPapers);

                // hasLoaded limits the ad to the first refresh of this fragment instance.
                if(!hasLoaded){
                    hasLoaded=true;
                    adControl.showAd(viewBinding.adContainer,requireActivity());
                }
            }
        }catch (Exception e){
            // Any exception during the refresh is printed and swallowed, so onResume still returns
            // normally.
            e.printStackTrace();
        }
    }


    @Override
    public void initViews() {
        super.initViews();
        viewBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        viewBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitEditMode(CollectFragment.this);
                refreshEmptyView(CollectFragment.this, wallPapers);
            }
        });

        viewBinding.btnExitEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitEditMode(CollectFragment.this);
                refreshEmptyView(CollectFragment.this, wallPapers);
            }
        });

        adapter=new DataListAdapter(this::onItemClick);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode also turns on item selection in the adapter and clears any
                // earlier selection.
                setEditMode(CollectFragment.this, true);
                adapter.selectable = true;
                adapter.clearSelection();
                refreshEmptyView(CollectFragment.this, wallPapers);
            }
        });
    }

    /**
     * The edit button becomes INVISIBLE rather than GONE, so it keeps its space while the edit bar
     * is shown.
     */
    public final void setEditBarVisible(boolean visible) {
        viewBinding.tvCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
        viewBinding.layoutEditBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        viewBinding.tvDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
        viewBinding.tvEdit.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    public final void resetEditState() {
        setEditBarVisible(false);
        // Selection is switched off only when the adapter has items. The visibility change above
        // always happens.
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.selectable = false;
            adapter.notifyDataSetChanged();
        }
    }

    public final void updateEmptyView(List<WallPaperVO> items) {
        if (items != null && items.size() > 0) {
            viewBinding.layoutEmpty.setVisibility(View.GONE);
            viewBinding.layoutList.setVisibility(View.VISIBLE);

            // A visible delete button means edit mode is active, so the edit button stays hidden.
            if (viewBinding.tvDelete.getVisibility() != View.VISIBLE) {
                viewBinding.tvEdit.setVisibility(View.VISIBLE);
            }
        } else {
            viewBinding.layoutEmpty.setVisibility(View.VISIBLE);
            viewBinding.layoutList.setVisibility(View.GONE);

            // With nothing left, edit mode ends and the edit button is removed entirely.
            resetEditState();
            viewBinding.tvEdit.setVisibility(View.GONE);
        }
    }

    /**
     * These static forwarders are used from the anonymous listeners. Each one only calls the
     * matching instance method.
     */
    public static void exitEditMode(CollectFragment fragment) {
        fragment.resetEditState();
    }

    public static void refreshEmptyView(CollectFragment fragment, List<WallPaperVO> items) {
        fragment.updateEmptyView(items);
    }

    public static void setEditMode(CollectFragment fragment, boolean visible) {
        fragment.setEditBarVisible(visible);
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_collect;
    }


    public void showDeleteDialog(){

        PublicDialog publicDialog=PublicDialog.newInstance(1);
        publicDialog.setCallback(new IDialogCallBack() {
            @Override
            public void ok(String tag) {
                // An empty or missing selection only shows a toast, and edit mode stays on.
                final List<WallPaperVO> selectedItems = adapter != null ? adapter.getSelectedItems() : null;
                if (selectedItems!=null&&selectedItems.size()>0) {
                    // 退出编辑模式
                    setEditMode(CollectFragment.this,false);
                    for(int i=0;i<selectedItems.size();i++){
                        // 本地删除选中的项
                        final Set<String> strings = mmkv.decodeStringSet("STR_SET_KEY");
                        if (strings!=null){
                            WallPaperStore.removeEntriesContaining(strings, selectedItems.get(i).getId());
                        }
                        mmkv.encode("STR_SET_KEY",strings);
                        // Also drops the per-item entry whose key is the id followed by
                        // STR_SET_KEY.
                        mmkv.remove(selectedItems.get(i).getId()+"STR_SET_KEY");

                        // 分别删除每个项
                        HttpManager.collDeleteNet(selectedItems.get(i).getId());
                        adapter.items.remove(selectedItems.get(i));
                    }

                    // 重置编辑状态并更新UI
                    adapter.selectable = false;
                    // Selection mode ends after deletion. The edit bar was already hidden before
                    // the loop.
                    adapter.notifyDataSetChanged();

                    // Uses wallPapers to choose between the empty layout and the list.
                    refreshEmptyView(CollectFragment.this, wallPapers);

                } else {
                    ToastUtils.showShortToast(requireActivity(), "请选择要删除的收藏");
                }
            }
        });
        // Nothing is deleted until the dialog's ok callback runs.
        publicDialog.show(getChildFragmentManager(),"PublicDialog1");

    }
}
