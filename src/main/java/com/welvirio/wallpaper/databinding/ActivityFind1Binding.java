/*
 * Declares the three final view references an import screen exposes: two clickable source rows and
 * an ad container. The subclass supplies them once from its mapped slots, and they never change
 * afterwards.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the import screen's two source buttons and ad container.
 */
public abstract class ActivityFind1Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLinearLayout;

    /**
     * Filled from slot 1, the first id in layout order. It is passed second because arguments
     * follow name order.
     */
    @NonNull
    public final LinearLayout computerClickLayout;

    @NonNull
    public final LinearLayout localClickLayout;

    /**
     * The views come in alphabetical order of their field names, as the subclass passes them.
     */
    public ActivityFind1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adLinearLayout, LinearLayout computerClickLayout,
        LinearLayout localClickLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.computerClickLayout = computerClickLayout;
        this.localClickLayout = localClickLayout;
    }
}
