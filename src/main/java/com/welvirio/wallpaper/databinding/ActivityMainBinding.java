/*
 * Declares the final view references of a main screen: a ViewPager2 page container and four bottom
 * tabs, each made of a LinearLayout row with an ImageView and a TextView. The constructor stores
 * the thirteen views once, in the alphabetical order of the field names. That order groups them by
 * widget kind, which is why all four images come first, then the rows, then the texts, then the
 * pager. The subclass maps each from a slot in layout order.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holder for the main screen's page container and the four bottom tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Filled from slot 6, the image inside the second tab row.
     */
    @NonNull
    public final ImageView imgCollect;

    @NonNull
    public final ImageView imgHome;

    @NonNull
    public final ImageView imgLocal;

    @NonNull
    public final ImageView imgMine;

    @NonNull
    public final LinearLayout layCollect;

    /**
     * Filled from slot 2, the first tab row, which holds slots 3 and 4.
     */
    @NonNull
    public final LinearLayout layHome;

    @NonNull
    public final LinearLayout layLocal;

    @NonNull
    public final LinearLayout layMine;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvLocal;

    @NonNull
    public final TextView tvMine;

    /**
     * Filled from slot 1, the first id in layout order, although it is passed last.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The views come in alphabetical order of their field names, as the subclass passes them.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgCollect, ImageView imgHome, ImageView imgLocal, ImageView imgMine,
        LinearLayout layCollect, LinearLayout layHome, LinearLayout layLocal, LinearLayout layMine,
        TextView tvCollect, TextView tvHome, TextView tvLocal, TextView tvMine,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCollect = imgCollect;
        this.imgHome = imgHome;
        this.imgLocal = imgLocal;
        this.imgMine = imgMine;
        this.layCollect = layCollect;
        this.layHome = layHome;
        this.layLocal = layLocal;
        this.layMine = layMine;
        this.tvCollect = tvCollect;
        this.tvHome = tvHome;
        this.tvLocal = tvLocal;
        this.tvMine = tvMine;
        this.viewPager = viewPager;
    }
}
