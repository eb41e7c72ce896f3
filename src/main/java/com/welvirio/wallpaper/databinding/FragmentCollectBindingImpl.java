/*
 * Binds a fourteen-slot layout to FragmentCollectBinding. Thirteen id entries fill slots 1 to 13,
 * and slot 0 is the LinearLayout kept here as rootLayout. The constructor casts the slots in the
 * superclass parameter order so that each view reaches its field. Without layout variables,
 * binding reduces to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.welvirio.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hongmu.bizhidaquan.R;

public class FragmentCollectBindingImpl extends FragmentCollectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers set here are the indices read below; for example, R.id.recView is slot
        // 7, passed as the RecyclerView parameter and stored as recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topRel, 1);
        sViewsWithIds.put(R.id.tvClickEdit, 2);
        sViewsWithIds.put(R.id.linCancel, 3);
        sViewsWithIds.put(R.id.imgVisible3, 4);
        sViewsWithIds.put(R.id.linDelete, 5);
        sViewsWithIds.put(R.id.dataLine, 6);
        sViewsWithIds.put(R.id.recView, 7);
        sViewsWithIds.put(R.id.noData, 8);
        sViewsWithIds.put(R.id.boRela, 9);
        sViewsWithIds.put(R.id.dialogAglin1, 10);
        sViewsWithIds.put(R.id.algRel5, 11);
        sViewsWithIds.put(R.id.linAllselecete, 12);
        sViewsWithIds.put(R.id.adLin, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: index 0 plus the thirteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: bindings[13] is R.id.adLin, the first parameter, stored as adContainer;
        // bindings[6] is R.id.dataLine, stored as layoutList. Reordering these lines would put
        // views in the wrong fields or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the first binding pass after all fields are assigned.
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
            // True while any flag bit is set, as with the initial -1 or the 1 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Begins as -1, with every bit set; the constructor's invalidateAll then stores 1.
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
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }
}
