package com.welvirio.wallpaper.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Applies a page selection on the given looper. It marks categories.get(position) in the overlay
 * grid, moves the pager to that page and hides the overlay. position must be a valid index into
 * categories.
 */
public class TabSelectHandler extends Handler {
    public final int position;
    public final TabPageListener tabPageListener;
    public TabSelectHandler(TabPageListener listener, Looper looper, int position) {
        super(looper);
        this.tabPageListener = listener;
        this.position = position;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        tabPageListener.fragment.classifyAdapter.setSelectedTag(tabPageListener.categories.get(position));
        tabPageListener.fragment.viewBinding.viewPager.setCurrentItem(position,false);
        tabPageListener.fragment.viewBinding.rootLinVisible.setVisibility(View.GONE);
    }
}
