/*
 * Hosts four pages in a ViewPager2 with swiping off, driven only by the bottom tab layouts through
 * selectTab. selectTab first lets the home fragment close its category overlay, sends the collect
 * tab to login when no user name is stored, restyles all four labels and icons, and then switches
 * the page. mTagToActivity is static state shared with MainYD1Fragment: it is set before login
 * opens and read by onAutoLogin when a successful AutoLoginEvent arrives, so the user lands where
 * they were going. Back press also closes the overlay first, and otherwise asks through
 * PublicDialog before finishing.
 */
package com.welvirio.wallpaper.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.databinding.ActivityMainBinding;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.event.AutoLoginEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Static, so MainYD1Fragment can set it without a reference to this activity. onAutoLogin maps
     * 0 to the collect tab, 1 to the download list and 2 to the footprint page. Any other value
     * does nothing after login.
     */
    public static int mTagToActivity;
    /**
     * The order in which init adds fragments fixes the page indices 0 to 3 that selectTab and the
     * four click handlers rely on.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    public CollectFragment collectFragment;
    public LocalWallpaperFragment localFragment;
    public MineNewFragment mineNewFragment;
    public MainYD1Fragment mainYD1Fragment;
    /**
     * Hands the pager the fragment instances built in init instead of creating new ones, so the
     * activity's fields point at the pages actually shown.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // setFragments must have been called before the pager asks for a page.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // With no list yet, the pager has zero pages.
            return (null == fragments) ? 0 : fragments.size();
        }
    }
    /**
     * The callback text is ignored, so any callback from the dialog closes the activity.
     */
    private void closeActivity(String text) {
        finish();
    }
    private void onFirstTabClick(View view) {
        selectTab(0);
    }
    private void onSecondTabClick(View view) {
        selectTab(1);
    }
    private void onThirdTabClick(View view) {
        selectTab(2);
    }
    private void onFourthTabClick(View view) {
        selectTab(3);
    }
    /**
     * A tap while the home overlay is open only closes the overlay. Tab 1 without a stored user
     * name opens login and leaves the current tab as it is. onAutoLogin later calls selectTab(1)
     * again, and the check then passes.
     */
    private void selectTab(int n){
        if(mainYD1Fragment!=null){
            if(mainYD1Fragment.dismissOverlay()){
                return;
            }
        }
        if(n == 1){
            String userName = CacheUtils.getUserPassword().getUserName();
            if(TextUtils.isEmpty(userName)){
                //去登录
                mTagToActivity=0;
                startActivity(new Intent(this, LoginDH19Activity.class));
                return;
            }
        }
        // Each of the four lines compares n with its own index. For n = 2, only tvLocal and
        // imgLocal take the selected style, and the others are reset.
        viewBinding.tvHome.setTextColor(n == 0 ? Color.parseColor("#EC5616") : Color.parseColor("#333333"));
        viewBinding.tvCollect.setTextColor(n == 1 ? Color.parseColor("#EC5616") : Color.parseColor("#333333"));
        viewBinding.tvLocal.setTextColor(n == 2 ? Color.parseColor("#EC5616") : Color.parseColor("#333333"));
        viewBinding.tvMine.setTextColor(n == 3 ? Color.parseColor("#EC5616") : Color.parseColor("#333333"));
        viewBinding.imgHome.setImageResource(n == 0 ? R.mipmap.maintab_icons_1_s__209 : R.mipmap.maintab_icons_1_n_209);
        viewBinding.imgCollect.setImageResource(n == 1 ? R.mipmap.maintab_icons_2_s__209 : R.mipmap.maintab_icons_2_n_209);
        viewBinding.imgLocal.setImageResource(n == 2 ? R.mipmap.maintab_icons_3_s_209 : R.mipmap.maintab_icons_3_n_209);
        viewBinding.imgMine.setImageResource(n == 3 ? R.mipmap.maintab_icons_4_s_209 : R.mipmap.maintab_icons_4_n_209);
        // false jumps straight to the page without a scroll animation.
        viewBinding.viewPager.setCurrentItem(n,false);
    }
    private void tabClick() {
        viewBinding.layHome.setOnClickListener(this::onFirstTabClick);
        viewBinding.layCollect.setOnClickListener(this::onSecondTabClick);
        viewBinding.layLocal.setOnClickListener(this::onThirdTabClick);
        viewBinding.layMine.setOnClickListener(this::onFourthTabClick);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(AutoLoginEvent autoLoginEvent) {
        // Null and failed events are ignored, so a failed login leaves the user on the current
        // tab.
        if(autoLoginEvent!=null){
            if(autoLoginEvent.isSuccess()){
                if(mTagToActivity== 0){//登录一哈
                    // This goes through selectTab, so the user name check and the overlay check
                    // run again.
                    selectTab(1);
                }else if(mTagToActivity==1){//列表页
                    Intent intent = new Intent(this, DownListActivity.class);
                    startActivity(intent);
                }else if(mTagToActivity==2){//footprintLay
                    Intent intent = new Intent(this, FootprintActivity.class);
                    startActivity(intent);
                }
            }
        }
    }
    @Override
    public boolean isUserEvent() {
        return true;
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        mainYD1Fragment = MainYD1Fragment.newInstance();
        collectFragment = CollectFragment.newInstance();
        localFragment = LocalWallpaperFragment.newInstance();
        mineNewFragment = MineNewFragment.newInstance();
        mFragments.add(mainYD1Fragment);
        mFragments.add(collectFragment);
        mFragments.add(localFragment);
        mFragments.add(mineNewFragment);
        tabClick();
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(this);
        myPagerAdapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(myPagerAdapter);
        // With a limit of 4 and four pages, every page stays alive, so loaded lists and overlay
        // state survive tab switches.
        viewBinding.viewPager.setOffscreenPageLimit(4);
        // Swiping is off, so tabs change only through selectTab. Its login check for tab 1 therefore
        // cannot be skipped.
        viewBinding.viewPager.setUserInputEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Same rule as selectTab: an open overlay takes the back press.
        if(mainYD1Fragment!=null){
            if(mainYD1Fragment.dismissOverlay()){
                return;
            }
        }
        PublicDialog publicDialog = PublicDialog.newInstance(2);
        publicDialog.setCallback(text -> closeActivity(text));
        publicDialog.show(getSupportFragmentManager(), "PublicDialog");
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * A public entry for other classes, subject to the same overlay and login checks as a tap.
     */
    public void switchTab(int n){
        selectTab(n);
    }
}
