/*
 * Gives each RecyclerView item a left and a bottom gap, with the left one taken from edgeSpacing
 * unless it is -1. Both fields start at 0 until the caller sets them.
 */
package com.welvirio.wallpaper.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int edgeSpacing;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 设置每一项的左边距和下边距，edgeSpacing 为 -1 时左边距使用 spacing
        if (edgeSpacing!=-1){
            outRect.left = edgeSpacing;
        }else {
            outRect.left = spacing;
        }
        outRect.bottom = spacing;
    }
}
