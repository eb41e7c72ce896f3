/*
 * Switches one screen between two states: the keyword history grid while the box is empty, and a
 * paged two-column result grid after a search. search resets page and keyWord and calls loadData;
 * onLoadMore bumps page and calls loadData again. Each reply is checked against the keyword it was
 * requested for before it touches the adapter. History lives in MMKV under HISTORY_KEY:
 * saveHistory writes it, showHistory reads, sorts and shows it, and the clear button removes the
 * key once the dialog confirms.
 */
package com.welvirio.wallpaper.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common2.DeviceUtils;
import app.common2.ToastUtils;
import app.common2.WallPaperStore;

import com.hongmu.bizhidaquan.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.welvirio.wallpaper.databinding.ActivitySearchBinding;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;
import com.welvirio.wallpaper.entity.PoiBean;
import com.welvirio.wallpaper.net.HttpManager;
import com.welvirio.wallpaper.net.PagedList;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;
import com.welvirio.wallpaper.ui.adapter.DataListAdapter;
import com.welvirio.wallpaper.ui.adapter.HomeHistoryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Wallpaper search. Results load in pages starting at 0, each holding up to pageSize items. Every
 * searched keyword is kept in MMKV as a "keyword~millis" entry, shown newest first while the
 * keyword box is empty.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements OnLoadMoreListener {
    /**
     * Key of the MMKV string set. Each entry is a keyword plus the suffix from
     * WallPaperStore.makeTimeSuffix, and getHistoryTime reads the text after the last "~" as the
     * time.
     */
    public static final String HISTORY_KEY = "STR_SET_KEY_SEARCH";
    /**
     * Also the fullness threshold: a reply with fewer items than this turns load-more off.
     */
    public int pageSize = 20;
    /**
     * Zero-based. search resets it, and onLoadMore increments it before loadData reads it.
     */
    public int page = 0;
    /**
     * The keyword shown now. Replies are compared against it, and emptying the box resets it to
     * "", so late replies for the old word are dropped.
     */
    public String keyWord = "";
    public DataListAdapter adapter;
    public HomeHistoryAdapter historyAdapter;
    /**
     * Read when the activity is constructed, so MMKV must already be initialized by then.
     */
    public MMKV mmkv = MMKV.defaultMMKV();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void init() {
        viewBinding.ivBack.setOnClickListener(v -> finish());
        // A tap and the keyboard's search action both pass the raw text; search does the trimming.
        viewBinding.tvSearch.setOnClickListener(v -> search(viewBinding.etSearch.getText().toString()));
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(viewBinding.etSearch.getText().toString());
                // true marks the search action as handled. Other actions fall through to default
                // handling.
                return true;
            }
            return false;
        });
        // Emptying the box leaves the results and brings the history back.
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully empty box reacts; deleting part of the word leaves the current
                // results on screen.
                if (s.length() == 0) {
                    keyWord = "";
                    showHistory();
                }
            }
        });
        viewBinding.ivClear.setOnClickListener(v -> {
            PublicDialog publicDialog = PublicDialog.newInstance(6);
            publicDialog.setCallback(new IDialogCallBack() {
                @Override
                public void ok(String s) {
                    // With the key removed, getHistorySet returns an empty set, so showHistory
                    // hides the block.
                    mmkv.remove(HISTORY_KEY);
                    showHistory();
                }
            });
            publicDialog.show(getSupportFragmentManager(), "PublicDialog");
        });

        historyAdapter = new HomeHistoryAdapter();
        historyAdapter.context = this;
        historyAdapter.setOnItemClickListener(poi -> {
            // The text is set first, so afterTextChanged sees a non-empty box and does not bring
            // the history back. The cursor then moves to the end of the text.
            viewBinding.etSearch.setText(poi.getName());
            viewBinding.etSearch.setSelection(poi.getName().length());
            search(poi.getName());
        });
        viewBinding.historyRecyclerView.setAdapter(historyAdapter);
        viewBinding.historyRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        // Tapping a result opens its preview.
        adapter = new DataListAdapter(vo -> PreviewActivity.startIntent(this, vo));
        viewBinding.recyclerView.setAdapter(adapter);
        // Two-column grid, as on the home tab.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; only load-more at the bottom is used.
        viewBinding.refreshLayout.setEnableRefresh(false);
        // The screen opens on the history, with the results hidden.
        showHistory();
    }

    /**
     * An empty keyword is refused with a toast. Otherwise the keyword moves to the top of the
     * history and page 0 of its results is requested.
     */
    public void search(String text) {
        // Surrounding spaces are dropped, so "  cat " is saved and searched as "cat".
        String word = text.trim();
        if (TextUtils.isEmpty(word)) {
            ToastUtils.showToast(this, "请输入搜索内容", Toast.LENGTH_SHORT);
            return;
        }
        DeviceUtils.hideKeyboard(this);
        // The keyword is saved before the request, so a search that returns nothing still stays in
        // the history.
        saveHistory(word);
        keyWord = word;
        page = 0;
        // Only the spinner shows until the reply for page 0 arrives.
        viewBinding.historyLayout.setVisibility(View.GONE);
        viewBinding.tvNoData.setVisibility(View.GONE);
        viewBinding.refreshLayout.setVisibility(View.GONE);
        viewBinding.progressVisible.setVisibility(View.VISIBLE);
        loadData();
    }

    public final void loadData() {
        // Copies taken at request time. The reply compares them with the fields, which may have
        // changed by the time it arrives.
        String requestWord = keyWord;
        int requestPage = page;
        HttpManager.search(requestPage, pageSize, requestWord, new HttpManager.ICategoriesListCallBack() {
            @Override
            public void callback(PagedList<WallPaperVO> wallPaperVOPagedList) {
                // The HTTP callback arrives off the UI thread, so all view updates are posted to
                // it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply for a keyword that is no longer shown is dropped.
                        if (!requestWord.equals(keyWord)) {
                            return;
                        }
                        // A null page is treated like an empty one.
                        List<WallPaperVO> content = wallPaperVOPagedList != null ? wallPaperVOPagedList.getContent() : null;
                        // Page 0 replaces the list, so a new keyword never shows the old results.
                        if (requestPage == 0) {
                            adapter.setItems(content != null ? content : new ArrayList<>());
                        } else {
                            adapter.appendItems(content);
                        }
                        // Only a full page can have a next one.
                        viewBinding.refreshLayout.setEnableLoadMore(content != null && content.size() >= pageSize);
                        // With pageSize 20, a reply of 20 items leaves load-more on and a reply of
                        // 13 turns it off. Either way the footer's loading state ends here.
                        viewBinding.refreshLayout.finishLoadMore();
                        // Counts everything shown, so an empty later page keeps the earlier
                        // results and hides the no-data text.
                        boolean hasItems = adapter.getItemCount() > 0;
                        viewBinding.tvNoData.setVisibility(hasItems ? View.GONE : View.VISIBLE);
                        viewBinding.refreshLayout.setVisibility(hasItems ? View.VISIBLE : View.GONE);
                        viewBinding.progressVisible.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Moves to the next page of the current keyword before requesting it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request, so the first load-more after a search asks for page
        // 1.
        page++;
        loadData();
    }

    /**
     * Lists the kept keywords, newest first, and hides the results. The block stays hidden while
     * there is no history.
     */
    public void showHistory() {
        List<String> entries = new ArrayList<>(getHistorySet());
        // b is compared with a, so larger times, the newer entries, come first.
        Collections.sort(entries, (a, b) -> Long.compare(getHistoryTime(b), getHistoryTime(a)));
        List<PoiBean> items = new ArrayList<>();
        for (String entry : entries) {
            // The cut is at the last "~", so a keyword that contains "~" keeps it: "a~b~123" shows
            // as "a~b".
            items.add(new PoiBean(entry.substring(0, entry.lastIndexOf("~"))));
        }
        // The adapter's list is replaced whole, then redrawn.
        historyAdapter.items = items;
        historyAdapter.notifyDataSetChanged();
        viewBinding.historyLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // Results, the no-data text and the spinner are all hidden while the history shows.
        viewBinding.refreshLayout.setVisibility(View.GONE);
        viewBinding.tvNoData.setVisibility(View.GONE);
        viewBinding.progressVisible.setVisibility(View.GONE);
    }

    /**
     * Drops any earlier entry of the same keyword, so each keyword is kept once with its latest
     * time.
     */
    public void saveHistory(String word) {
        Set<String> set = getHistorySet();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String entry = iterator.next();
            // The match is exact and case-sensitive, so "Cat" and "cat" are kept as separate
            // entries.
            if (entry.substring(0, entry.lastIndexOf("~")).equals(word)) {
                iterator.remove();
            }
        }
        // The new entry carries the current time suffix, so it sorts first in showHistory.
        set.add(word + WallPaperStore.makeTimeSuffix());
        // encode replaces the whole stored set with this one.
        mmkv.encode(HISTORY_KEY, set);
    }

    /**
     * A copy of the stored set, empty until something has been saved.
     */
    public Set<String> getHistorySet() {
        Set<String> stored = mmkv.decodeStringSet(HISTORY_KEY);
        // decodeStringSet gives null while the key is absent.
        return stored == null ? new HashSet<>() : stored;
    }

    private long getHistoryTime(String entry) {
        // Parses everything after the last "~" as a long. Text that is not a number throws
        // NumberFormatException, and an entry with no "~" parses the whole entry.
        return Long.parseLong(entry.substring(entry.lastIndexOf("~") + 1));
    }
}
