/*
 * Binds one inflated layout to ActivityShareAppBinding by looking up its views once and handing
 * them to the superclass. The static table maps three view ids to slots in a seven-element array,
 * mapBindings fills that array from the root, and the constructor casts each slot to its view
 * type. No layout variables exist, so binding work reduces to a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.welvirio.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hongmu.bizhidaquan.R;

public class ActivityShareAppBindingImpl extends ActivityShareAppBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is tied to one slot of the bindings array; for example, R.id.ivIcon lands in
        // bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alg555, 3);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.adLinearLayout, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public ActivityShareAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityShareAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. Slot 3 becomes an
        // IncludeBarBinding only when that view exists, and null otherwise.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (bindings[3] != null) ? com.welvirio.wallpaper.databinding.IncludeBarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        // The included view in slot 4 is bound only if it is present, and the returned binding is
        // not kept.
        if (bindings[4] != null) {
            com.welvirio.wallpaper.databinding.IncludeBtn2Binding.bind((android.view.View) bindings[4]);
        }
        setRootTag(root);
        // Marks everything dirty and schedules a rebind right after construction.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Reports every variable id as accepted without storing anything.
            return variableSet;
    }

    /**
     * Starts at -1, with all 64 bits set, until the constructor's invalidateAll replaces it with
     * 1.
     */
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
