/*
 * Declares the fourteen final view references of a local image preview. These are two big images
 * with their thumbnails, a frame that wraps the second pair, a clock text, a title, close and
 * collect controls, and several toggled rows. The constructor stores each view once, in the
 * alphabetical order of the field names. The subclass fills the views from mapped slots whose
 * layout order differs from that name order, so the argument list must be read against the slot
 * table and not by position alone.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the local image preview's captured frame, backgrounds, thumbnails, lock-screen clock
 * and controls.
 */
public abstract class ActivityLocalImagePortBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bigImage;

    /**
     * Filled from slot 2, inside rootBitmap2Frame, just before thumbnailImage2.
     */
    @NonNull
    public final ImageView bigImage2;

    @NonNull
    public final LinearLayout clickYlLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView collectImage;

    @NonNull
    public final LinearLayout collectLayout;

    @NonNull
    public final LinearLayout downLayout;

    /**
     * Filled from slot 1, the first id in layout order, although it comes eighth in the argument
     * list.
     */
    @NonNull
    public final FrameLayout rootBitmap2Frame;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView thumbnailImage2;

    /**
     * Filled from slot 7, inside visible3Layout in layout order.
     */
    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from slot 6, which comes right after the first thumbnail pair in layout order.
     */
    @NonNull
    public final LinearLayout visible3Layout;

    /**
     * Filled from slot 10, which groups the collect controls and the download row that follow it.
     */
    @NonNull
    public final LinearLayout visiblesLayout;

    /**
     * The views come in alphabetical order of their field names, as the subclass passes them.
     */
    public ActivityLocalImagePortBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bigImage, ImageView bigImage2, LinearLayout clickYlLayout, ImageView closeImage,
        ImageView collectImage, LinearLayout collectLayout, LinearLayout downLayout,
        FrameLayout rootBitmap2Frame, ImageView thumbnailImage, ImageView thumbnailImage2,
        TextView timeText, TextView titleText, LinearLayout visible3Layout,
        LinearLayout visiblesLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigImage = bigImage;
        this.bigImage2 = bigImage2;
        this.clickYlLayout = clickYlLayout;
        this.closeImage = closeImage;
        this.collectImage = collectImage;
        this.collectLayout = collectLayout;
        this.downLayout = downLayout;
        this.rootBitmap2Frame = rootBitmap2Frame;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailImage2 = thumbnailImage2;
        this.timeText = timeText;
        this.titleText = titleText;
        this.visible3Layout = visible3Layout;
        this.visiblesLayout = visiblesLayout;
    }
}
