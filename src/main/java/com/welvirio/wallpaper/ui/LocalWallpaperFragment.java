/*
 * Lists saved wallpaper image paths in a two-column grid, from one of two MMKV string sets chosen
 * by sourceType (0 for the local tab, any other value for the computer tab). loadPaths fills the
 * shared paths list from the current set, and reloadData passes that list to the adapter and
 * switches between the empty and content layouts. EventBus handlers add a time-suffixed entry to a
 * set and mark that source stale, and onResume reloads only when the current source is stale. In
 * edit mode, confirmed deletion removes every stored entry containing a selected path and then
 * reloads the list.
 */
package com.welvirio.wallpaper.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common2.WallPaperStore;
import app.common2.ToastUtils;
import file.picker.FileLoaderHelper;
import file.picker.DirectoryCallback;

import com.hongmu.bizhidaquan.R;
import com.tencent.mmkv.MMKV;
import com.welvirio.wallpaper.databinding.FragmentLocalWallpaperBinding;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.entity.EventRefresh;
import com.welvirio.wallpaper.entity.EventStrImgInput;
import com.welvirio.wallpaper.entity.IDialogCallBack;
import com.welvirio.wallpaper.entity.beans.Directory;
import com.welvirio.wallpaper.entity.beans.ImageFile;
import com.welvirio.wallpaper.net.AppExecutors;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.ui.adapter.LocalWallpaperDataListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LocalWallpaperFragment extends BaseFragment<FragmentLocalWallpaperBinding> {
    /**
     * Created on the first initAdapter call, which reloadData makes only when the list is
     * non-empty; until then it is null, which is why every handler checks getAdapter() first.
     */
    public LocalWallpaperDataListAdapter adapter;
    public MMKV mmkv = MMKV.defaultMMKV();

    /**
     * This is the list handed to the adapter on each setPaths call. loadPaths passes this same
     * list to WallPaperStore.loadPaths.
     */
    public ArrayList<String> paths = new ArrayList<String>();

    /**
     * Per-source reload flags read by onResume. Both start true so the first resume loads, the add
     * handlers set them, and onResume clears the current source's flag.
     */
    public boolean localStale = true;
    public boolean computerStale = true;

    /**
     * Makes sure the banner is requested once per fragment instance, and only on a resume that
     * also reloads.
     */
    public boolean adShown;
    /**
     * loadPaths only tests for 0, so any other value selects the computer set; the tab clicks set
     * 0 or 1.
     */
    public int sourceType;

    public static LocalWallpaperFragment newInstance() {
        return new LocalWallpaperFragment();
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Builds the adapter and the two-column grid only once. Every call still leaves edit mode,
     * hands the current paths to the adapter and hides the loading dialog.
     */
    public final void initAdapter() {

        if (adapter == null) {
            adapter = new LocalWallpaperDataListAdapter(new LocalWallpaperDataListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(String path) {
                    try {
                        // The tapped path is passed on with 0. requireActivity throws when the
                        // fragment is detached, and that exception is printed here rather than
                        // rethrown.
                        LocalImageImportActivity.startIntent(requireActivity(),path,0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            GridLayoutManager mLayoutManager = new GridLayoutManager(requireActivity(), 2);
            viewBinding.recyclerView.setLayoutManager(mLayoutManager);
            viewBinding.recyclerView.setAdapter(adapter);
        }
        adapter.editMode = false;
        adapter.setPaths(paths);
        hideLoadDialog();
    }


    /**
     * When the list is empty initAdapter is skipped, and the grid is hidden by
     * updateListVisibility instead.
     */
    public final void reloadData() {

        loadPaths();
        if (paths != null && paths.size() > 0) {
            initAdapter();
        }

        updateListVisibility(paths);
        setSelectionMode(false);
    }

    /**
     * Opens dialog type 1. Only its ok callback is handled, so closing the dialog any other way
     * deletes nothing.
     */
    public void showDeleteDialog() {
        PublicDialog publicDialog = PublicDialog.newInstance(1);
        publicDialog.setCallback(new IDialogCallBack() {
            @Override
            public void ok(String tag) {
                List<String> selectedPaths = null;
                if (getAdapter() != null) {
                    selectedPaths = getAdapter().getSelectedPaths();
                }
                // With nothing selected, or no adapter yet, a toast is shown and the stored sets
                // stay untouched.
                if (selectedPaths != null && selectedPaths.size() > 0) {
                    setSelectionMode(false);
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        // The set is read and written back once for each selected path, so
                        // removals made for earlier paths are kept. Any stored entry whose text
                        // contains the path is dropped. This also catches entries saved with
                        // WallPaperStore.makeTimeSuffix() appended.
                        if (getSourceType() == 0) {
                            ///本地图片
                            Set<String> strings = mmkv.decodeStringSet("STR_SET_KEY_LOCAL_IMAGE");
                            for (Iterator<String> it = strings.iterator(); it.hasNext(); ) {
                                String value = it.next();
                                if (value.contains(selectedPaths.get(i))) {
                                    it.remove();
                                }
                            }
                            mmkv.encode("STR_SET_KEY_LOCAL_IMAGE", strings);
                        } else {
                            ///电脑图片
                            Set<String> strings = mmkv.decodeStringSet("STR_SET_KEY_COMPUTER");
                            for (Iterator<String> it = strings.iterator(); it.hasNext(); ) {
                                String value = it.next();
                                if (value.contains(selectedPaths.get(i))) {
                                    it.remove();
                                }
                            }
                            mmkv.encode("STR_SET_KEY_COMPUTER", strings);
                        }
                    }

                    // The list is rebuilt from the rewritten set so that the grid and the
                    // empty-state check both see the removals.
                    loadPaths();

                    if (getAdapter() != null) {
                        getAdapter().editMode = false;
                        getAdapter().setPaths(paths);
                    }

                    updateListVisibility(paths);
                } else {
                    ToastUtils.showShortToast(requireActivity(), "请选择要删除的收藏");
                }
            }
        });
        publicDialog.show(getChildFragmentManager(), "PublicDialog1");
    }

    // Fills the path list from the stored set of the current source
    public final void loadPaths() {
        // For example, with sourceType 1 the paths are filled from STR_SET_KEY_COMPUTER even while
        // the local set has entries.
        if (sourceType == 0) {
            WallPaperStore.loadPaths(paths, mmkv, "STR_SET_KEY_LOCAL_IMAGE");
        } else {
            WallPaperStore.loadPaths(paths, mmkv, "STR_SET_KEY_COMPUTER");
        }
    }

    /**
     * The parameter hides the field of the same name, and every caller here passes that field.
     */
    public final void updateListVisibility(List<String> paths) {
        if (paths != null && paths.size() > 0) {
            viewBinding.emptyLayout.setVisibility(View.GONE);
            viewBinding.contentLayout.setVisibility(View.VISIBLE);
            viewBinding.editButton.setVisibility(View.VISIBLE);

            viewBinding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinding.editButton.setVisibility(View.GONE);

            viewBinding.headerLayout.setVisibility(View.GONE);

            viewBinding.emptyLayout.setVisibility(View.VISIBLE);
            viewBinding.contentLayout.setVisibility(View.GONE);
            // An empty list also closes the selection bar, so the delete and cancel buttons can't
            // stay visible with nothing to select.
            setSelectionMode(false);
        }
    }

    public final void setSelectionMode(boolean editing) {
        // The tab bar is made INVISIBLE rather than GONE, so it keeps its space and the layout
        // does not shift while selecting.
        viewBinding.selectionBar.setVisibility(editing ? View.VISIBLE : View.GONE);
        viewBinding.tabBar.setVisibility(editing ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_local_wallpaper;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // && binds tighter than ||, so this reads (sourceType 0 and localStale) or (sourceType
            // 1 and computerStale). For example, with sourceType 1, localStale true and
            // computerStale false there is no reload.
            if (sourceType == 0 && localStale || sourceType == 1 && computerStale) {
                // The flag is cleared before reloadData runs. If the reload throws, the exception
                // is caught below and the source stays marked fresh until the next add event.
                if (sourceType == 0) {
                    localStale = false;
                } else {
                    computerStale = false;
                }
                reloadData();
                if (!adShown) {
                    adShown = true;
                    adControl.showBanner(viewBinding.adContainer, requireActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Switching tabs swaps the highlight and text colours, then reloads at once without
        // looking at the stale flags.
        viewBinding.localTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.localTab.setBackground(getResources().getDrawable(R.drawable.shapebg_tab));
                viewBinding.computerTab.setBackground(null);
                viewBinding.computerTab.setTextColor(Color.parseColor("#992E3133"));
                viewBinding.localTab.setTextColor(Color.parseColor("#fff9fafb"));
                setSourceType(0);
                reloadList();
            }
        });

        viewBinding.computerTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.localTab.setBackground(null);
                viewBinding.computerTab.setBackground(getResources().getDrawable(R.drawable.shapebg_tab));
                viewBinding.localTab.setTextColor(Color.parseColor("#992E3133"));
                viewBinding.computerTab.setTextColor(Color.parseColor("#fff9fafb"));
                setSourceType(1);
                reloadList();
            }
        });

        // The starting highlight matches the default sourceType 0; the text colours are left as
        // the layout sets them.
        viewBinding.localTab.setBackground(getResources().getDrawable(R.drawable.shapebg_tab));
        viewBinding.computerTab.setBackground(null);

        viewBinding.findButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cached user name the login screen opens instead of the find screen.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                } else {
                    startActivity(new Intent(requireActivity(), FindActivity.class));
                }
            }
        });

        viewBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });


        // Leaves edit mode and redraws the rows, so their selection state follows the editMode
        // flag, which is now false.
        viewBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectionMode(false);
                if (getAdapter() != null) {
                    getAdapter().editMode = false;
                    getAdapter().notifyDataSetChanged();
                }
                updateListVisibility(paths);
            }
        });

        // Selection mode is entered only once an adapter exists, and any earlier selection is
        // cleared first.
        viewBinding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter() != null) {
                    setSelectionMode(true);
                    getAdapter().editMode = true;
                    getAdapter().clearSelection();
                }
                updateListVisibility(paths);
            }
        });
    }

    public int getSourceType() {
        return sourceType;
    }

    private void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public LocalWallpaperDataListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Used by the tab clicks and the event handlers; it does not touch the stale flags.
     */
    private void reloadList() {
        reloadData();
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }


    /**
     * Runs on the main thread; events with an empty or null path are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addLocalImage(EventRefresh data) {
        String path = data.path;
        if (!TextUtils.isEmpty(path)) {
            // When the local tab is showing it also reloads below, but the flag stays set, so the
            // next onResume reloads once more.
            localStale = true;
            try {
                // This local variable hides the field and opens the same default instance.
                MMKV mmkv = MMKV.defaultMMKV();
                Set<String> stringSet = mmkv.decodeStringSet("STR_SET_KEY_LOCAL_IMAGE");
                if (stringSet == null) {
                    stringSet = new HashSet<String>();
                }

                // Every entry saved for the path is dropped before the path is added with the
                // suffix, so each path is kept only once.
                WallPaperStore.removeEntriesContaining(stringSet, path);
                stringSet.add(path + WallPaperStore.makeTimeSuffix());
                mmkv.encode("STR_SET_KEY_LOCAL_IMAGE", stringSet);
                if (sourceType == 0){
                    reloadList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Scans the device's image directories through FileLoaderHelper and stores the device path of
     * each file whose name appears in the event path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addComputerImages(EventStrImgInput data) {
        String path = data.path;
        if (!TextUtils.isEmpty(path)) {
            computerStale = true;
            FileLoaderHelper.loadFiles(requireActivity(), new DirectoryCallback<ImageFile>() {


                @Override
                public void onDirectoriesLoaded(List<Directory<ImageFile>> dirs) {
                    // Matching and the MMKV writes run on the executor, off the thread that
                    // delivered the directories.
                    AppExecutors.runNetworkIO(() -> {
                        storeMatchingPaths(dirs, data);
                    });
                }

                private void storeMatchingPaths(List<Directory<ImageFile>> dirs, EventStrImgInput data) {
                    try {
                        List<ImageFile> files = new ArrayList<>();
                        for (Iterator<Directory<ImageFile>> it = dirs.iterator(); it.hasNext(); ) {
                            Directory<ImageFile> dir = it.next();
                            files.addAll(dir.getFiles());
                        }

                        for (Iterator<ImageFile> it2 = files.iterator(); it2.hasNext(); ) {
                            ImageFile item = it2.next();
                            String imageName = item.getName();
                            // The test is a substring check of the file name against the event
                            // path. For example, an event path ending in "aa.jpg" matches files
                            // named "aa.jpg" and also files named "a.jpg".
                            if (data.path.contains(imageName)) {
                                MMKV mmkv = MMKV.defaultMMKV();
                                // The set is read again for each match, so entries written for
                                // earlier matches in this loop are kept.
                                Set<String> stringSet = mmkv.decodeStringSet("STR_SET_KEY_COMPUTER");
                                if (stringSet == null) {
                                    stringSet = new HashSet<String>();
                                }

                                // Any older suffixed entries for this device path are dropped, so
                                // the path appears once with its newest suffix.
                                WallPaperStore.removeEntriesContaining(stringSet, item.getPath());

                                stringSet.add(item.getPath() + WallPaperStore.makeTimeSuffix());

                                mmkv.encode("STR_SET_KEY_COMPUTER", stringSet);

                            }
                        }
                        // The Handler is bound to the main looper, so the reload runs on the UI
                        // thread. It reloads only if the computer tab is still the one showing.
                        Handler handler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);

                                if (getSourceType() == 1) {
                                    reloadList();
                                }
                            }
                        };

                        // The message is sent even when no file matched, which still triggers a
                        // reload on the computer tab.
                        handler.sendEmptyMessage(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
