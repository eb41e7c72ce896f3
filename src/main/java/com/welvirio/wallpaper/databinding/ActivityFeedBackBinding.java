/*
 * Declares the four view references a feedback form exposes and stores each once, at construction.
 * The fields are final, and the subclass fills them from its mapped slots, so no reference changes
 * for the life of the binding.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the feedback form's phone and content inputs, character counter and ad container.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLinearLayout;

    /**
     * Filled from slot 3, which is after both inputs in layout order.
     */
    @NonNull
    public final TextView countText;

    /**
     * Filled from slot 1, the first id in layout order.
     */
    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText remarkEdit;

    /**
     * The views come in alphabetical order of their field names, as the subclass passes them.
     */
    public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adLinearLayout, TextView countText, EditText nameEdit, EditText remarkEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.countText = countText;
        this.nameEdit = nameEdit;
        this.remarkEdit = remarkEdit;
    }
}
