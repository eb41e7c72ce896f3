/*
 * Tests favourites (CollectFragment), the local tab (LocalWallpaperFragment) and the gallery
 * import through FindActivity, each starting from a MainActivity built fresh against a
 * WallpaperServer. The device image table is MediaProvider, whose rows come from the MEDIA list
 * that image() fills while writing real PNG files; a picked content URI resolves by the file's
 * position in that list. Stored state lives in MMKV under three string-set keys cleared before
 * each test, and in the server, which keeps users and favourite counts across tests. Album and
 * computer entries arrive as EventBus events sent through post(), and dialogs are answered by tag
 * and button id through click and answerDelete.
 */
package com.welvirio.wallpaper.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hongmu.bizhidaquan.R;
import com.tencent.mmkv.MMKV;
import com.welvirio.wallpaper.AppDriver;
import com.welvirio.wallpaper.entity.EventRefresh;
import com.welvirio.wallpaper.entity.EventStrImgInput;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.HttpManager;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.net.NetManager;
import com.welvirio.wallpaper.net.common.CommonApiService;
import com.welvirio.wallpaper.net.common.dto.WallPaperByCategoryDto;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;
import com.welvirio.wallpaper.server.WallpaperServer;
import com.welvirio.wallpaper.ui.adapter.DataListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.Set;

/**
 * The favourites and local tabs and the gallery import, from the home screen against the server
 * stand-in, over a device image table of files the tests write.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalJobTest {

    /**
     * The full external image table; MediaProvider returns every row for exactly this URI, and the
     * picker intents must target it.
     */
    private static final Uri IMAGES = Media.EXTERNAL_CONTENT_URI;
    /**
     * Image paths in table order: entry i has _ID i + 1, so a URI ending in 1 is the first file
     * written in the test.
     */
    public static final List<String> MEDIA = new ArrayList<>();
    private static WallpaperServer server;
    /**
     * Kept so tearDown and the pause/resume reload can drive the activity's lifecycle.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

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
    public void setUp() {
        // Emptied so _IDs start from 1 again in each test.
        MEDIA.clear();
        // The three keys the assertions read: favourites, the album list and the computer list,
        // each removed so every test starts with empty stores.
        for (String key : new String[]{"STR_SET_KEY", "STR_SET_KEY_LOCAL_IMAGE", "STR_SET_KEY_COMPUTER"}) {
            MMKV.defaultMMKV().remove(key);
        }
        // Registered before the activity is built, so the app's first query on the image table
        // already reaches MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Lets the start-up work settle before a test taps anything.
        AppDriver.idle(100);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void favouritesNeedLoginListNewestFirstOpenAndDelete() throws Exception {
        // Logged out, the favourites tab opens the login screen instead, and the pager stays on
        // page 0.
        main.viewBinding.layCollect.performClick();
        next(main, LoginDH19Activity.class);
        assertEquals(0, main.viewBinding.viewPager.getCurrentItem());
        login();
        // After login the app moves to the favourites page by itself.
        AppDriver.until("the favourites tab", 5000, () -> main.viewBinding.viewPager.getCurrentItem() == 1);
        CollectFragment collect = main.collectFragment;
        assertEquals(VISIBLE, collect.viewBinding.layoutEmpty.getVisibility());

        main.viewBinding.layHome.performClick();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // The grid is found by its DataListAdapter and more than one laid-out row; each id is
            // put at the front, so the list ends newest first, and the item is opened and
            // collected in PreviewActivity.
            RecyclerView grid = AppDriver.find(main.getWindow().getDecorView(), RecyclerView.class,
                    view -> view.getAdapter() instanceof DataListAdapter && view.getChildCount() > 1);
            ids.add(0, ((DataListAdapter) grid.getAdapter()).items.get(i).getId());
            itemAt(grid, i).performClick();
            ((PreviewActivity) AppDriver.follow(main)).viewBinding.llCollect.performClick();
        }
        // The local photo is favourited last, so it is expected first: photo, second grid item,
        // first grid item.
        String photo = image("photo.png");
        ids.add(0, photo);
        favourite(photo);

        main.viewBinding.layCollect.performClick();
        assertEquals(ids, ids(collect.adapter.items));
        // A server wallpaper opens PreviewActivity with its WallPaperVO under "type"; the local
        // photo opens LocalImageImportActivity with its path under "mPath".
        itemAt(collect.viewBinding.recyclerView, 1).performClick();
        assertEquals(ids.get(1), next(main, PreviewActivity.class).<WallPaperVO>getParcelableExtra("type").getId());
        itemAt(collect.viewBinding.recyclerView, 0).performClick();
        assertEquals(photo, next(main, LocalImageImportActivity.class).getStringExtra("mPath"));

        collect.viewBinding.tvEdit.performClick();
        // In this confirmation tvnoclicks is the button that carries out the delete, as the later
        // checks show; with nothing selected only the toast results.
        answerDelete(collect, collect.viewBinding.tvDelete, R.id.tvnoclicks);
        assertEquals("请选择要删除的收藏", ShadowToast.getTextOfLatestToast());
        // The server count of the oldest server favourite is read before deleting it, so the drop
        // can be checked.
        int before = favourites(ids.get(2));
        itemAt(collect.viewBinding.recyclerView, 2).performClick();
        answerDelete(collect, collect.viewBinding.tvDelete, R.id.tvnoclicks);
        assertEquals(ids.subList(0, 2), ids(collect.adapter.items));
        assertEquals(2, stored("STR_SET_KEY").size());
        // Each favourite also has its own parcelable stored under its id followed by the key name;
        // deleting removes that entry as well as the set member.
        assertNull(MMKV.defaultMMKV().decodeParcelable(ids.get(2) + "STR_SET_KEY", WallPaperVO.class));
        // The server update is asynchronous, so the count is polled until it falls by one.
        AppDriver.until("the server's count to drop", 5000, () -> favourites(ids.get(2)) == before - 1);
    }

    @Test
    public void localTabShowsBothSourcesOpensDeletesAndFindNeedsLogin() throws Exception {
        main.viewBinding.layLocal.performClick();
        LocalWallpaperFragment local = main.localFragment;
        assertEquals(VISIBLE, local.viewBinding.emptyLayout.getVisibility());
        String first = image("album1.png");
        String second = image("album2.png");
        // Two album events; the list is newest first, so second comes before first once the time
        // suffix is stripped.
        post(new EventRefresh(first), new EventRefresh(second));
        assertEquals(List.of(second, first), files(local.paths));

        local.viewBinding.computerTab.performClick();
        assertEquals(VISIBLE, local.viewBinding.emptyLayout.getVisibility());
        String sent = image("wpshare/sent.png");
        post(new EventStrImgInput(sent));
        // Computer entries are filled asynchronously, so the list is polled for.
        AppDriver.until("the computer list", 5000, () -> local.paths.size() == 1);
        assertEquals(List.of(sent), files(local.paths));
        itemAt(local.viewBinding.recyclerView, 0).performClick();
        // The path passed on is the stored entry with its "~" suffix, hence startsWith rather than
        // equals.
        assertTrue(next(main, LocalImageImportActivity.class).getStringExtra("mPath").startsWith(sent + "~"));

        local.viewBinding.localTab.performClick();
        local.viewBinding.editButton.performClick();
        assertEquals(VISIBLE, local.viewBinding.selectionBar.getVisibility());
        // Position 1 is the older file, first; deleting it leaves only second.
        itemAt(local.viewBinding.recyclerView, 1).performClick();
        answerDelete(local, local.viewBinding.deleteButton, R.id.tvnoclicks);
        assertEquals(List.of(second), files(local.paths));
        assertEquals(1, local.getAdapter().getItemCount());
        assertEquals(1, stored("STR_SET_KEY_LOCAL_IMAGE").size());
        // Deleting from the album list leaves the computer list's single entry alone.
        assertEquals(1, stored("STR_SET_KEY_COMPUTER").size());

        // Find needs a login: first it opens the login screen, and after login it opens
        // FindActivity.
        local.viewBinding.findButton.performClick();
        next(main, LoginDH19Activity.class);
        login();
        local.viewBinding.findButton.performClick();
        next(main, FindActivity.class);
    }

    @Test
    public void galleryPickLandsInAlbumListAndFavouritesOnceFromThere() throws Exception {
        // Storage must be mounted, or the local import does nothing, as the last test shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login();
        main.viewBinding.layLocal.performClick();
        LocalWallpaperFragment local = main.localFragment;
        local.viewBinding.findButton.performClick();
        FindActivity find = (FindActivity) AppDriver.follow(main);
        find.viewBinding.localClickLayout.performClick();
        // The import asks for confirmation first, then requests the permissions, then starts the
        // picker on the image table.
        click(find.getSupportFragmentManager(), "PublicDialog", R.id.tvClickYes);
        answerPermission(find, PackageManager.PERMISSION_GRANTED);
        Intent pick = picker(find);
        assertEquals(IMAGES, pick.getData());

        String photo = image("DCIM/Camera/picked.png");
        // The returned URI ends in MEDIA.size(), the _ID of the file just written, which is 1 here
        // because setUp emptied MEDIA.
        shadowOf(find).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                ContentUris.withAppendedId(IMAGES, MEDIA.size())));
        // A successful pick finishes FindActivity and adds the file to the album list, which then
        // shows its content.
        assertTrue(find.isFinishing());
        assertEquals(List.of(photo), files(local.paths));
        assertEquals(VISIBLE, local.viewBinding.contentLayout.getVisibility());

        // Favourited from the list, it shows as favourite when opened again; a second tap removes it.
        LocalImageImportActivity opened = openFirst(local);
        opened.viewBinding.collectLayout.performClick();
        opened.viewBinding.closeImage.performClick();
        assertTrue(opened.isFinishing());
        opened = openFirst(local);
        // The favourite made from the list is remembered: the reopened screen starts flagged as
        // collected.
        assertTrue(opened.flagIsCollect);
        main.viewBinding.layCollect.performClick();
        // A local favourite's id is its file path.
        assertEquals(List.of(photo), ids(main.collectFragment.adapter.items));
        // Tapping again on the open screen removes the favourite, shows the toast and leaves the
        // favourites set empty.
        opened.viewBinding.collectLayout.performClick();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("STR_SET_KEY").isEmpty());
    }

    private LocalImageImportActivity openFirst(LocalWallpaperFragment local) throws Exception {
        // next only reads the intent; AppDriver.start is needed to actually create the activity so
        // its views can be tapped.
        itemAt(local.viewBinding.recyclerView, 0).performClick();
        return (LocalImageImportActivity) AppDriver.start(next(main, LocalImageImportActivity.class));
    }

    @Test
    public void favouritesDropVanishedLocalImagesAndOnlyConfirmedSelectionsGo() throws Exception {
        login();
        String kept = image("kept.png");
        String gone = image("gone.png");
        // gone is favourited first, then its file is deleted; the pause/resume makes the tab
        // reload, which drops the missing file from the list and its stored parcelable.
        favourite(gone);
        favourite(kept);
        new File(gone).delete();
        controller.pause().resume();
        CollectFragment collect = main.collectFragment;
        assertEquals(List.of(kept), ids(collect.adapter.items));
        assertNull(MMKV.defaultMMKV().decodeParcelable(gone + "STR_SET_KEY", WallPaperVO.class));

        // In edit mode a tap selects; keep and cancel delete nothing; the last delete empties the tab.
        collect.viewBinding.tvEdit.performClick();
        // In edit mode a tap selects the row and starts no activity.
        itemAt(collect.viewBinding.recyclerView, 0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // In this confirmation tvClickYes keeps the favourite; cancel then leaves edit mode and
        // hides the delete button.
        answerDelete(collect, collect.viewBinding.tvDelete, R.id.tvClickYes);
        collect.viewBinding.tvCancel.performClick();
        assertEquals(GONE, collect.viewBinding.tvDelete.getVisibility());
        assertEquals(1, stored("STR_SET_KEY").size());
        collect.viewBinding.tvEdit.performClick();
        itemAt(collect.viewBinding.recyclerView, 0).performClick();
        // Confirming with tvnoclicks deletes the last favourite, which shows the empty layout and
        // hides the edit button.
        answerDelete(collect, collect.viewBinding.tvDelete, R.id.tvnoclicks);
        assertEquals(VISIBLE, collect.viewBinding.layoutEmpty.getVisibility());
        assertEquals(GONE, collect.viewBinding.tvEdit.getVisibility());
    }

    @Test
    public void albumListKeepsOneEntryPerImageDropsVanishedFilesAndNeedsASelection() throws Exception {
        main.viewBinding.layLocal.performClick();
        LocalWallpaperFragment local = main.localFragment;
        String first = image("again1.png");
        String second = image("again2.png");
        // Traced: after first [first]; after second [second, first]; first again moves to the
        // front, giving [first, second]; the empty path is ignored.
        post(new EventRefresh(first), new EventRefresh(second), new EventRefresh(first), new EventRefresh(""));
        assertEquals(List.of(first, second), files(local.paths));

        local.viewBinding.editButton.performClick();
        // A delete with nothing selected only shows the toast; cancel hides the selection bar and
        // both entries stay.
        answerDelete(local, local.viewBinding.deleteButton, R.id.tvnoclicks);
        assertEquals("请选择要删除的收藏", ShadowToast.getTextOfLatestToast());
        local.viewBinding.cancelButton.performClick();
        assertEquals(GONE, local.viewBinding.selectionBar.getVisibility());
        assertEquals(2, local.paths.size());

        new File(second).delete();
        // Switching tabs reloads the album list, which drops the file deleted above from both the
        // list and the store.
        local.viewBinding.computerTab.performClick();
        local.viewBinding.localTab.performClick();
        assertEquals(List.of(first), files(local.paths));
        assertEquals(1, stored("STR_SET_KEY_LOCAL_IMAGE").size());
        local.viewBinding.editButton.performClick();
        itemAt(local.viewBinding.recyclerView, 0).performClick();
        // Deleting the last entry shows the empty layout and hides the edit button.
        answerDelete(local, local.viewBinding.deleteButton, R.id.tvnoclicks);
        assertEquals(VISIBLE, local.viewBinding.emptyLayout.getVisibility());
        assertEquals(GONE, local.viewBinding.editButton.getVisibility());
    }

    @Test
    public void importStopsWithoutStorageOnDenialAndOnCancelledOrPathlessPicks() throws Exception {
        // Started directly, so the import checks run without going through login.
        FindActivity find = (FindActivity) AppDriver.start(new Intent(main, FindActivity.class));
        // Without mounted storage the import shows no confirmation dialog.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        find.viewBinding.localClickLayout.performClick();
        AppDriver.idle(40);
        assertTrue(AppDriver.dialogs(find).isEmpty());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        find.viewBinding.localClickLayout.performClick();
        click(find.getSupportFragmentManager(), "PublicDialog", R.id.tvClickYes);
        // A denied permission starts no picker.
        answerPermission(find, PackageManager.PERMISSION_DENIED);
        assertNull(picker(find));

        // Once granted, the picker opens at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        find.viewBinding.localClickLayout.performClick();
        // A cancelled pick leaves FindActivity open.
        shadowOf(find).receiveResult(picker(find), Activity.RESULT_CANCELED, null);
        assertFalse(find.isFinishing());
        // A picked image the table no longer holds gives an empty cursor.
        find.viewBinding.localClickLayout.performClick();
        // MEDIA is empty here, so no row has _ID 9 and the query returns nothing.
        shadowOf(find).receiveResult(picker(find), Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(IMAGES, 9)));
        assertEquals("读取图片失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(find.isFinishing());
        // Cleared so the next toast check can only pass if a new toast is shown.
        ShadowToast.reset();
        // Adds row 1 with an empty DATA column, the pick that has no path.
        MEDIA.add("");
        find.viewBinding.localClickLayout.performClick();
        shadowOf(find).receiveResult(picker(find), Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(IMAGES, 1)));
        assertEquals("读取图片失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(find.isFinishing());
        // Neither failed pick stored anything; the album key is absent, not just empty.
        assertNull(stored("STR_SET_KEY_LOCAL_IMAGE"));
    }

    /** Opens the local image screen for a file and favourites it there. */
    private void favourite(String path) throws Exception {
        ((LocalImageImportActivity) AppDriver.start(new Intent(main, LocalImageImportActivity.class).putExtra("mPath", path)))
                .viewBinding.collectLayout.performClick();
    }

    /** Posts each event as its sender would, a moment apart. */
    private static void post(Object... events) {
        for (Object event : events) {
            EventBus.getDefault().post(event);
            // Idling after each post lets its subscriber handle it before the next event is sent.
            AppDriver.idle(40);
        }
    }

    private static void answerPermission(Activity activity, int answer) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting on the application as well means later permission checks agree with the answer
        // passed to the activity.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The results array has two slots, both filled with the same answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
        AppDriver.idle(40);
    }

    /** The gallery picker the activity started last, or null. */
    private static Intent picker(Activity activity) {
        // Drains every intent started for result and returns the first ACTION_PICK; any others are
        // consumed and lost.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_PICK.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        return null;
    }

    /** Registers a new user and logs in through the app's own calls. */
    private static void login() {
        String name = "local" + System.nanoTime();
        // A new user each call; the register callback's two arguments go straight to
        // NetManager.login.
        HttpManager.register(name, "secret1", NetManager::login);
        // Polls until the stored user name matches, then idles so the UI can react to the login.
        AppDriver.until("the login", 10000, () -> name.equals(CacheUtils.getUserPassword().getUserName()));
        AppDriver.idle(100);
    }

    /** The favourite count the server holds for a wallpaper of the first category. */
    private static int favourites(String id) {
        // Reads up to 100 wallpapers of the first category from the server; get() throws if the id
        // is not among them.
        return HttpUtils.getInstance().getService(CommonApiService.class).getCategoriesList(new WallPaperByCategoryDto(0, 100, "风景"))
                .getData().getContent().stream().filter(vo -> vo.getId().equals(id)).findFirst().get().getFavoriteCount();
    }

    /** Writes a PNG under the gallery folder and adds it to the device's image table. */
    private static String image(String name) throws Exception {
        // A 60 × 100 PNG is written under the public Pictures folder, with subfolders such as
        // DCIM/Camera created first.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Adding the path makes it the row whose _ID equals the new MEDIA size.
        MEDIA.add(file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    private static Intent next(Activity from, Class<?> type) {
        // Does not wait: the activity must already have started the intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View itemAt(RecyclerView recyclerView, int position) {
        // Scrolling first makes the holder for that position get bound; it is then polled for.
        recyclerView.scrollToPosition(position);
        AppDriver.until("item " + position, 5000, () -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the delete button and answers the confirmation with the given button. */
    private static void answerDelete(Fragment owner, View deleteButton, int answer) {
        deleteButton.performClick();
        // The confirmation is a child of the owning fragment under the tag "PublicDialog1".
        click(owner.getChildFragmentManager(), "PublicDialog1", answer);
    }

    private static Set<String> stored(String key) {
        // Returns null when the key is absent, which the last import test relies on.
        return MMKV.defaultMMKV().decodeStringSet(key);
    }

    private static void click(FragmentManager manager, String tag, int id) {
        // The idle before lets the dialog show; the idle after lets the click's effects run.
        AppDriver.idle(40);
        ((DialogFragment) manager.findFragmentByTag(tag)).requireView().findViewById(id).performClick();
        AppDriver.idle(40);
    }

    private static List<String> ids(List<WallPaperVO> items) {
        return items.stream().map(WallPaperVO::getId).collect(Collectors.toList());
    }

    /** The file paths of stored entries, without their time suffix. */
    private static List<String> files(List<String> entries) {
        // Keeps the part before the first "~", so entries without a suffix come back unchanged.
        return entries.stream().map(entry -> entry.split("~")[0]).collect(Collectors.toList());
    }

    /** The device's image table: one row per file in MEDIA, its _ID the place from 1. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns are the caller's projection; MatrixCursor's add by name skips any column
            // not in it, so one row builder serves every query.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < MEDIA.size(); i++) {
                File file = new File(MEDIA.get(i)).getAbsoluteFile();
                // The full-table URI matches every row; any other URI matches only the row whose
                // _ID equals its last segment, so ".../9" with one image gives an empty cursor.
                if (uri.equals(IMAGES) || uri.getLastPathSegment().equals(String.valueOf(i + 1))) {
                    // TITLE is the file name up to its first dot, BUCKET_ID the parent path, and
                    // DATE_ADDED is lastModified converted from milliseconds to seconds.
                    cursor.newRow().add(Media._ID, i + 1L).add(Media.TITLE, file.getName().split("\\.")[0])
                            .add(Media.DATA, MEDIA.get(i)).add(Media.SIZE, file.length())
                            .add(Media.BUCKET_ID, file.getParent()).add(Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName())
                            .add(Media.DATE_ADDED, file.lastModified() / 1000).add(Media.ORIENTATION, 0);
                }
            }
            return cursor;
        }

        // The app only reads the table.
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
