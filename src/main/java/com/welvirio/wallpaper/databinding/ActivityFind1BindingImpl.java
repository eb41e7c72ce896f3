/*
 * Builds the import screen's view holder. mapBindings fills a 4-slot array from the inflated tree:
 * slot 0 is the root and slots 1 to 3 come from sViewsWithIds. The long constructor casts these
 * slots into the superclass fields. With no variables or observed fields, all the work left is
 * tracking mDirtyFlags, which invalidateAll sets and executeBindings clears under the instance
 * lock.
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

public class ActivityFind1BindingImpl extends ActivityFind1Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts that get a binding.
        sIncludes = null;
        // Ids take slots 1 to 3 in layout order. Slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.computerClickLayout, 1);
        sViewsWithIds.put(R.id.localClickLayout, 2);
        sViewsWithIds.put(R.id.adLinearLayout, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityFind1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the highest slot (3) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityFind1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order, so slot 3 (adLinearLayout) goes
        // before slots 1 and 2. Every slot here is cast to LinearLayout, so changing any of these
        // views to another type breaks construction.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view after clearing the root's tag, so the binding can be
        // found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for a pass later instead of binding now, and returns at once.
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
        // No variables are declared, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so nothing can trigger a rebind.
        return false;
    }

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
