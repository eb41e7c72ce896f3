/*
 * Shows the user's browsing footprint in a three-column grid, reloaded from MMKV into the shared
 * mList on every resume. The clear-all dialog deletes each shown item's key and the
 * "STR_SET_KEY_FOOT" key, empties mList and switches to the empty layout. The delete button is
 * shown only while there is data, and the ad is requested only on the first resume of each
 * instance.
 */
package com.welvirio.wallpaper.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.common2.ToastUtils;
import app.common2.WallPaperStore;

import com.hongmu.bizhidaquan.R;
import com.tencent.mmkv.MMKV;
import com.welvirio.wallpaper.databinding.ActivityFootprintBinding;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;
import com.welvirio.wallpaper.ui.adapter.FootPrintDataListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 足迹
 */
public class FootprintActivity extends BaseActivity<ActivityFootprintBinding> {
    public FootPrintDataListAdapter adapter;
    public MMKV mmkv;
    /**
     * Refilled in place by loadFootprints and given to the adapter, so one list object serves
     * both.
     */
    public List<WallPaperVO> mList;

    public FootprintActivity() {
        mmkv = MMKV.defaultMMKV();
        mList = new ArrayList<>();
    }

    /**
     * Guards showAd so it runs once per activity instance.
     */
    private boolean adShown;

    /**
     * Uses the two-argument PreviewActivity.startIntent, unlike the download list.
     */
    private void openPreview(WallPaperVO wallPaperVO) {
        PreviewActivity.startIntent(FootprintActivity.this, wallPaperVO);
    }

    private void loadFootprints() {
        WallPaperStore.loadWallPapersFoot(mList, mmkv);
    }

    /**
     * The delete button is tied to the data state, so clear-all can only be tapped when items
     * exist.
     */
    private void updateEmptyView(List<WallPaperVO> list) {
        if (list != null && list.size() > 0) {
            viewBinding.noDataLayout.setVisibility(View.GONE);
            viewBinding.dataLineLayout.setVisibility(View.VISIBLE);
            viewBinding.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinding.noDataLayout.setVisibility(View.VISIBLE);
            viewBinding.dataLineLayout.setVisibility(View.GONE);
            viewBinding.deleteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears everything rather than a selection, using the items currently held by the adapter.
     */
    public void deleteAll() {
        PublicDialog dialog = PublicDialog.newInstance(8);
        dialog.setCallback(new IDialogCallBack() {
            @Override
            public void ok(String tag) {
                List<WallPaperVO> items = adapter.items;
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        // Per-item key is the id plus the set key, e.g. id "7" gives
                        // "7STR_SET_KEY_FOOT".
                        mmkv.remove(items.get(i).getId() + "STR_SET_KEY_FOOT");
                    }
                    mmkv.remove("STR_SET_KEY_FOOT");
                    // Clearing mList before updateEmptyView switches the screen to the empty layout.
                    mList.clear();
                    updateEmptyView(mList);
                } else {
                    // Reached when the adapter holds nothing, so there is nothing to clear.
                    ToastUtils.showShortToast(FootprintActivity.this, "暂无足迹");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "PublicDialog1");
    }

    @Override
    public void init() {
        viewBinding.finishImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAll();
            }
        });
        adapter = new FootPrintDataListAdapter(this::openPreview);
        viewBinding.recyclerView.setAdapter(adapter);
        // Three columns, compared with two on the download list.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public int initContentView(Bundle mSavedInstanceState) {
        return R.layout.activity_footprint;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloading on each resume picks up footprints added on other screens.
            loadFootprints();
            if (adapter != null) {
                adapter.setItems(mList);
            }
            updateEmptyView(mList);
            if (!adShown) {
                adShown = true;
                adControl.showAd(viewBinding.adLinearLayout, FootprintActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
