/*
 * Abstract binding for the Wi-Fi transfer layout that keeps seven views in final fields under
 * names different from the constructor parameters. Because types decide the casts, a wrong pairing
 * between a parameter and a field still compiles when both are TextViews, so check each assignment
 * against the layout id when editing.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the Wi-Fi transfer screen. The views arrive under their layout ids and are kept under
 * the names WIFIActivity2 reads.
 */
public abstract class ActivityWifi2Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvWifiName;

    @NonNull
    public final TextView tvWifiStatus;

    /**
     * Parameter to field: altv22 becomes tvWifiStatus, clickFinish becomes ivBack, copyLineFtp
     * becomes addressLayout, tvSignalOrigin becomes tvWifiName, tvTopVisible1 becomes tvTip, and
     * tvTopVisible2 becomes tvCopy. tvAddress keeps its name.
     */
    public ActivityWifi2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView aglimg1, TextView altv22, ImageView clickFinish, LinearLayout container,
        LinearLayout copyLineFtp, RelativeLayout layAppBar, TextView tvAddress, TextView tvSignalOrigin,
        TextView tvTopVisible1, TextView tvTopVisible2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWifiStatus = altv22;
        this.ivBack = clickFinish;
        this.addressLayout = copyLineFtp;
        this.tvAddress = tvAddress;
        this.tvWifiName = tvSignalOrigin;
        this.tvTip = tvTopVisible1;
        this.tvCopy = tvTopVisible2;
    }
}
