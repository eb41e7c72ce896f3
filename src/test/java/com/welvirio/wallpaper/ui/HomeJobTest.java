/*
 * Drives the app under Robolectric through start-up and the home tab against a local
 * WallpaperServer whose wallpaper data is extended once for the whole class. Each test launches
 * activities through AppDriver, polls with AppDriver.until for the asynchronous network results,
 * and then reads the views, adapters and fields of MainActivity, MainYD1Fragment and
 * MainInnerTabFragment directly. The app finds the server through the HttpUtils.SERVER_PROPERTY
 * system property, which one test points at a failing address and restores in a finally block.
 * State outlives a single test in CacheUtils and the shared preferences; only the
 * configs-requested flag is reset before each test. The helpers home, grid and next hold the
 * common waits: tabs present, first grid page shown, next activity started.
 */
package com.welvirio.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hongmu.bizhidaquan.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welvirio.wallpaper.AppDriver;
import com.welvirio.wallpaper.dialog.HttpDialog;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.net.AppExecutors;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.HttpManager;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.net.NetManager;
import com.welvirio.wallpaper.net.util.SharePreferenceUtils;
import com.welvirio.wallpaper.server.WallpaperServer;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Start-up and the home tab: the privacy dialog and auto-login of the splash screen, the category
 * tabs and grids of MainYD1Fragment, and back on MainActivity, against the server stand-in.
 * Native graphics, so the tab titles' typefaces are real.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobTest {

    /**
     * The four category names in the order the tabs and the overlay list must show them; index i
     * is tab i, so the checks compare titles by position.
     */
    private static final List<String> CATEGORIES = List.of("风景", "动物", "城市", "动漫");

    /**
     * One server for the whole class, started in startServer and stopped in stopServer; its base
     * URL is what the app is pointed at.
     */
    private static WallpaperServer server;

    /** The stand-in's data with 20 more landscapes, so that category fills a page of 20 and a short one of 7. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Reads the default data file with Gson, appends copies of its first wallpaper, and writes
        // the result into this temp directory, which the new server then serves.
        File dir = Files.createTempDirectory("home-server").toFile();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(WallpaperServer.DEFAULT_DATA_DIR,
                "wallpapers.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray wallpapers = data.getAsJsonArray("wallpapers");
        for (int i = 0; i < 20; i++) {
            // deepCopy keeps each appended object separate from the original, and only the id
            // changes, so every copy keeps the first wallpaper's categories: the 20 copies plus
            // the category's own entries give the 27 items the paging test waits for.
            JsonObject copy = wallpapers.get(0).deepCopy().getAsJsonObject();
            copy.addProperty("id", "more" + i);
            wallpapers.add(copy);
        }
        // deleteOnExit deletes in reverse order of registration, so the file registered below goes
        // first and the directory is already empty when its own turn comes.
        dir.deleteOnExit();
        Files.write(new File(dir, "wallpapers.json").toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        new File(dir, "wallpapers.json").deleteOnExit();
        server = new WallpaperServer(dir);
        // The real address is read back through getBaseUrl, so nothing here depends on a fixed
        // port.
        server.listen(0);
        // Set before any test runs, so every request the app makes goes to this server.
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test is a fresh start of the app, whose configs are not loaded yet. */
    @Before
    public void freshProcess() {
        // Without this reset, a flag left set by an earlier test in the same JVM would stop the
        // next launch from fetching configs, and the waits on url_prefix would hang until they
        // time out.
        CacheUtils.configsRequested.set(false);
    }

    @Test
    public void firstLaunchAgreeIsRememberedAndReachesHome() throws Exception {
        Activity splash = AppDriver.launch();
        // The dialog appears only after the splash screen has checked the stored privacy flag, so
        // the test polls for it rather than expecting it at once.
        AppDriver.until("the privacy dialog", 5_000, () -> !AppDriver.dialogs(splash).isEmpty());
        DialogFragment privacy = AppDriver.dialogs(splash).get(0);
        assertTrue(privacy instanceof HttpDialog);
        // Agreeing stores the choice and lets the splash screen go on; next then waits for the
        // MainActivity intent, and AppDriver.start actually creates that activity.
        privacy.requireView().findViewById(R.id.tvClickYes).performClick();
        MainActivity main = (MainActivity) AppDriver.start(next(splash, MainActivity.class));
        assertTrue(splash.isFinishing());
        AppDriver.until("the configs", 5_000, () -> CacheUtils.getConfig("url_prefix", null) != null);
        // The prefix is built from the server's base URL with "static/" appended, which shows the
        // configs came from this server.
        assertEquals(server.getBaseUrl() + "static/", CacheUtils.getConfig("url_prefix", null));
        AppDriver.until("the category tabs", 5_000, () -> main.mainYD1Fragment.viewBinding.tabLayout.getTabCount() == 4);

        // The second launch is the check that the agreement was remembered: no dialog after 200
        // ms, and MainActivity is started directly.
        Activity again = AppDriver.launch();
        AppDriver.idle(200);
        assertTrue(AppDriver.dialogs(again).isEmpty());
        next(again, MainActivity.class);
    }

    @Test
    public void privacyDialogLinksAgreementsAndDisagreeClosesTheApp() throws Exception {
        Activity splash = AppDriver.launch();
        AppDriver.until("the privacy dialog", 5_000, () -> !AppDriver.dialogs(splash).isEmpty());
        DialogFragment privacy = AppDriver.dialogs(splash).get(0);
        TextView text = privacy.requireView().findViewById(R.id.tvTextSet);
        // Type 1 is the first bracketed title and type 2 the second; each one's ClickableSpan,
        // found at the title's first character, must open HttpPrivacy3Activity with the matching
        // type extra.
        for (int type = 1; type <= 2; type++) {
            int at = text.getText().toString().indexOf(type == 1 ? "《用户协议》" : "《隐私政策》");
            ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
            // getNextStartedActivity consumes the intent it returns, so each pass of the loop sees
            // only the page its own click opened.
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(HttpPrivacy3Activity.class.getName(), page.getComponent().getClassName());
            assertEquals(type, page.getIntExtra("type", 0));
        }
        // Back does not close it: only a choice does.
        privacy.getDialog().onBackPressed();
        AppDriver.idle(100);
        assertFalse(AppDriver.dialogs(splash).isEmpty());
        // Refusing finishes the splash screen and starts nothing.
        privacy.requireView().findViewById(R.id.tvClickNo).performClick();
        AppDriver.idle(200);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The refusal is not stored, so a new launch asks again.
        Activity again = AppDriver.launch();
        AppDriver.until("the privacy dialog again", 5_000, () -> !AppDriver.dialogs(again).isEmpty());
    }

    @Test
    public void splashLogsInWithStoredCredentialsAndForgetsWrongOnes() throws Exception {
        // A nanoTime suffix gives a new user name each run, so registration never meets a name the
        // shared server already holds.
        String name = "home" + System.nanoTime();
        // A one-element array lets the callback lambda hand the user back to the test.
        String[] registered = new String[1];
        HttpManager.register(name, "secret1", (user, message) -> registered[0] = user);
        AppDriver.until("the registration", 5_000, () -> registered[0] != null);
        NetManager.login(name, "secret1");
        AppDriver.until("the first login", 5_000, () -> CacheUtils.getLoginData().getToken() != null);
        String firstToken = CacheUtils.getLoginData().getToken();
        // With the privacy flag already set, the splash screen skips the dialog and goes straight
        // to logging in with the stored credentials.
        SharePreferenceUtils.put("isReadPrivacy", true);

        Activity splash = AppDriver.launch();
        // A token different from the first one proves the splash screen logged in again by itself,
        // not that the earlier login is merely still stored.
        AppDriver.until("the auto-login", 5_000, () -> !firstToken.equals(CacheUtils.getLoginData().getToken()));
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        next(splash, MainActivity.class);

        // A password changed elsewhere: the stored login is dropped and the configs still load.
        CacheUtils.setUserNamePassword(name, "changed");
        // The configs are cleared so that the url_prefix wait below passes only once they have
        // been fetched again after the refused login.
        CacheUtils.getLoginData().setConfigs(null);
        Activity second = AppDriver.launch();
        // A wrong stored password clears the stored user name; the token is then expected to be
        // null as well.
        AppDriver.until("the refused login", 5_000, () -> CacheUtils.getUserPassword().getUserName() == null);
        AppDriver.until("the configs", 5_000, () -> CacheUtils.getConfig("url_prefix", null) != null);
        assertNull(CacheUtils.getLoginData().getToken());
        next(second, MainActivity.class);
    }

    @Test
    public void homeShowsCategoryTabsAndPagesTheFirstGrid() throws Exception {
        MainYD1Fragment home = home();
        for (int i = 0; i < CATEGORIES.size(); i++) {
            View tab = home.viewBinding.tabLayout.getTabAt(i).getCustomView();
            assertEquals(CATEGORIES.get(i), ((TextView) tab.findViewById(R.id.title)).getText().toString());
            // Only the selected tab, 0 at start, has a bold title; the underline view of the other
            // tabs is INVISIBLE rather than GONE, so it still takes its space.
            assertEquals(i == 0, bold(home, i));
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, tab.findViewById(R.id.viewVisibleLine).getVisibility());
        }
        assertEquals(0, home.viewBinding.tabLayout.getSelectedTabPosition());

        MainInnerTabFragment first = grid(home, 0);
        assertEquals(20, first.adapter.getItemCount());
        for (int i = 0; i < 20; i++) {
            // Every item of the first page belongs to the first category, so the grid is filtered
            // by its tab.
            assertTrue(first.adapter.items.get(i).getCategories().contains("风景"));
        }
        // autoLoadMore returns true when it starts a load; the second page brings 20 + 7 = 27
        // items and moves the page index from 0 to 1.
        assertTrue(first.viewBinding.refreshLayout.autoLoadMore());
        AppDriver.until("the second page", 5_000, () -> first.adapter.getItemCount() == 27);
        assertEquals(1, first.page);
        // Waiting for the idle state means the next autoLoadMore call is judged after the second
        // page has been handled, not while it is still loading.
        AppDriver.until("the load to finish", 2_000, () -> first.viewBinding.refreshLayout.getState() == RefreshState.None);
        // 7 is a short page: no more loading.
        assertFalse(first.viewBinding.refreshLayout.autoLoadMore());
    }

    @Test
    public void menuOverlayJumpsToCategoryAndTabsKeepItInStep() throws Exception {
        MainYD1Fragment home = home();
        // The menu button shows the overlay; its list is filled separately, so the four rows are
        // polled for.
        home.viewBinding.imgClickMenu.performClick();
        assertEquals(View.VISIBLE, home.viewBinding.rootLinVisible.getVisibility());
        AppDriver.until("the overlay's categories", 2_000, () -> home.viewBinding.recyclerView.getChildCount() == 4);
        assertEquals(CATEGORIES, AppDriver.texts(home.viewBinding.recyclerView));
        // Tapping the third row closes the overlay, moves the pager to index 2, and moves the bold
        // title from tab 0 to tab 2.
        home.viewBinding.recyclerView.getChildAt(2).performClick();
        AppDriver.idle(200);
        assertEquals(View.GONE, home.viewBinding.rootLinVisible.getVisibility());
        assertEquals(2, home.viewBinding.viewPager.getCurrentItem());
        assertTrue(bold(home, 2));
        assertFalse(bold(home, 0));
        MainInnerTabFragment city = grid(home, 2);
        // The third category's grid shows three items, all the server data holds for it.
        assertEquals(3, city.adapter.getItemCount());

        // Tapping a tab marks its category in the overlay too.
        home.viewBinding.tabLayout.getTabAt(3).view.performClick();
        AppDriver.idle(200);
        assertEquals(3, home.viewBinding.viewPager.getCurrentItem());
        // The overlay's selectedTag follows the tapped tab, so the next time the overlay opens it
        // marks the right category.
        assertEquals("动漫", home.classifyAdapter.selectedTag);

        // While the overlay is open, other controls only close it.
        home.viewBinding.imgClickMenu.performClick();
        home.viewBinding.linClickSearch.performClick();
        assertEquals(View.GONE, home.viewBinding.rootLinVisible.getVisibility());
        // The search tap only closed the overlay; no activity was started.
        assertNull(shadowOf(home.requireActivity()).getNextStartedActivity());
        home.viewBinding.imgClickMenu.performClick();
        // The tap on viewClicks2 also only closes the overlay: the pager stays on 3.
        home.viewBinding.viewClicks2.performClick();
        assertEquals(View.GONE, home.viewBinding.rootLinVisible.getVisibility());
        assertEquals(3, home.viewBinding.viewPager.getCurrentItem());
    }

    @Test
    public void failedCategoryLoadShowsRetryAndRetryLoads() throws Exception {
        // Points the app at an address whose requests fail, so the category load fails and the
        // retry text appears.
        System.setProperty(HttpUtils.SERVER_PROPERTY, "http://127.0.0.1:1/");
        MainActivity main;
        try {
            main = (MainActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            AppDriver.until("the retry text", 5_000, () -> main.mainYD1Fragment.viewBinding.notDateClicks.isShown());
        } finally {
            // Restored in finally so a failed wait cannot leave later tests pointed at the failing
            // address.
            System.setProperty(HttpUtils.SERVER_PROPERTY, server.getBaseUrl());
        }
        MainYD1Fragment home = main.mainYD1Fragment;
        assertEquals("加载失败，点击重试", home.viewBinding.notDateClicks.getText().toString());
        // The failure leaves no tabs at all; the retry then loads from the restored server, shows
        // four tabs, hides the retry text and fills the first grid with 20 items.
        assertEquals(0, home.viewBinding.tabLayout.getTabCount());
        home.viewBinding.notDateClicks.performClick();
        AppDriver.until("the category tabs", 5_000, () -> home.viewBinding.tabLayout.getTabCount() == 4);
        assertEquals(View.GONE, home.viewBinding.notDateClicks.getVisibility());
        assertEquals(20, grid(home, 0).adapter.getItemCount());
    }

    @Test
    public void leavingHomeBeforeItsRequestsAnswerKeepsTheAppUp() throws Exception {
        // Built with a Robolectric controller instead of AppDriver.start so the test can drive the
        // lifecycle down to destroy.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.until("the category tabs", 5_000, () -> main.get().mainYD1Fragment.viewBinding.tabLayout.getTabCount() == 4);
        MainYD1Fragment home = main.get().mainYD1Fragment;
        MainInnerTabFragment first = grid(home, 0);
        // The requests wait behind four busy network threads until the screen is gone.
        CountDownLatch busy = new CountDownLatch(1);
        // Each task blocks on the latch, so the category and grid requests queued after them
        // cannot run until countDown.
        for (int i = 0; i < 4; i++) {
            AppExecutors.runNetworkIO(() -> {
                try {
                    busy.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        home.loadCategories();
        first.loadData();
        // The screen is destroyed while both requests are still queued, so their callbacks run
        // against a dead screen.
        main.pause().stop().destroy();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Any error thrown on any thread is collected instead of failing elsewhere; the previous
        // handler goes back in finally.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            busy.countDown();
            // Releasing the latch and idling for a second lets the queued requests finish and
            // deliver their callbacks; an empty list below means none of them crashed.
            AppDriver.idle(1_000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void backClosesOverlayFirstThenAsksBeforeExit() throws Exception {
        MainYD1Fragment home = home();
        MainActivity main = (MainActivity) home.requireActivity();
        home.viewBinding.imgClickMenu.performClick();
        // With the overlay open, the first back press only closes it and shows no dialog.
        main.onBackPressed();
        AppDriver.idle(100);
        assertEquals(View.GONE, home.viewBinding.rootLinVisible.getVisibility());
        assertTrue(AppDriver.dialogs(main).isEmpty());

        // The next back press asks before exiting: tvnoclicks dismisses the dialog and keeps the
        // activity; a third press answered with tvClickYes finishes it.
        main.onBackPressed();
        View dialog = exitDialog(main);
        assertEquals("是否退出应用？", ((TextView) dialog.findViewById(R.id.algin3)).getText().toString());
        dialog.findViewById(R.id.tvnoclicks).performClick();
        AppDriver.idle(100);
        assertTrue(AppDriver.dialogs(main).isEmpty());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        exitDialog(main).findViewById(R.id.tvClickYes).performClick();
        assertTrue(main.isFinishing());
    }

    private static boolean bold(MainYD1Fragment home, int tab) {
        TextView title = home.viewBinding.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.title);
        // A null typeface counts as not bold.
        return title.getTypeface() != null && title.getTypeface().isBold();
    }

    private static View exitDialog(MainActivity main) {
        // The exit dialog is shown asynchronously, so it is polled for up to 2 s and must be a
        // PublicDialog.
        AppDriver.until("the exit dialog", 2_000, () -> !AppDriver.dialogs(main).isEmpty());
        DialogFragment dialog = AppDriver.dialogs(main).get(0);
        assertTrue(dialog instanceof PublicDialog);
        return dialog.requireView();
    }

    /** MainActivity started as the splash screen starts it, once its category tabs are in. */
    private static MainYD1Fragment home() throws Exception {
        MainActivity main = (MainActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Four tabs, one per entry of CATEGORIES, mean the category list has loaded.
        AppDriver.until("the category tabs", 5_000, () -> main.mainYD1Fragment.viewBinding.tabLayout.getTabCount() == 4);
        return main.mainYD1Fragment;
    }

    /** The grid page of the category at the index, once its first page is shown. */
    private static MainInnerTabFragment grid(MainYD1Fragment home, int index) {
        // The fragment's view exists and its progress view is GONE, which marks its first page as
        // handled.
        AppDriver.until("the grid of tab " + index, 5_000, () -> home.fragments.get(index).getView() != null
                && ((MainInnerTabFragment) home.fragments.get(index)).viewBinding.progressVisible.getVisibility() == View.GONE);
        MainInnerTabFragment grid = (MainInnerTabFragment) home.fragments.get(index);
        // At least one row is laid out, so callers can read the adapter and views at once.
        assertNotEquals(0, grid.viewBinding.recyclerView.getChildCount());
        return grid;
    }

    /** Waits for the activity to start the next one and checks it is of the type. */
    private static Intent next(Activity from, Class<?> type) {
        Intent[] next = new Intent[1];
        // The intent is saved inside the lambda because getNextStartedActivity consumes it; a
        // second call would return the next intent or null.
        AppDriver.until("the next activity", 10_000, () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
