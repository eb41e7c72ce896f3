/*
 * Abstract binding for the agreement page that holds the ad container in a final, typed
 * LinearLayout field. The field is set once from the slot-1 view that ActivityPrivacyBindingImpl
 * casts, so it is available as soon as the binding is built.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the agreement page's ad container. The web view is looked up by id in
 * HttpPrivacy3Activity.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addLineLayout;

    /**
     * The views come in alphabetical order of their field names, as the subclass passes them.
     */
    public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout addLineLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLineLayout = addLineLayout;
    }
}
