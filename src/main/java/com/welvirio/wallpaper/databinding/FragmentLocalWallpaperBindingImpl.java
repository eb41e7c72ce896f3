/*
 * Builds the concrete binding for this layout by giving each view ID a fixed slot in an array and
 * casting each slot into the abstract parent's fields. Construction runs mapBindings over the
 * inflated tree, hands the array to the second constructor, then marks the binding dirty. There
 * are no variables or observed fields, so the dirty flag, guarded by the instance lock, is the
 * only mutable state, and executeBindings just clears it.
 */
package com.welvirio.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hongmu.bizhidaquan.R;

public class FragmentLocalWallpaperBindingImpl extends FragmentLocalWallpaperBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout ID gets a fixed array index from 1 to 15, leaving index 0 for the root view,
        // which is why mapBindings is asked to fill 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topRel, 1);
        sViewsWithIds.put(R.id.tvClickRoot, 2);
        sViewsWithIds.put(R.id.tvClickEdit, 3);
        sViewsWithIds.put(R.id.imgVisibleManager, 4);
        sViewsWithIds.put(R.id.linInput, 5);
        sViewsWithIds.put(R.id.linCancelRoot, 6);
        sViewsWithIds.put(R.id.linCancel, 7);
        sViewsWithIds.put(R.id.imgVisible3, 8);
        sViewsWithIds.put(R.id.linDelete, 9);
        sViewsWithIds.put(R.id.tvTab1, 10);
        sViewsWithIds.put(R.id.tvTab2, 11);
        sViewsWithIds.put(R.id.dataLine, 12);
        sViewsWithIds.put(R.id.recView, 13);
        sViewsWithIds.put(R.id.noData, 14);
        sViewsWithIds.put(R.id.adLin, 15);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentLocalWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentLocalWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 15,
        // filled by the view with ID adLin, comes first and ends up in adContainer, and slot 13
        // (recView) becomes recyclerView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[13]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, but this call during construction narrows
                // it to 0x1, so hasPendingBindings reports true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
