/*
 * Pager adapter that hands out fragments from a caller-supplied list, one page per entry, in list
 * order.
 */
package com.welvirio.wallpaper.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FmPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public FmPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so no page is requested.
        return fragments == null || fragments.isEmpty() ? 0 : fragments.size();
    }


}
