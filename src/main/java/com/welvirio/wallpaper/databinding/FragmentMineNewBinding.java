/*
 * Abstract binding for the "mine" tab. The constructor receives the views in alphabetical order of
 * their layout ids and stores each one in a final field with a different name. Most of these are
 * LinearLayout rows, with three RelativeLayouts, one ImageView and two TextViews. Every field is
 * written once here, and a pairing mistake compiles silently whenever the types agree, for example
 * swapping click1 and click2.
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
 * Holder for the "mine" tab. The views arrive under their layout ids and are kept under the names
 * MineNewFragment reads.
 */
public abstract class FragmentMineNewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout aboutView;

    @NonNull
    public final RelativeLayout cancelAccountView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout downloadView;

    @NonNull
    public final LinearLayout feedbackView;

    @NonNull
    public final LinearLayout firstTagView;

    @NonNull
    public final LinearLayout footprintView;

    @NonNull
    public final RelativeLayout loginAreaView;

    @NonNull
    public final RelativeLayout logoutView;

    @NonNull
    public final LinearLayout privacy1View;

    @NonNull
    public final LinearLayout privacy2View;

    @NonNull
    public final LinearLayout secondTagView;

    @NonNull
    public final LinearLayout shareView;

    @NonNull
    public final TextView userHintView;

    @NonNull
    public final TextView userNameView;

    @NonNull
    public final ImageView vipIconView;

    @NonNull
    public final LinearLayout vipView;

    /**
     * Parameter to field: adLinearLayout becomes container, cancel becomes cancelAccountView,
     * click1 becomes privacy1View, click2 becomes privacy2View, click3 becomes shareView, click4
     * becomes aboutView, clickOption becomes feedbackView, headerRootLayout2 becomes
     * loginAreaView, imgsetHeaders becomes vipIconView, linCliCollect becomes firstTagView,
     * linCliDown becomes downloadView, linCliFootprint becomes footprintView, linCliImport becomes
     * secondTagView, linTop2 becomes vipView, loginOut becomes logoutView, tvStatue becomes
     * userHintView, and username becomes userNameView.
     */
    public FragmentMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adLinearLayout, RelativeLayout cancel, LinearLayout click1, LinearLayout click2,
        LinearLayout click3, LinearLayout click4, LinearLayout clickOption, RelativeLayout headerRootLayout2,
        ImageView imgHeaders2, ImageView imgsetHeaders, LinearLayout linAdd, LinearLayout linCliCollect,
        LinearLayout linCliDown, LinearLayout linCliFootprint, LinearLayout linCliImport, LinearLayout linTop2,
        LinearLayout linadd2, RelativeLayout loginOut, ImageView tvClickPuy, TextView tvStatue,
        TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = adLinearLayout;
        this.cancelAccountView = cancel;
        this.privacy1View = click1;
        this.privacy2View = click2;
        this.shareView = click3;
        this.aboutView = click4;
        this.feedbackView = clickOption;
        this.loginAreaView = headerRootLayout2;
        this.vipIconView = imgsetHeaders;
        this.firstTagView = linCliCollect;
        this.downloadView = linCliDown;
        this.footprintView = linCliFootprint;
        this.secondTagView = linCliImport;
        this.vipView = linTop2;
        this.logoutView = loginOut;
        this.userHintView = tvStatue;
        this.userNameView = username;
    }
}
