/*
 * Drives the search, register and share screens under Robolectric against a WallpaperServer that
 * is started once for the class and whose base URL is published under HttpUtils.SERVER_PROPERTY
 * before any activity is built. Because network replies are delivered from pool threads, every
 * step that waits on the server goes through waitFor, which keeps running the main looper until a
 * condition holds. The helpers search, itemAt and clickDialogYes wrap that polling for typing a
 * keyword, reaching a list row and confirming the shared PublicDialog. The server and whatever the
 * screens store, such as search history and the cached user, outlive single activity instances
 * within the run.
 */
package com.welvirio.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.server.WallpaperServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The search, register and share screens against the server stand-in. Native graphics, so the
 * QR code's bitmap holds real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensJobTest {

    /**
     * Shared by every test in the class, so anything the tests register on it stays there until
     * stopServer runs after the last test.
     */
    private static WallpaperServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 is passed, so the address is never fixed here; it is read back from getBaseUrl.
        server = WallpaperServer.start(0);
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void searchPagesResultsAndKeepsHistory() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // No keyword has been kept yet in this run, so the history section starts hidden.
        assertEquals(View.GONE, search.viewBinding.historyLayout.getVisibility());

        // An empty keyword is refused with a toast.
        search.viewBinding.tvSearch.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // 7 wallpapers are landscapes: pages of 3, 3 and 1.
        search.pageSize = 3;
        // pageSize is set before the first search, so the first page already holds 3 items.
        search("风景", search);
        assertEquals(3, search.adapter.getItemCount());
        // Each load-more appends the next page: 3 + 3 gives 6, and the last page adds 1 for 7. The
        // reply arrives off the main thread, hence the polling.
        search.onLoadMore(search.viewBinding.refreshLayout);
        waitFor(() -> search.adapter.getItemCount() == 6);
        search.onLoadMore(search.viewBinding.refreshLayout);
        waitFor(() -> search.adapter.getItemCount() == 7);
        // Robolectric records the started activity instead of launching it, so the preview screen
        // is checked through getNextStartedActivity.
        itemAt(search.viewBinding.recyclerView, 0).performClick();
        assertEquals(PreviewActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // A new keyword replaces the results instead of appending: 3 items, not 10.
        search("动物", search);
        assertEquals(3, search.adapter.getItemCount());
        // A keyword with no match hides the list and shows the empty-data view.
        search("没有这种壁纸", search);
        assertEquals(View.VISIBLE, search.viewBinding.tvNoData.getVisibility());
        assertEquals(View.GONE, search.viewBinding.refreshLayout.getVisibility());

        // A new screen shows the kept keywords, newest first; tapping one searches it again.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        again.pageSize = 3;
        // The keywords were kept beyond the first screen, so a fresh one shows them.
        assertEquals(View.VISIBLE, again.viewBinding.historyLayout.getVisibility());
        assertEquals(List.of("没有这种壁纸", "动物", "风景"), historyNames(again));
        // Position 2 holds the oldest keyword, 风景. Tapping it fills the box and loads its first
        // page of 3.
        itemAt(again.viewBinding.historyRecyclerView, 2).performClick();
        waitFor(() -> again.viewBinding.progressVisible.getVisibility() == View.GONE);
        assertEquals("风景", again.viewBinding.etSearch.getText().toString());
        assertEquals(3, again.adapter.getItemCount());
        // After the box is cleared the history is read again, and 风景 now comes first: a repeated
        // keyword moves to the front instead of being listed twice.
        again.viewBinding.etSearch.setText("");
        assertEquals(List.of("风景", "没有这种壁纸", "动物"), historyNames(again));

        // Clearing asks for confirmation in a PublicDialog, which clickDialogYes accepts.
        again.viewBinding.ivClear.performClick();
        clickDialogYes(again);
        assertEquals(View.GONE, again.viewBinding.historyLayout.getVisibility());
        // A further fresh screen shows that the clearing was stored and not only hidden.
        SearchActivity cleared = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(historyNames(cleared).isEmpty());
    }

    @Test
    public void registerLogsInAndTakenNameIsRefused() {
        // The controller is kept so the login screen's lifecycle can be stepped alongside the
        // register screen's.
        ActivityController<LoginDH19Activity> loginController = Robolectric.buildActivity(LoginDH19Activity.class).setup();
        LoginDH19Activity login = loginController.get();
        login.viewBinding.registerButton.performClick();
        // The intent that was recorded is reused to build the register screen.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterDH19Activity.class.getName(), intent.getComponent().getClassName());

        // A time-based suffix keeps the name new, so this registration succeeds and the later
        // attempt meets it as taken.
        String name = "user" + System.nanoTime();
        // Lifecycle in the platform's order: the login screen is stopped behind the register
        // screen, and in front again before the register screen is destroyed.
        ActivityController<RegisterDH19Activity> registerController = Robolectric.buildActivity(RegisterDH19Activity.class, intent).create().start();
        loginController.pause();
        registerController.resume().visible();
        loginController.stop();
        RegisterDH19Activity register = registerController.get();
        register.viewBinding.usernameInput.setText(name);
        register.viewBinding.passwordInput.setText("secret1");
        register.findViewById(R.id.tvClickYes).performClick();
        // Without the agreement only the reminder dialog appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(register.getSupportFragmentManager().findFragmentByTag("PublicDialog"));
        assertFalse(register.isFinishing());

        register.viewBinding.agreementCheck.performClick();
        register.findViewById(R.id.tvClickYes).performClick();
        // Registration completes asynchronously; on success the register screen finishes itself.
        waitFor(register::isFinishing);
        registerController.pause();
        loginController.restart().resume();
        registerController.stop().destroy();
        // The login screen finishes as well, and the cached credentials carry the new name.
        waitFor(login::isFinishing);
        assertEquals(name, CacheUtils.getUserPassword().getUserName());

        RegisterDH19Activity taken = Robolectric.buildActivity(RegisterDH19Activity.class).setup().get();
        taken.viewBinding.usernameInput.setText(name);
        taken.viewBinding.passwordInput.setText("other2");
        // Tapping the label accepts the agreement too; without that, only the reminder dialog
        // would appear and no request would be sent.
        taken.viewBinding.agreementLabel.performClick();
        taken.findViewById(R.id.tvClickYes).performClick();
        // The server refuses the duplicate name, its message comes back as a toast, and the screen
        // stays open.
        waitFor(() -> "用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(taken.isFinishing());
    }

    @Test
    public void shareShowsQrOfDownloadAddress() throws Exception {
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        // The same download address is expected both inside the QR code and in the shared text.
        String url = share.getString(R.string.download_url);
        assertEquals("分享应用", ((TextView) share.findViewById(R.id.mTitle)).getText().toString());

        Bitmap qr = ((BitmapDrawable) share.viewBinding.ivIcon.getDrawable()).getBitmap();
        // getPixels fills the array row by row with a stride of the width, so a 300×300 bitmap
        // would give 90000 ARGB ints.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader. This only
        // works because native graphics give the bitmap real pixels.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(url, new QRCodeReader().decode(image).getText());
        // The app icon sits in the middle.
        Bitmap icon = BitmapFactory.decodeResource(share.getResources(), share.getApplicationInfo().icon);
        // Only the two centre pixels are compared, so the check holds when the icon's middle
        // colour is drawn unchanged at the QR code's middle.
        assertEquals(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), qr.getPixel(qr.getWidth() / 2, qr.getHeight() / 2));

        // The share button starts a chooser whose wrapped ACTION_SEND intent carries the address
        // as text.
        share.findViewById(R.id.tvClickYes).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void search(String keyword, SearchActivity activity) {
        activity.viewBinding.etSearch.setText(keyword);
        activity.viewBinding.tvSearch.performClick();
        // The progress view going back to GONE is taken as the end of the request.
        waitFor(() -> activity.viewBinding.progressVisible.getVisibility() == View.GONE);
    }

    private static List<String> historyNames(SearchActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.historyAdapter.getItemCount(); i++) {
            // Names are read in the adapter's order, which is the order shown on screen.
            names.add(activity.historyAdapter.getItems().get(i).getName());
        }
        return names;
    }

    private static View itemAt(RecyclerView recyclerView, int position) {
        // A view holder exists only after layout, which can come after the data reply, so the
        // lookup is polled before it is used.
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickDialogYes(FragmentActivity activity) {
        // Idling before the lookup lets the dialog's fragment transaction commit; idling after
        // lets the click's effects run.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PublicDialog");
        dialog.requireView().findViewById(R.id.tvClickYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, letting its clock move on, until the condition holds; network replies
     * arrive from pool threads.
     */
    private static void waitFor(BooleanSupplier condition) {
        // Real time, not the looper clock: the deadline is 15 seconds of wall time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            // idleFor also moves Robolectric's clock 50 ms forward, so delayed main-thread tasks
            // run. The 20 ms sleep gives pool threads real time to post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // BooleanSupplier-driven waitFor declares no checked exceptions, so an interrupt
                // is rethrown unchecked and fails the test.
                throw new RuntimeException(e);
            }
        }
    }
}
