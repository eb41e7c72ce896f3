/*
 * Creates the concrete binding for the tab-and-pager layout. The static table pins ten view IDs to
 * slots 1 through 10, and mapBindings gathers the matching views into an 11-slot array. The array
 * constructor then casts the slots into the inherited fields, in the parent's alphabetical
 * parameter order. mDirtyFlags, read and written only inside synchronized blocks, is the sole
 * mutable state.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hongmu.bizhidaquan.R;

public class FragmentMainydBindingImpl extends FragmentMainydBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linClickSearch, 1);
        sViewsWithIds.put(R.id.imgDown, 2);
        sViewsWithIds.put(R.id.notDateClicks, 3);
        // The layout IDs tablayout and view_pager differ from the field names tabLayout and
        // viewPager; the slot numbers 4 and 6 are what connect them.
        sViewsWithIds.put(R.id.tablayout, 4);
        sViewsWithIds.put(R.id.imgClickMenu, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.rootLinVisible, 7);
        sViewsWithIds.put(R.id.alg3333333, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.viewClicks2, 10);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentMainydBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentMainydBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is cast first because alg3333333 is the parent's first view parameter, and slot 6
        // comes last as viewPager.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (TabLayout) bindings[4]
            , (View) bindings[10]
            , (ViewPager) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on the view passed in.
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
        // With no watched fields, there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions here, so a rebind only resets the flag to 0, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
