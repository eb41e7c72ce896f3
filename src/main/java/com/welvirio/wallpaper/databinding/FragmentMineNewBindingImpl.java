/*
 * Builds the concrete binding for a scrolling layout whose root is a NestedScrollView and which
 * holds 21 identified LinearLayout, RelativeLayout, ImageView and TextView views. The static table
 * numbers each ID, mapBindings collects the views into a 22-slot array, and the array constructor
 * casts each slot and passes it up in the parent's parameter order. After that, the only state is
 * the dirty flag, which invalidateAll sets and executeBindings clears under the object's lock.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.bizhidaquan.R;

public class FragmentMineNewBindingImpl extends FragmentMineNewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs take slots 1 to 21, leaving slot 0 for the root. Changing a number here means
        // updating the matching bindings index in the array constructor, or the wrong view gets
        // cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerRootLayout2, 1);
        sViewsWithIds.put(R.id.imgHeaders2, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.imgsetHeaders, 4);
        sViewsWithIds.put(R.id.tvStatue, 5);
        sViewsWithIds.put(R.id.linTop2, 6);
        sViewsWithIds.put(R.id.linCliCollect, 7);
        sViewsWithIds.put(R.id.linCliImport, 8);
        sViewsWithIds.put(R.id.linCliFootprint, 9);
        sViewsWithIds.put(R.id.linCliDown, 10);
        sViewsWithIds.put(R.id.linAdd, 11);
        sViewsWithIds.put(R.id.clickOption, 12);
        sViewsWithIds.put(R.id.click3, 13);
        sViewsWithIds.put(R.id.click2, 14);
        sViewsWithIds.put(R.id.click1, 15);
        sViewsWithIds.put(R.id.click4, 16);
        sViewsWithIds.put(R.id.linadd2, 17);
        sViewsWithIds.put(R.id.loginOut, 18);
        sViewsWithIds.put(R.id.cancel, 19);
        sViewsWithIds.put(R.id.tvClickPuy, 20);
        sViewsWithIds.put(R.id.adLinearLayout, 21);
    }
    // views
    @NonNull
    public final NestedScrollView rootScrollView;

    public FragmentMineNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 22 is the 21 mapped IDs plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentMineNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order rather than numerically, for example
        // slot 21 (adLinearLayout) first, slot 19 (cancel) second and slot 3 (username) last. A
        // cast that disagrees with the view's real type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[21]
            , (RelativeLayout) bindings[19]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[18]
            , (ImageView) bindings[20]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Slot 0 holds the NestedScrollView root, the one index the ID table leaves unassigned.
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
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
        // Any id is accepted and reported as set, and the value is discarded.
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
