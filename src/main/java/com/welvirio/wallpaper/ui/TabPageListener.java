/*
 * Reacts to a page change on the category pager by restyling every tab with a custom view: bold
 * with a visible line for the selected tab, normal with a hidden line for the rest. For the
 * selected tab it also closes the overlay and posts a TabSelectHandler message to the main looper.
 * That message marks the category in the overlay grid and sets the pager to the same position.
 */
package com.welvirio.wallpaper.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hongmu.bizhidaquan.R;

import java.util.List;

/**
 * Keeps tab styling and the category overlay in step with the pager. categories holds the category
 * names, indexed the same way as the tabs.
 */
public class TabPageListener implements ViewPager.OnPageChangeListener {
    public final MainYD1Fragment fragment;
    public final List<String> categories;

    public TabPageListener(MainYD1Fragment fragment, List<String> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < fragment.viewBinding.tabLayout.getTabCount(); i++) {
            View customView = null;
            try {
                customView = fragment.viewBinding.tabLayout.getTabAt(i).getCustomView();
            }catch (Exception e){
                e.printStackTrace();
            }
            // Tabs without a custom view are skipped.
            if (customView != null) {
                TextView textView = customView.findViewById(R.id.title);
                View viewVisibleLine = customView.findViewById(R.id.viewVisibleLine);
                if (position != i) {
                    textView.setTextColor(Color.parseColor("#992E3133"));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    viewVisibleLine.setVisibility(View.INVISIBLE);
                } else {
                    //选中的颜色值
                    viewVisibleLine.setVisibility(View.VISIBLE);
                    fragment.dismissOverlay();
                    textView.setTextColor(Color.parseColor("#2E3133"));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // sendEmptyMessage queues the work, so it runs on a later main-loop turn after
                    // this callback has returned.
                    new TabSelectHandler(this, Looper.getMainLooper(), position).sendEmptyMessage(1);
                }
            }
        }
    }
}
