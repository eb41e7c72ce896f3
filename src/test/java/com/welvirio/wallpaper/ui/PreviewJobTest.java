/*
 * Exercises the wallpaper preview, the local-image import screen, and the downloads and footprints
 * lists, all of which read and write three MMKV string sets: STR_SET_KEY for favourites,
 * STR_SET_KEY_FILE for downloads and STR_SET_KEY_FOOT for footprints. Each set holds entries of
 * the form id~millis, and each entry's WallPaperVO is kept apart under id plus key. The store
 * helper writes that layout directly to seed state, and WallPaperStore's loaders read it back
 * through ids. A class-wide WallpaperServer supplies wallpapers and their counts, and
 * WallpaperShadow takes over WallpaperManager.setBitmap to capture what was set. Helpers drive the
 * permission dialog, confirmation dialogs and list taps, with short AppDriver idles in between.
 */
package com.welvirio.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.WallPaperStore;

import com.hongmu.bizhidaquan.R;
import com.tencent.mmkv.MMKV;
import com.welvirio.wallpaper.AppDriver;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.HttpManager;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.net.NetManager;
import com.welvirio.wallpaper.net.PagedList;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;
import com.welvirio.wallpaper.server.WallpaperServer;
import com.welvirio.wallpaper.ui.adapter.DataListAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/**
 * Preview, the local image screen, and the downloads and footprints lists, against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PreviewJobTest.WallpaperShadow.class)
public class PreviewJobTest {

    /**
     * Both permissions are requested together, and answerPermission reports one result for each,
     * in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static WallpaperServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private MMKV mmkv;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearStore() {
        // MMKV's instance outlives a test's Application.
        mmkv = MMKV.defaultMMKV();
        // The map is static and outlives a test, so a wallpaper from an earlier test could
        // otherwise pass a wallpaper() != null wait.
        WallpaperShadow.bitmaps.clear();
        // Only the three set keys are removed; the per-id WallPaperVO entries stay in MMKV.
        for (String key : new String[]{"STR_SET_KEY", "STR_SET_KEY_FILE", "STR_SET_KEY_FOOT"}) {
            mmkv.remove(key);
        }
    }

    @Test
    public void previewFromGridSetsFavouritesDownloadsAndIsRecorded() throws Exception {
        // A logged-in user is needed, because a logged-out favourite sends the user to the login
        // screen, as the last test shows.
        logIn();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // A one-slot array lets the polling lambda hand back the grid it found.
        RecyclerView[] grid = new RecyclerView[1];
        AppDriver.until("the grid", 15000, () -> (grid[0] = AppDriver.find(home.get().getWindow().getDecorView(),
                RecyclerView.class, list -> list.getAdapter() instanceof DataListAdapter && list.getChildCount() > 0)) != null);
        // Tapping the first grid item gives the Intent the home screen started, and
        // AppDriver.start then launches it.
        PreviewActivity preview = (PreviewActivity) AppDriver.start(click(home.get(), grid[0], 0));
        String id = preview.mWallPaperVO.getId();
        AppDriver.until("the image", 10000, () -> preview.viewBinding.ivPreview.getDrawable() != null);
        // Opening the preview records exactly one footprint, for this wallpaper.
        assertEquals(List.of(id), ids(WallPaperStore::loadWallPapersFoot));

        preview.viewBinding.ivLockPreview.performClick();
        // The lock-screen preview hides the bottom bar, and back restores it without finishing the
        // activity.
        assertEquals(View.GONE, preview.viewBinding.llBottom.getVisibility());
        assertEquals(View.VISIBLE, preview.viewBinding.llLockScreen.getVisibility());
        preview.viewBinding.ivBack.performClick();
        assertEquals(View.VISIBLE, preview.viewBinding.llBottom.getVisibility());
        assertFalse(preview.isFinishing());

        preview.viewBinding.tvSetWallpaper.performClick();
        // WallpaperShadow stores the bitmap under FLAG_SYSTEM when the app sets the home
        // wallpaper.
        AppDriver.until("the wallpaper", 10000, () -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals("已设为桌面壁纸", ShadowToast.getTextOfLatestToast());

        // The server counts before any change: index 0 is favourites and index 1 is downloads.
        int[] before = counts(id);
        preview.viewBinding.llCollect.performClick();
        assertEquals(List.of(id), ids(WallPaperStore::loadWallPapers));
        AppDriver.until("the favourite count", 10000, () -> counts(id)[0] == before[0] + 1);
        // The second tap undoes the first, locally and on the server, so the count goes up by one
        // and then returns to its old value.
        preview.viewBinding.llCollect.performClick();
        assertTrue(ids(WallPaperStore::loadWallPapers).isEmpty());
        AppDriver.until("the favourite count back", 10000, () -> counts(id)[0] == before[0]);

        preview.viewBinding.llDownload.performClick();
        // Downloading first shows the app's permission dialog, and answerPermission grants the
        // request.
        answerPermission(preview, true);
        AppDriver.until("the download", 10000, () -> preview.mFile != null);
        assertNotNull(BitmapFactory.decodeFile(preview.mFile.getPath()));
        assertEquals(List.of(id), ids(WallPaperStore::loadWallPapersFile));
        AppDriver.until("the download count", 10000, () -> counts(id)[1] == before[1] + 1);
        // The toast is cleared so the next assertion can only pass on a toast from the second tap.
        ShadowToast.reset();
        File file = preview.mFile;
        preview.viewBinding.llDownload.performClick();
        AppDriver.idle(200);
        assertEquals("已下载到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(file, preview.mFile);
        // The second tap reports the download as done without downloading again: mFile is
        // unchanged and the set still holds one entry.
        assertEquals(1, mmkv.decodeStringSet("STR_SET_KEY_FILE").size());
        home.destroy();
    }

    @Test
    public void localImageSetsWallpaperFavouritesAndSaves() throws Exception {
        logIn();
        File image = png(400, 300);
        // The mFlagExistDown extra is 0 here, while the downloads list passes 1 for a saved local
        // entry.
        LocalImageImportActivity local = (LocalImageImportActivity) AppDriver.start(new Intent(app, LocalImageImportActivity.class)
                .putExtra("mPath", image.getPath()).putExtra("mFlagExistDown", 0));

        local.viewBinding.titleText.performClick();
        AppDriver.until("the wallpaper", 5000, () -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null);

        local.viewBinding.collectLayout.performClick();
        // A local image is stored under its file path as id.
        assertEquals(List.of(image.getPath()), ids(WallPaperStore::loadWallPapers));

        local.viewBinding.downLayout.performClick();
        AppDriver.until("the saved image", 10000, () -> "已下载到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(BitmapFactory.decodeFile(local.mFile.getPath()));
        // The download is recorded under the saved copy's path, which is local.mFile, and not
        // under the source path.
        assertEquals(List.of(local.mFile.getPath()), ids(WallPaperStore::loadWallPapersFile));

        // A file gone before the screen opens closes it.
        File gone = png(10, 10);
        gone.delete();
        LocalImageImportActivity closed = (LocalImageImportActivity) AppDriver.start(new Intent(app, LocalImageImportActivity.class)
                .putExtra("mPath", gone.getPath()));
        // A path whose file no longer exists finishes the screen during startup and shows a toast.
        assertTrue(closed.isFinishing());
        assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadsAndFootprintsListDeleteAndOpen() throws Exception {
        WallPaperVO remote = wallpapers().get(0);
        WallPaperVO saved = new WallPaperVO();
        saved.setId(png(300, 300).getPath());
        saved.setLocalImg(true);
        store("STR_SET_KEY_FILE", remote, 1000);
        // Millis 2000 is newer than 1000, so the local entry is listed first.
        store("STR_SET_KEY_FILE", saved, 2000);
        DownListActivity downs = Robolectric.buildActivity(DownListActivity.class).setup().get();
        assertEquals(List.of(saved.getId(), remote.getId()), ids(downs.mList));
        Intent opened = click(downs, downs.viewBinding.recyclerView, 0);
        assertEquals(LocalImageImportActivity.class.getName(), opened.getComponent().getClassName());
        // A local download opens the import screen with the flag set to 1, not the preview.
        assertEquals(1, opened.getIntExtra("mFlagExistDown", 0));

        downs.viewBinding.editLayout.performClick();
        // In edit mode, delete with nothing selected still asks for confirmation and only then
        // shows the nothing-selected toast.
        downs.viewBinding.deleteLayout.performClick();
        confirm(downs, "PublicDialog1", R.id.tvnoclicks);
        assertEquals("请选择要删除的下载记录", ShadowToast.getTextOfLatestToast());
        // In edit mode a tap selects the row instead of opening it.
        click(downs, downs.viewBinding.recyclerView, 0);
        downs.viewBinding.deleteLayout.performClick();
        confirm(downs, "PublicDialog1", R.id.tvnoclicks);
        assertEquals(List.of(remote.getId()), ids(WallPaperStore::loadWallPapersFile));
        // The delete bar disappears after deleting, and only the remote entry is left.
        assertEquals(View.GONE, downs.viewBinding.deleteLayout.getVisibility());
        // A listed download opens the preview, where download only says it is done.
        PreviewActivity preview = (PreviewActivity) AppDriver.start(click(downs, downs.viewBinding.recyclerView, 0));
        // The permission is granted up front, so no dialog appears and the tap answers at once.
        shadowOf(app).grantPermissions(STORAGE);
        preview.viewBinding.llDownload.performClick();
        assertEquals("已下载到相册", ShadowToast.getTextOfLatestToast());
        // A download that is already recorded sets no new file.
        assertNull(preview.mFile);

        store("STR_SET_KEY_FOOT", remote, 3000);
        FootprintActivity feet = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        assertEquals(List.of(remote.getId()), ids(feet.mList));
        assertEquals(PreviewActivity.class.getName(), click(feet, feet.viewBinding.recyclerView, 0).getComponent().getClassName());
        // On the footprints screen, delete needs no selection; confirming clears all of them and
        // shows the empty view.
        feet.viewBinding.deleteLayout.performClick();
        confirm(feet, "PublicDialog1", R.id.tvnoclicks);
        assertEquals(View.VISIBLE, feet.viewBinding.noDataLayout.getVisibility());
        assertTrue(ids(WallPaperStore::loadWallPapersFoot).isEmpty());

        // A kept download whose file no longer decodes is still listed, without a picture.
        WallPaperVO unreadable = new WallPaperVO();
        // createTempFile leaves an empty file, which exists but cannot be decoded.
        unreadable.setId(File.createTempFile("broken", ".png", app.getCacheDir()).getPath());
        unreadable.setLocalImg(true);
        store("STR_SET_KEY_FILE", unreadable, 4000);
        DownListActivity again = Robolectric.buildActivity(DownListActivity.class).setup().get();
        // The idle gives the row's image load time to fail before the list is checked.
        AppDriver.idle(200);
        assertEquals(List.of(unreadable.getId(), remote.getId()), ids(again.mList));
    }

    @Test
    public void favouriteMatchesTheWholeIdOnly() throws Exception {
        logIn();
        WallPaperVO saved = wallpapers().get(1);
        // The saved entry is stored as its id followed by ~1000.
        store("STR_SET_KEY", saved, 1000);
        // Its id is part of the saved entry's time suffix.
        WallPaperVO opened = wallpapers().get(0);
        opened.setId("100");
        PreviewActivity preview = (PreviewActivity) AppDriver.start(new Intent(app, PreviewActivity.class).putExtra("type", opened));
        // The opened id "100" also appears inside that "~1000" suffix, yet it is not treated as a
        // favourite, so the match is on the whole id.
        assertFalse(preview.mFlagIsCollect);
        preview.viewBinding.llCollect.performClick();
        // The new favourite is stamped with the current time, which is later than 1000, so it is
        // listed first.
        assertEquals(List.of("100", saved.getId()), ids(WallPaperStore::loadWallPapers));
    }

    @Test
    public void storeListsNewestFirstAndDropsLostLocalImages() {
        WallPaperVO lost = new WallPaperVO();
        lost.setId(new File(app.getCacheDir(), "gone.jpg").getPath());
        lost.setLocalImg(true);
        List<WallPaperVO> vos = wallpapers();
        store("STR_SET_KEY", vos.get(0), 1000);
        store("STR_SET_KEY", lost, 2000);
        store("STR_SET_KEY", vos.get(1), 3000);
        // The local entry at 2000 points to a file that was never created, so it is left out of
        // the list.
        assertEquals(List.of(vos.get(1).getId(), vos.get(0).getId()), ids(WallPaperStore::loadWallPapers));
        assertEquals(2, mmkv.decodeStringSet("STR_SET_KEY").size());
        // Loading also deletes the lost entry from the set, leaving 2 of 3, and removes its per-id
        // WallPaperVO.
        assertNull(mmkv.decodeParcelable(lost.getId() + "STR_SET_KEY", WallPaperVO.class));
    }

    @Test
    public void previewLoggedOutAndFailedImageChangeNothing() throws Exception {
        logIn();
        // Logging in and then out leaves a logged-out state.
        CacheUtils.exitLogin();
        WallPaperVO missing = wallpapers().get(0);
        // The server serves no image at this path, so every image load fails.
        missing.setImageUrl("missing.png");
        PreviewActivity preview = (PreviewActivity) AppDriver.start(new Intent(app, PreviewActivity.class).putExtra("type", missing));
        // A logged-out preview records no footprint.
        assertNull(mmkv.decodeStringSet("STR_SET_KEY_FOOT"));
        preview.viewBinding.llCollect.performClick();
        // A logged-out favourite starts the login activity and stores nothing.
        assertEquals(LoginDH19Activity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertNull(mmkv.decodeStringSet("STR_SET_KEY"));

        preview.viewBinding.tvSetWallpaper.performClick();
        AppDriver.until("the failure", 10000, () -> "图片加载失败,设置未成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
        preview.viewBinding.llDownload.performClick();
        answerPermission(preview, false);
        AppDriver.idle(300);
        // A denied permission starts no download.
        assertNull(preview.mFile);
        preview.viewBinding.llDownload.performClick();
        answerPermission(preview, true);
        AppDriver.until("the failure", 10000, () -> "图片下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // A granted permission still fails here because the image cannot be fetched, so there is
        // no file and no download record.
        assertNull(preview.mFile);
        assertNull(mmkv.decodeStringSet("STR_SET_KEY_FILE"));
    }

    private void logIn() {
        // The server lives for the whole class, so a name from nanoTime keeps each test's
        // registration distinct.
        String name = "preview" + System.nanoTime();
        // The login starts from the register callback, so it runs only after registration has
        // completed.
        HttpManager.register(name, "secret1", (user, message) -> NetManager.login(name, "secret1"));
        AppDriver.until("the login", 10000, () -> name.equals(CacheUtils.getUserPassword().getUserName()));
    }

    /**
     * Each WallPaperStore loader fills the given list from the given MMKV, and the result is
     * reduced to ids in list order.
     */
    private List<String> ids(BiConsumer<List<WallPaperVO>, MMKV> loader) {
        List<WallPaperVO> list = new ArrayList<>();
        loader.accept(list, mmkv);
        return ids(list);
    }

    private static List<String> ids(List<WallPaperVO> list) {
        return list.stream().map(WallPaperVO::getId).collect(Collectors.toList());
    }

    private void store(String key, WallPaperVO vo, long millis) {
        Set<String> set = mmkv.decodeStringSet(key);
        set = set == null ? new HashSet<>() : set;
        // Same layout as the app: the millis suffix sets the order, with larger values listed
        // first.
        set.add(vo.getId() + "~" + millis);
        mmkv.encode(key, set);
        // The WallPaperVO is keyed by id followed by the set's key, so the same id can have
        // separate favourite, download and footprint entries.
        mmkv.encode(vo.getId() + key, vo);
    }

    private File png(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour compressed as PNG gives a file that BitmapFactory can decode.
        bitmap.eraseColor(Color.BLUE);
        File file = File.createTempFile("local", ".png", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap wallpaper(int which) {
        return WallpaperShadow.bitmaps.get(which);
    }

    /** Robolectric's own WallpaperManager shadow names a class SDK 35 lacks; this one keeps what is set. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Keyed by flag, holding the last bitmap set for each flag.
         */
        static final Map<Integer, Bitmap> bitmaps = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
                // which can combine both flags, so each flag it contains is stored on its own.
                if ((which & flag) != 0) {
                    bitmaps.put(flag, fullImage);
                }
            }
            // A non-zero result marks the wallpaper as set, since setBitmap returns 0 when it
            // fails.
            return 1;
        }
    }

    private static List<WallPaperVO> wallpapers() {
        BlockingQueue<PagedList<WallPaperVO>> pages = new LinkedBlockingQueue<>();
        // Page 0 of up to 100 wallpapers with an empty query; the first page that arrives is
        // returned.
        HttpManager.search(0, 100, "", pages::add);
        AppDriver.until("the wallpapers", 10000, () -> !pages.isEmpty());
        return pages.peek().getContent();
    }

    /** The server's favourite and download counts of the wallpaper. */
    private static int[] counts(String id) {
        // Fetches again from the server on every call, so counts reflect its current state, and
        // get throws if the id is not on that page.
        WallPaperVO vo = wallpapers().stream().filter(each -> each.getId().equals(id)).findFirst().get();
        return new int[]{vo.getFavoriteCount(), vo.getDownloadCount()};
    }

    /** Taps 授权 on the app's permission dialog and answers the platform's request. */
    private void answerPermission(FragmentActivity activity, boolean granted) {
        AppDriver.idle(50);
        // The app's own dialog is found by the fragment tag circleDialog and has to be answered
        // before the platform request is sent.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("circleDialog");
        AppDriver.viewWithText(dialog.requireView(), "授权").performClick();
        AppDriver.idle(50);
        // The platform permission request shows up as an activity started for a result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (granted) {
            // The shadow application is granted the permissions before the result is delivered, so
            // later permission checks agree with the answer.
            shadowOf(app).grantPermissions(STORAGE);
        }
        int answer = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // The result uses the platform's permission-result extras, with the same answer for both
        // permissions.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer, answer}));
        AppDriver.idle(50);
    }

    private static void confirm(FragmentActivity activity, String tag, int button) {
        AppDriver.idle(50);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag))
                .requireView().findViewById(button).performClick();
        AppDriver.idle(50);
    }

    /** Taps the list's item and returns the activity it started, if any. */
    private static Intent click(Activity activity, RecyclerView list, int position) {
        // Waits until the row is bound, then taps it and returns the next started activity, or
        // null if the tap only selected the row.
        AppDriver.until("the item", 5000, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.idle(50);
        return shadowOf(activity).getNextStartedActivity();
    }
}
