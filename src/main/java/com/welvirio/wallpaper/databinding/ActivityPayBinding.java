/*
 * Abstract binding for the pay layout that keeps the commitText view in a final, typed field, so
 * callers use it without a findViewById lookup. ActivityPayBindingImpl supplies that view from
 * slot 1 of its mapped array.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the pay screen's buy button. The other views are looked up by id in PayActivity.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {

    @NonNull
    public final TextView commitText;

    /**
     * The views come in alphabetical order of their field names, as the subclass passes them.
     */
    public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView commitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitText = commitText;
    }
}
