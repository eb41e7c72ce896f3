/*
 * Abstract binding for the search layout. It holds the keyword row, the history block, a
 * SmartRefreshLayout around the result RecyclerView, a ProgressBar and a no-data text as final
 * fields. The constructor sets each once from views that ActivitySearchBindingImpl casts out of
 * its slots. Two RecyclerViews are held, historyRecyclerView and recyclerView, so pick the right
 * one when attaching adapters.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for the search screen's keyword row, history block, result grid and its states.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ProgressBar progressVisible;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A SmartRefreshLayout from the scwang library, not a platform view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvSearch;

    /**
     * Arguments follow the alphabetical field order, and the subclass casts each slot into that
     * position.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSearch, LinearLayout historyLayout, RecyclerView historyRecyclerView, ImageView ivBack,
        ImageView ivClear, ProgressBar progressVisible, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout, TextView tvNoData, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.historyLayout = historyLayout;
        this.historyRecyclerView = historyRecyclerView;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.progressVisible = progressVisible;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvNoData = tvNoData;
        this.tvSearch = tvSearch;
    }
}
