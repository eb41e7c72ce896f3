/*
 * Builds the local image preview's view holder on a FrameLayout root. mapBindings walks the
 * inflated tree into a 15-slot array. Slot 0 is the root and slots 1 to 14 follow layout order,
 * starting with the frame that holds the second image pair and ending with the download row. The
 * long constructor casts each slot to its superclass field type. With no variables and no observed
 * fields, the remaining work is the dirty-flag bookkeeping that invalidateAll, executeBindings and
 * hasPendingBindings share under the instance lock.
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

public class ActivityLocalImagePortBindingImpl extends ActivityLocalImagePortBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts that get a binding.
        sIncludes = null;
        // Ids take slots 1 to 14 in layout order. Slot 0 holds the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootBitmap2Frame, 1);
        sViewsWithIds.put(R.id.bigImage2, 2);
        sViewsWithIds.put(R.id.thumbnailImage2, 3);
        sViewsWithIds.put(R.id.bigImage, 4);
        sViewsWithIds.put(R.id.thumbnailImage, 5);
        sViewsWithIds.put(R.id.visible3Layout, 6);
        sViewsWithIds.put(R.id.timeText, 7);
        sViewsWithIds.put(R.id.closeImage, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.visiblesLayout, 10);
        sViewsWithIds.put(R.id.collectLayout, 11);
        sViewsWithIds.put(R.id.collectImage, 12);
        sViewsWithIds.put(R.id.clickYlLayout, 13);
        sViewsWithIds.put(R.id.downLayout, 14);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityLocalImagePortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the highest slot (14) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityLocalImagePortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in name order, so for example bigImage is slot 4 and goes first, bigImage2
        // is slot 2 and goes second, and rootBitmap2Frame is slot 1 and goes eighth. Five
        // ImageView arguments are mixed in, so a swapped index would compile and wire the wrong
        // image instead of failing.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            );
        // The root here is a FrameLayout, unlike the LinearLayout roots of the other screens, and
        // the cast fails if the layout's root type changes.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view after its tag was cleared, so the binding can be
        // found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the pass to a later frame instead of binding on the calling thread now.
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
        // No field is observed, so every change report is declined.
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
