/*
 * Abstract binding for the register layout, holding its two EditText inputs, the agreement check
 * image and three text views as final fields. The fields are set once, in alphabetical order, from
 * views that ActivityRegisterDaohang19BindingImpl casts out of its mapped slots.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the register screen's two inputs and its agreement row.
 */
public abstract class ActivityRegisterDaohang19Binding extends ViewDataBinding {

    @NonNull
    public final ImageView agreementCheck;

    @NonNull
    public final TextView agreementLabel;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView userAgreement;

    @NonNull
    public final EditText usernameInput;

    /**
     * Arguments follow the alphabetical order of the field names, and the subclass casts each slot
     * to match. Adding a view means extending this list and the subclass call together.
     */
    public ActivityRegisterDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView agreementCheck, TextView agreementLabel, EditText passwordInput, TextView privacyPolicy,
        TextView userAgreement, EditText usernameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheck = agreementCheck;
        this.agreementLabel = agreementLabel;
        this.passwordInput = passwordInput;
        this.privacyPolicy = privacyPolicy;
        this.userAgreement = userAgreement;
        this.usernameInput = usernameInput;
    }
}
