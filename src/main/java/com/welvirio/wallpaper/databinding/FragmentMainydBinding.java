/*
 * Exposes the views of a layout that combines a TabLayout and a ViewPager with a RecyclerView,
 * image buttons and a clickable LinearLayout. The abstract class only stores what its subclass
 * finds in the inflated layout, and rebinding comes from ViewDataBinding.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMainydBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgClickMenu;

    @NonNull
    public final ImageView imgDown;

    @NonNull
    public final LinearLayout linClickSearch;

    @NonNull
    public final TextView notDateClicks;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rootLinVisible;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Typed as a plain View, so callers can use only View methods, such as visibility and click
     * listeners, without a cast.
     */
    @NonNull
    public final View viewClicks2;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters come in alphabetical order of their names and must line up with the subclass's
     * casts. Each stored parameter keeps its own name as the field name.
     */
    public FragmentMainydBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout alg3333333, ImageView imgClickMenu, ImageView imgDown, LinearLayout linClickSearch,
        TextView notDateClicks, RecyclerView recyclerView, RelativeLayout rootLinVisible, TabLayout tabLayout,
        View viewClicks2, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClickMenu = imgClickMenu;
        this.imgDown = imgDown;
        this.linClickSearch = linClickSearch;
        this.notDateClicks = notDateClicks;
        this.recyclerView = recyclerView;
        this.rootLinVisible = rootLinVisible;
        this.tabLayout = tabLayout;
        this.viewClicks2 = viewClicks2;
        this.viewPager = viewPager;
    }
}
