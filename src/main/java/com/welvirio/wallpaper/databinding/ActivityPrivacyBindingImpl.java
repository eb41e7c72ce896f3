/*
 * Concrete agreement-page binding. One id maps to slot 1, and mapBindings fills a two-element
 * array from the root's tree. The constructor then casts slot 0 to the root LinearLayout and slot
 * 1 to addLineLayout. No variables or observed fields exist, so a rebind only clears the dirty
 * flag that invalidateAll set.
 */
package com.welvirio.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.bizhidaquan.R;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts that get a binding.
        sIncludes = null;
        // The id takes slot 1. Slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addLineLayout, 1);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Builds the two-slot array from root and delegates to the array constructor.
     */
    public ActivityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 is the highest slot (1) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. Slot 1 is cast to LinearLayout and becomes addLineLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        // Slot 0 is the root view. Its cast fails if the layout's root is not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view after its layout tag was cleared on the line above.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked write, so this cannot interleave with the locked clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change report never schedules a rebind.
        return false;
    }

    /**
     * Runs for each rebind that invalidateAll requests, and does nothing beyond the reset below.
     */
    @Override
    public void executeBindings() {
        // Only clears the dirty flag. There is nothing to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
