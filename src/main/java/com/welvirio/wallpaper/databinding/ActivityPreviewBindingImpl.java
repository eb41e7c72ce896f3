/*
 * Concrete preview binding. The static table assigns each of the ten ids a slot, and mapBindings
 * fills an 11-element array from the root's tree. The array constructor casts each slot into the
 * argument position the abstract base expects. With no variables and no observed fields,
 * invalidateAll and executeBindings only set and clear the dirty flag.
 */
package com.welvirio.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.bizhidaquan.R;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts that get a binding.
        sIncludes = null;
        // Ids take slots 1 to 10 in layout order. Slot 0 holds the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        // Slots follow this put order, not field order. For example, ivBack is put with slot 4
        // below, so bindings[4] becomes the first constructor argument.
        sViewsWithIds.put(R.id.ivPreview, 1);
        sViewsWithIds.put(R.id.llLockScreen, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvSetWallpaper, 5);
        sViewsWithIds.put(R.id.llBottom, 6);
        sViewsWithIds.put(R.id.llCollect, 7);
        sViewsWithIds.put(R.id.ivCollect, 8);
        sViewsWithIds.put(R.id.ivLockPreview, 9);
        sViewsWithIds.put(R.id.llDownload, 10);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Maps root into an 11-element array and passes it to the array constructor.
     */
    public ActivityPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the highest slot (10) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's alphabetical field order, so the slot numbers look shuffled:
        // ivBack 4, ivCollect 8, ivLockPreview 9, ivPreview 1, then the layouts 6, 7, 10 and 2,
        // and the texts 5 and 3. Renumbering the static table means changing these indices to
        // match.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Slot 0 is the root itself. A ClassCastException here means the layout's root is not a
        // FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so the first frame clears the flag.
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
            // Any nonzero value means a rebind is due. That covers both the initial all-ones value
            // and the 1 written by invalidateAll.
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
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    /**
     * The next line is the only place the flag returns to 0.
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
