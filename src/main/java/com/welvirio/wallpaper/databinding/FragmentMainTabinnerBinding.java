/*
 * Keeps direct references to four views: a SmartRefreshLayout pull-to-refresh container, a
 * RecyclerView, a ProgressBar and a TextView, which a subclass finds in the inflated layout and
 * passes in.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMainTabinnerBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressVisible;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvColorNotDate;

    /**
     * Each parameter is stored under the same name.
     */
    public FragmentMainTabinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressVisible, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
        TextView tvColorNotDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressVisible = progressVisible;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvColorNotDate = tvColorNotDate;
    }
}
