/*
 * Abstract binding for the about screen that exposes its five views as final fields.
 * ActivityAboutMeBindingImpl finds the views in the inflated layout and passes them up through the
 * constructor, which only stores them.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the about screen's app icon, name, version, contact text and ad container.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvVersion;

    /**
     * The views come in alphabetical order of their field names, as the subclass passes them.
     */
    public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adContainer, ImageView ivIcon, TextView tvAppName, TextView tvContact,
        TextView tvVersion) {
        // The third argument is the count of observed local fields, which the subclass passes as
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.tvContact = tvContact;
        this.tvVersion = tvVersion;
    }
}
