package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for the local wallpaper fragment's views. The generated subclass resolves each
 * view and passes it in here.
 */
public abstract class FragmentLocalWallpaperBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLinear;

    @NonNull
    public final RelativeLayout dataLine;

    @NonNull
    public final ImageView imgVisibleManager;

    @NonNull
    public final LinearLayout linCancel;

    @NonNull
    public final LinearLayout linCancelRoot;

    @NonNull
    public final LinearLayout linDelete;

    @NonNull
    public final LinearLayout linInput;

    @NonNull
    public final LinearLayout noData;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout tvClickEdit;

    @NonNull
    public final LinearLayout tvClickRoot;

    @NonNull
    public final TextView tvTab1;

    @NonNull
    public final TextView tvTab2;

    /**
     * Every kept view is assigned once to a final field, so it stays the same view for the life of
     * the binding. The count argument is passed straight to ViewDataBinding.
     */
    public FragmentLocalWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adLinear, RelativeLayout dataLine, ImageView imgVisible3, ImageView imgVisibleManager,
        LinearLayout linCancel, LinearLayout linCancelRoot, LinearLayout linDelete, LinearLayout linInput,
        LinearLayout noData, RecyclerView recyclerView, RelativeLayout topRel, LinearLayout tvClickEdit,
        LinearLayout tvClickRoot, TextView tvTab1, TextView tvTab2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinear = adLinear;
        this.dataLine = dataLine;
        this.imgVisibleManager = imgVisibleManager;
        this.linCancel = linCancel;
        this.linCancelRoot = linCancelRoot;
        this.linDelete = linDelete;
        this.linInput = linInput;
        this.noData = noData;
        this.recyclerView = recyclerView;
        this.tvClickEdit = tvClickEdit;
        this.tvClickRoot = tvClickRoot;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
    }
}
