/*
 * Abstract binding for the download list screen that exposes ten views as final fields. A subclass
 * looks the views up in the inflated layout and passes them to the constructor, which only stores
 * them.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the download list's top bar buttons, edit controls, list, empty state and ad
 * container.
 */
public abstract class ActivityDownlistBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final LinearLayout cancelLayout;

    @NonNull
    public final RelativeLayout dataLineLayout;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final ImageView dialogImage;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final ImageView finishImage;

    @NonNull
    public final LinearLayout noDataLayout;

    /**
     * The binding only holds the RecyclerView. Its adapter and layout manager are not set here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView visibleImage;

    /**
     * The views come in alphabetical order of their field names, as the subclass passes them.
     */
    public ActivityDownlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adLinearLayout, LinearLayout cancelLayout, RelativeLayout dataLineLayout,
        LinearLayout deleteLayout, ImageView dialogImage, LinearLayout editLayout,
        ImageView finishImage, LinearLayout noDataLayout, RecyclerView recyclerView,
        ImageView visibleImage) {
        // Parameters follow the alphabetical order of the field names, and a subclass passes views
        // by position. Keep that order when a view is added or renamed: two LinearLayouts passed
        // in swapped order would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.cancelLayout = cancelLayout;
        this.dataLineLayout = dataLineLayout;
        this.deleteLayout = deleteLayout;
        this.dialogImage = dialogImage;
        this.editLayout = editLayout;
        this.finishImage = finishImage;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
        this.visibleImage = visibleImage;
    }
}
