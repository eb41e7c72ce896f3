/*
 * Builds the main screen's view holder. mapBindings walks the inflated tree into a 14-slot array.
 * Slot 0 is the root LinearLayout, slot 1 the pager, and slots 2 to 13 cover four tabs as row,
 * image and text triples. The long constructor casts each slot into the superclass field of that
 * type. With no variables or observed fields, the rest of the class only tracks mDirtyFlags under
 * the instance lock.
 */
package com.welvirio.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hongmu.bizhidaquan.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts that get a binding.
        sIncludes = null;
        // Ids take slots 1 to 13 in layout order. Slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        // The pager takes slot 1 and each tab then takes three consecutive slots. For example, the
        // home tab is row 2, image 3 and text 4, and the collect tab is row 5, image 6 and text 7.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.layHome, 2);
        sViewsWithIds.put(R.id.imgHome, 3);
        sViewsWithIds.put(R.id.tvHome, 4);
        sViewsWithIds.put(R.id.layCollect, 5);
        sViewsWithIds.put(R.id.imgCollect, 6);
        sViewsWithIds.put(R.id.tvCollect, 7);
        sViewsWithIds.put(R.id.layLocal, 8);
        sViewsWithIds.put(R.id.imgLocal, 9);
        sViewsWithIds.put(R.id.tvLocal, 10);
        sViewsWithIds.put(R.id.layMine, 11);
        sViewsWithIds.put(R.id.imgMine, 12);
        sViewsWithIds.put(R.id.tvMine, 13);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the highest slot (13) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are regrouped by type for the superclass. The images are slots 6, 3, 9 and 12,
        // ordered by name as collect, home, local and mine, and the rows and texts follow the same
        // pattern. Four same-typed arguments sit in each group, so a wrong index compiles and
        // swaps tabs rather than failing.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (ViewPager2) bindings[1]
            );
        // A root LinearLayout is required, and the cast fails if the layout's root type changes.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view after its tag was cleared, so the binding can be
        // recovered from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Leaves the pass for later scheduling instead of binding immediately.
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
        // Declines every change report because no field is observed.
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
