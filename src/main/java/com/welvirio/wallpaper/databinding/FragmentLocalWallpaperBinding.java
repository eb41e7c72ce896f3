/*
 * Holds typed, non-null references to thirteen views of a layout, among them a RecyclerView, two
 * TextViews and several LinearLayout containers, so callers can reach them without looking them up
 * by ID. The abstract class only stores the views. A subclass finds them in the inflated tree and
 * passes them to the constructor, and the ViewDataBinding base handles rebinding.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLocalWallpaperBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Despite its name this field is an ImageView, filled from the imgVisibleManager argument.
     */
    @NonNull
    public final ImageView headerLayout;

    @NonNull
    public final LinearLayout cancelButton;

    @NonNull
    public final LinearLayout selectionBar;

    @NonNull
    public final LinearLayout deleteButton;

    @NonNull
    public final LinearLayout findButton;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout editButton;

    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final TextView localTab;

    @NonNull
    public final TextView computerTab;

    /**
     * Parameters arrive under their layout ID names in alphabetical order and are stored under
     * other field names. For example, linInput becomes findButton and tvClickRoot becomes tabBar,
     * so the argument order must match the caller's casts exactly.
     */
    public FragmentLocalWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adLinear, RelativeLayout dataLine, ImageView imgVisible3, ImageView imgVisibleManager,
        LinearLayout linCancel, LinearLayout linCancelRoot, LinearLayout linDelete, LinearLayout linInput,
        LinearLayout noData, RecyclerView recyclerView, RelativeLayout topRel, LinearLayout tvClickEdit,
        LinearLayout tvClickRoot, TextView tvTab1, TextView tvTab2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adLinear;
        this.contentLayout = dataLine;
        this.headerLayout = imgVisibleManager;
        this.cancelButton = linCancel;
        this.selectionBar = linCancelRoot;
        this.deleteButton = linDelete;
        this.findButton = linInput;
        this.emptyLayout = noData;
        this.recyclerView = recyclerView;
        this.editButton = tvClickEdit;
        this.tabBar = tvClickRoot;
        this.localTab = tvTab1;
        this.computerTab = tvTab2;
    }
}
