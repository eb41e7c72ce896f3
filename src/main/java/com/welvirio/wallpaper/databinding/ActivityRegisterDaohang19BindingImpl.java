/*
 * Concrete register binding. Six ids get slots 1 to 6, and mapBindings fills a seven-element array
 * from the root's tree. The array constructor reorders those slots into the base's alphabetical
 * arguments. The layout has no variables or observed fields, so the dirty flag just goes from 1
 * after invalidateAll back to 0 in executeBindings.
 */
package com.welvirio.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.bizhidaquan.R;

public class ActivityRegisterDaohang19BindingImpl extends ActivityRegisterDaohang19Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layout in this screen gets a binding of its own.
        sIncludes = null;
        // Ids take slots 1 to 6. Slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usernameInput, 1);
        sViewsWithIds.put(R.id.passwordInput, 2);
        sViewsWithIds.put(R.id.agreementCheck, 3);
        sViewsWithIds.put(R.id.agreementLabel, 4);
        sViewsWithIds.put(R.id.userAgreement, 5);
        sViewsWithIds.put(R.id.privacyPolicy, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityRegisterDaohang19BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the highest slot, 6, plus one. A smaller size would leave privacyPolicy
        // out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterDaohang19BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to argument: 3 agreementCheck, 4 agreementLabel, 2 passwordInput, 6 privacyPolicy,
        // 5 userAgreement, 1 usernameInput. This matches the base's alphabetical field order, not
        // the put order above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (EditText) bindings[1]
            );
        // Slot 0 is the root LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view once its layout tag has been cleared.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked, matching the reads and clears of the flag.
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
        // No variables are declared, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change report never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so this only resets the flag and hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
