/*
 * Binds this layout to ActivitySplLaunchBinding. mapBindings fills a four-slot array from the root
 * using three id entries, and the constructor passes slots 1, 3 and 2 to the superclass in its
 * parameter order. The FrameLayout in slot 0 is held here, and with no variables, rebinding only
 * toggles a dirty flag.
 */
package com.welvirio.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hongmu.bizhidaquan.R;

public class ActivitySplLaunchBindingImpl extends ActivitySplLaunchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide which array index each cast below reads.
        sViewsWithIds.put(R.id.imgIcons, 1);
        sViewsWithIds.put(R.id.tvNames, 2);
        sViewsWithIds.put(R.id.industryActivity, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivitySplLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivitySplLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the ImageView parameter, slot 3 to the RelativeLayout and slot 2 to the
        // TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Any nonzero flag, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }
}
