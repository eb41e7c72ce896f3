/*
 * Abstract binding for the wallpaper preview layout. It holds ten final view fields, each set once
 * by the constructor from the arguments ActivityPreviewBindingImpl casts out of its mapped array.
 * Callers get typed ImageViews, TextViews and LinearLayouts with no per-call lookups, and the
 * fields never change after construction.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the wallpaper preview's image, lock-screen clock, back button and bottom controls.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCollect;

    /**
     * This is a TextView, unlike the other iv fields, so treat it as text and not as an image.
     */
    @NonNull
    public final TextView ivLockPreview;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final LinearLayout llLockScreen;

    @NonNull
    public final TextView tvSetWallpaper;

    @NonNull
    public final TextView tvTime;

    /**
     * The views come in alphabetical order of their field names, as the subclass passes them.
     */
    public ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivCollect, TextView ivLockPreview, ImageView ivPreview,
        LinearLayout llBottom, LinearLayout llCollect, LinearLayout llDownload,
        LinearLayout llLockScreen, TextView tvSetWallpaper, TextView tvTime) {
        // _localFieldCount reaches the base unchanged, and the subclass passes 0 because it
        // observes nothing. The ten assignments below are the only writes to these final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivLockPreview = ivLockPreview;
        this.ivPreview = ivPreview;
        this.llBottom = llBottom;
        this.llCollect = llCollect;
        this.llDownload = llDownload;
        this.llLockScreen = llLockScreen;
        this.tvSetWallpaper = tvSetWallpaper;
        this.tvTime = tvTime;
    }
}
