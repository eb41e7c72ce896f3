/*
 * Binds a thirteen-slot layout to ActivityWifi2Binding. Ten id entries fill slots 3 to 12, slots 0
 * and 1 become a RelativeLayout and a LinearLayout held here, and slot 2 is an optional included
 * view bound with IncludeBtnBinding. The constructor hands the ten id-mapped views to the
 * superclass in its parameter order. Since there are no variables, rebinding only flips a dirty
 * flag.
 */
package com.welvirio.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hongmu.bizhidaquan.R;

public class ActivityWifi2BindingImpl extends ActivityWifi2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry fixes the slot a view lands in; for example, R.id.tvAddress goes to slot 11,
        // which is cast to TextView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.lay_app_bar, 4);
        sViewsWithIds.put(R.id.clickFinish, 5);
        sViewsWithIds.put(R.id.aglimg1, 6);
        sViewsWithIds.put(R.id.tvSignalOrigin, 7);
        sViewsWithIds.put(R.id.altv2_2, 8);
        sViewsWithIds.put(R.id.tvTopVisible1, 9);
        sViewsWithIds.put(R.id.copyLineFtp, 10);
        sViewsWithIds.put(R.id.tvAddress, 11);
        sViewsWithIds.put(R.id.tvTopVisible2, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public ActivityWifi2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 13 is the highest slot index, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityWifi2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view's real type and the superclass parameter at the same
        // position; for example, slot 6 is passed as the first ImageView and slot 5 as the second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // Slot 2 may be absent, and the bind result is discarded.
        if (bindings[2] != null) {
            com.welvirio.wallpaper.databinding.IncludeBtnBinding.bind((android.view.View) bindings[2]);
        }
        setRootTag(root);
        // Schedules the first binding pass once all views are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the initial -1 and the 1 set by invalidateAll count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any variable id and stores nothing.
            return variableSet;
    }

    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
