/*
 * Lists the user's downloaded wallpapers in a two-column grid and lets them select and delete
 * entries. Each onResume refills the shared mList through loadDownloads, gives it to the adapter,
 * leaves edit mode and switches between the empty and data layouts. The edit button turns on
 * adapter.selectable and shows the cancel/delete bar. A confirmed delete prunes the
 * "STR_SET_KEY_FILE" set and the per-item keys in MMKV, writes the set back and reloads. The ad is
 * requested only on the first resume of each instance.
 */
package com.welvirio.wallpaper.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.common2.ToastUtils;
import app.common2.WallPaperStore;

import com.hongmu.bizhidaquan.R;
import com.tencent.mmkv.MMKV;
import com.welvirio.wallpaper.databinding.ActivityDownlistBinding;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;
import com.welvirio.wallpaper.ui.adapter.DataListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 下载列表
 */
public class DownListActivity extends BaseActivity<ActivityDownlistBinding> {
    /**
     * Created in init; the null checks elsewhere cover calls that could run before init.
     */
    public DataListAdapter adapter;
    /**
     * Default MMKV instance holding the "STR_SET_KEY_FILE" string set and the per-item keys
     * derived from it.
     */
    public MMKV mmkv;
    /**
     * One list object for the activity's lifetime: loadDownloads refills it in place, so the
     * adapter and updateEmptyView both receive this same instance.
     */
    public List<WallPaperVO> mList;

    public DownListActivity() {
        mmkv = MMKV.defaultMMKV();
        mList = new ArrayList<>();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Set on the first onResume so returning to this screen does not request the ad again.
     */
    private boolean adShown;

    /**
     * Local imports open LocalImageImportActivity with the item id and 1; all other items open
     * PreviewActivity with the flag true.
     */
    private void onItemClick(WallPaperVO wallPaperVO) {
        if (!wallPaperVO.isLocalImg()) {
            PreviewActivity.startIntent(DownListActivity.this, wallPaperVO, true);
        } else {
            LocalImageImportActivity.startIntent(DownListActivity.this, wallPaperVO.getId(), 1);
        }
    }

    /**
     * Fills mList in place from MMKV. Callers then hand the same list to the adapter and to
     * updateEmptyView.
     */
    private void loadDownloads() {
        WallPaperStore.loadWallPapersFile(mList, mmkv);
    }

    /**
     * Hides the edit bar and clears selectable, then redraws every row so the selection marks
     * disappear; does nothing to the adapter if init has not run.
     */
    private void exitEditMode() {
        setEditBarVisible(false);
        if (adapter != null) {
            adapter.selectable = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With data, the edit button is restored only while the delete bar is hidden, so it stays
     * hidden during edit mode. With no data, edit mode is forced off.
     */
    private void updateEmptyView(List<WallPaperVO> list) {
        if (list != null && list.size() > 0) {
            viewBinding.noDataLayout.setVisibility(View.GONE);
            viewBinding.dataLineLayout.setVisibility(View.VISIBLE);
            if (viewBinding.deleteLayout.getVisibility() == View.GONE) {
                viewBinding.editLayout.setVisibility(View.VISIBLE);
            }
        } else {
            viewBinding.noDataLayout.setVisibility(View.VISIBLE);
            viewBinding.dataLineLayout.setVisibility(View.GONE);
            exitEditMode();
            // Must follow exitEditMode, because setEditBarVisible(false) makes editLayout VISIBLE
            // again and an empty list has nothing to edit.
            viewBinding.editLayout.setVisibility(View.GONE);
        }
    }

    /**
     * In edit mode editLayout becomes INVISIBLE rather than GONE, so it keeps its space in the
     * layout while the cancel and delete controls show.
     */
    private void setEditBarVisible(boolean isShow) {
        viewBinding.cancelLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewBinding.visibleImage.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewBinding.deleteLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewBinding.editLayout.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Confirmation dialog of kind 1. On ok, an empty or missing selection only shows a toast and
     * leaves edit mode on.
     */
    public void showDeleteDialog() {
        PublicDialog dialog = PublicDialog.newInstance(1);
        dialog.setCallback(new IDialogCallBack() {
            @Override
            public void ok(String tag) {
                List<WallPaperVO> items = null;
                try {
                    if (adapter != null) {
                        items = adapter.getSelectedItems();
                    }
                    if (items != null && items.size() > 0) {
                        setEditBarVisible(false);
                        // May be null when nothing was stored. In that case the loop removes no
                        // per-item keys, and null is encoded back.
                        Set<String> entries = mmkv.decodeStringSet("STR_SET_KEY_FILE");
                        for (int i = 0; i < items.size(); i++) {
                            if (entries != null) {
                                WallPaperStore.removeEntriesContaining(entries, items.get(i).getId());
                                // Per-item key is the id followed by the set key, e.g. id "42"
                                // gives "42STR_SET_KEY_FILE".
                                mmkv.remove(items.get(i).getId() + "STR_SET_KEY_FILE");
                            }
                        }
                        // The pruned set is written back before loadDownloads, so the reload reflects
                        // the deletion.
                        mmkv.encode("STR_SET_KEY_FILE", entries);
                        adapter.selectable = false;
                        loadDownloads();
                        if (adapter != null) {
                            adapter.setItems(mList);
                        }
                        updateEmptyView(mList);
                    } else {
                        ToastUtils.showShortToast(DownListActivity.this, "请选择要删除的下载记录");
                    }

                } catch (Exception e) {
                    // Any failure is printed and swallowed, leaving the screen as it was when the
                    // exception hit.
                    e.printStackTrace();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "PublicDialog1");
    }

    @Override
    public void init() {
        viewBinding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        // Cancel and dialogImage both leave edit mode and then recompute the layout so the edit
        // button can reappear.
        viewBinding.cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitEditMode();
                updateEmptyView(mList);
            }
        });
        viewBinding.dialogImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitEditMode();
                updateEmptyView(mList);
            }
        });
        viewBinding.finishImage.setOnClickListener(this::onCloseClick);
        // The adapter must exist before the editLayout listener below can use it.
        adapter = new DataListAdapter(this::onItemClick);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Entering edit mode clears any earlier selection so each delete starts from nothing
        // selected.
        viewBinding.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditBarVisible(true);
                adapter.selectable = true;
                adapter.clearSelection();
                updateEmptyView(mList);
            }
        });
    }

    @Override
    public int initContentView(Bundle mSavedInstanceState) {
        return R.layout.activity_downlist;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloading on every resume picks up changes made on other screens while this one was
            // paused.
            loadDownloads();
            if (adapter != null) {
                adapter.setItems(mList);
            }
            exitEditMode();
            updateEmptyView(mList);
            if (!adShown) {
                adShown = true;
                adControl.showAd(viewBinding.adLinearLayout, DownListActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
