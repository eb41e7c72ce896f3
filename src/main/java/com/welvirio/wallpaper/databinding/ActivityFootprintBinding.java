/*
 * Declares the six final view references a footprint screen exposes: back image, delete row,
 * empty-state layout, list wrapper, list and ad container. The constructor stores each argument
 * once, and the subclass decides which mapped slot feeds each one. Because argument order is fixed
 * by name, swapping two arguments of the same type would compile silently and wire the wrong
 * views.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the footprint screen's back and clear buttons, list, empty state and ad container.
 */
public abstract class ActivityFootprintBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLinearLayout;

    /**
     * Filled from slot 4, a RelativeLayout, which is the only non-LinearLayout container here.
     */
    @NonNull
    public final RelativeLayout dataLineLayout;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final ImageView finishImage;

    /**
     * Filled from slot 3, just before the list wrapper in layout order.
     */
    @NonNull
    public final LinearLayout noDataLayout;

    /**
     * Filled from slot 5, inside the layout order between dataLineLayout and the ad container.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views come in alphabetical order of their field names, as the subclass passes them.
     */
    public ActivityFootprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adLinearLayout, RelativeLayout dataLineLayout, LinearLayout deleteLayout,
        ImageView finishImage, LinearLayout noDataLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.dataLineLayout = dataLineLayout;
        this.deleteLayout = deleteLayout;
        this.finishImage = finishImage;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
    }
}
