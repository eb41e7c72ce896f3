/*
 * Declares the eight final view references of a login form. These are the username and password
 * inputs, a register link, an agreement check with its label, two policy links and an ad
 * container. The constructor stores them once in the alphabetical order of the field names. The
 * subclass feeds them from mapped slots whose layout order differs, so the argument list must be
 * checked against the slot table when the layout changes.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the login screen's inputs, agreement row, register link and ad container.
 */
public abstract class ActivityLoginDaohang19Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adContainer;

    /**
     * Filled from slot 4. It is an ImageView, so the shown code exposes no checked state.
     */
    @NonNull
    public final ImageView agreementCheck;

    @NonNull
    public final TextView agreementLabel;

    /**
     * Filled from slot 2, right after the username input in layout order.
     */
    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView registerButton;

    /**
     * Filled from slot 6, between agreementLabel and privacyPolicy in layout order.
     */
    @NonNull
    public final TextView userAgreement;

    /**
     * Filled from slot 1, the first id in layout order, although it is passed last.
     */
    @NonNull
    public final EditText usernameInput;

    /**
     * The views come in alphabetical order of their field names, as the subclass passes them.
     */
    public ActivityLoginDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adContainer, ImageView agreementCheck, TextView agreementLabel,
        EditText passwordInput, TextView privacyPolicy, TextView registerButton,
        TextView userAgreement, EditText usernameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.agreementCheck = agreementCheck;
        this.agreementLabel = agreementLabel;
        this.passwordInput = passwordInput;
        this.privacyPolicy = privacyPolicy;
        this.registerButton = registerButton;
        this.userAgreement = userAgreement;
        this.usernameInput = usernameInput;
    }
}
