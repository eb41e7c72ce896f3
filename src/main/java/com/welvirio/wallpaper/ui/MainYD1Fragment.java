/*
 * Home page: fetches the category names, then builds one MainInnerTabFragment per category behind
 * a ViewPager with custom tab views. The same names fill a four-column overlay grid
 * (rootLinVisible) for jumping straight to a page. dismissOverlay is the shared gate: this
 * fragment's click handlers, MainActivity's tab and back handling, and TabPageListener call it
 * first, so a tap while the overlay is open only closes it. When the category answer is empty or
 * missing, notDateClicks is shown and retries the load. The download list needs a stored user
 * name, or login opens with mTagToActivity set to 1.
 */
package com.welvirio.wallpaper.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.databinding.FragmentMainydBinding;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.HttpManager;
import com.welvirio.wallpaper.ui.adapter.ClassifyAdapter;
import com.welvirio.wallpaper.ui.adapter.FmPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainYD1Fragment extends BaseFragment<FragmentMainydBinding> {
    public FmPagerAdapter pagerAdapter;
    public ClassifyAdapter classifyAdapter;
    /**
     * setupTabs appends one fragment per category, so a fragment's index equals its tab index and
     * its category index.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mainyd;
    }
    public static MainYD1Fragment newInstance() {
        return new MainYD1Fragment();
    }

    /**
     * Shows the load dialog, then handles the category answer on the UI thread, and only while the
     * fragment still has an activity.
     */
    public final void loadCategories(){
        showLoadDialog(false);
        HttpManager.getCategories(new HttpManager.ICategoriesCallBack() {
            @Override
            public void callback(List<String> categories) {
                // A fragment left before the answer came has nothing to update.
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Hidden first, so the dialog closes whether or not categories came
                            // back.
                            hideLoadDialog();
                            if (categories != null && categories.size() > 0) {
                            // The first category is marked in the overlay to match page 0, which
                            // setupTabs also styles as selected.
                            classifyAdapter.updateData(categories, categories.get(0));
                            setupTabs(categories);
                                viewBinding.notDateClicks.setVisibility(View.GONE);
                            }else {
                                viewBinding.notDateClicks.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    /**
     * Steps in order: fragments and tabs are added, the tab layout is bound to the pager and the
     * adapter is set, each tab gets a custom view with index 0 styled as selected, and then
     * TabPageListener keeps the styling in step with later page changes.
     */
    public final void setupTabs(List<String> categories) {
        for (int i = 0; i < categories.size(); i++) {
                fragments.add(MainInnerTabFragment.newInstance("TAB_NAME2",categories.get(i)));
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab());
        }
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager,false);
        pagerAdapter = new FmPagerAdapter(fragments,getChildFragmentManager());
        viewBinding.viewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < categories.size(); i++) {
            // Inflated without a parent. The tab later holds the view through setCustomView.
            View tabView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_tab, null);
            TextView textView = tabView.findViewById(R.id.title);
            View viewVisibleLine = tabView.findViewById(R.id.viewVisibleLine);
            textView.setText(categories.get(i));
            //设置第一个tab为选中状态
            if (i == 0) {
                //选中的颜色值
                viewVisibleLine.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#2E3133"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                //未选中的颜色值
                textView.setTextColor(Color.parseColor("#992E3133"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewVisibleLine.setVisibility(View.INVISIBLE);
            }
            try {
                // getTabAt returns null for an index it does not hold. The catch lets the
                // remaining tabs still get their views.
                viewBinding.tabLayout.getTabAt(i).setCustomView(tabView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The default indicator is hidden. The viewVisibleLine in each custom view marks the
        // selected tab instead.
        viewBinding.tabLayout.setSelectedTabIndicatorHeight(0);
        viewBinding.viewPager.addOnPageChangeListener(new TabPageListener(this,categories));
    }
    @Override
    public void initViews() {
        viewBinding.linClickSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dismissOverlay()){
                    return;
                }
                Intent intent = new Intent(requireActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        viewBinding.notDateClicks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dismissOverlay()){
                    return;
                }
                // Retry after an empty or failed category answer.
                loadCategories();
            }
        });
        viewBinding.imgClickMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dismissOverlay()){
                    return;
                }
                //切换下拉数据
                viewBinding.rootLinVisible.setVisibility(View.VISIBLE);
            }
        });
        viewBinding.imgDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dismissOverlay()){
                    return;
                }
                String userName = CacheUtils.getUserPassword().getUserName();
                if(TextUtils.isEmpty(userName)){
                    //去登录
                    MainActivity.mTagToActivity=1;
                    startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                    return;
                }
                Intent intent = new Intent(requireActivity(), DownListActivity.class);
                startActivity(intent);
            }
        });
        // classifyAdapter must exist before loadCategories, because the category callback calls
        // updateData on it.
        initClassifyList();
        loadCategories();
        viewBinding.viewClicks2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the overlay directly, without the dismissOverlay check the other handlers
                // use.
                viewBinding.rootLinVisible.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Hides the overlay, marks the chosen name and jumps to the matching page. A jump to a
     * different page also fires TabPageListener, which restyles the tabs.
     */
    private void onClassifySelected(String name,int position) {
        viewBinding.rootLinVisible.setVisibility(View.GONE);
        classifyAdapter.setSelectedTag(name);
        viewBinding.viewPager.setCurrentItem(position,false);
    }
    public final void initClassifyList() {
        classifyAdapter = new ClassifyAdapter((tag,position) -> onClassifySelected(tag,position));
        viewBinding.recyclerView.setAdapter(classifyAdapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(),4));
    }
    /**
     * Returns true only when it actually hid a visible overlay, and callers treat true as "tap
     * consumed". Any exception yields false.
     */
    public boolean dismissOverlay() {
        boolean dismissed = false;
        try {
            if (viewBinding.rootLinVisible.getVisibility() == View.VISIBLE) {
                viewBinding.rootLinVisible.setVisibility(View.GONE);
                dismissed = true;
            }
        }catch (Exception e){

        }
        return dismissed;
    }
}
