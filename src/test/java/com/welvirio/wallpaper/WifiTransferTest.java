/*
 * Covers the Wi-Fi transfer flow end to end. It fakes a connected Wi-Fi, mounted storage,
 * all-files permission and a media provider, opens the local tab's computer list in MainActivity,
 * then uses WIFIActivity2 to start FsService, built here from the intent the click issued because
 * Robolectric only records started services. A real FTPClient uploads two images and a text file
 * over loopback, the test puts the image paths into LocalJobTest.MEDIA and waits for
 * LocalWallpaperFragment to list them. Stopping must close the port, and a later connectivity
 * broadcast must switch the screen to its not-connected state.
 */
package com.welvirio.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.welvirio.wallpaper.ftpPackage.ftpserver.ppareit.ppareit.swiftp.FsService;
import com.welvirio.wallpaper.ui.LocalJobTest;
import com.welvirio.wallpaper.ui.LocalWallpaperFragment;
import com.welvirio.wallpaper.ui.MainActivity;
import com.welvirio.wallpaper.ui.WIFIActivity2;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Wi-Fi transfer: the screen starts the FTP server, a computer uploads images into wpshare/, the
 * local tab lists them under "computer", and stopping closes the port.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTransferTest {

    /** A 1x1 PNG. */
    private static final byte[] IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Test
    public void uploadsReachComputerListAndStopClosesPort() throws Exception {
        // The host reports Wi-Fi connected (its address is this machine's loopback), storage
        // mounted and all-files access granted, and keeps a media index.
        Application app = RuntimeEnvironment.getApplication();
        // One connected TYPE_WIFI NetworkInfo serves as both the active network and the Wi-Fi
        // entry, so the app finds Wi-Fi whichever way it asks.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivityManager = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivityManager).setActiveNetworkInfo(wifi);
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("HomeWifi");
        shadowOf(wifiInfo).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Gives the shadow environment an external directory for the uploads to land in.
        ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // MEDIA is static state shared with LocalJobTest; clearing it keeps entries from earlier
        // tests out of the computer list.
        LocalJobTest.MEDIA.clear();
        // Registers LocalJobTest.MediaProvider under the MediaStore authority, so the app's media
        // queries go to it.
        Robolectric.setupContentProvider(LocalJobTest.MediaProvider.class, MediaStore.AUTHORITY);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The computer tab is opened before any upload, so the fragment has to pick up new files
        // later rather than only on first display.
        main.viewBinding.layLocal.performClick();
        LocalWallpaperFragment local = main.localFragment;
        local.viewBinding.computerTab.performClick();

        WIFIActivity2 screen = Robolectric.buildActivity(WIFIActivity2.class).setup().get();
        assertEquals("启动服务", screen.btnConnectWifi.getText().toString());
        assertEquals("HomeWifi( 网络安全 )", screen.viewBinding.tvWifiName.getText().toString());
        // The address block stays hidden while the server is not running.
        assertEquals(View.GONE, screen.viewBinding.addressLayout.getVisibility());

        screen.btnConnectWifi.performClick();
        // Two seconds of looper time let the click's posted and delayed work run before the
        // started service is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FsService.class.getName(), started.getComponent().getClassName());
        // Runs the service's own create and start path with flags 0 and start id 1; the label and
        // address checks that follow depend on it having started.
        ServiceController<FsService> service = Robolectric.buildService(FsService.class, started).create().startCommand(0, 1);
        assertTrue(FsService.isRunning());
        assertEquals("停止服务", screen.btnConnectWifi.getText().toString());
        assertEquals(View.VISIBLE, screen.viewBinding.addressLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.viewBinding.tvCopy.getVisibility());
        // The port is read from the shown address instead of assumed, and the whole string is then
        // checked with it, so only the port may vary.
        String address = screen.viewBinding.tvAddress.getText().toString();
        URI shown = URI.create(address);
        assertEquals("ftp://127.0.0.1:" + shown.getPort() + "/wpshare/", address);

        screen.viewBinding.tvCopy.performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // The copy button must place the exact shown address on the clipboard.
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        FTPClient client = new FTPClient();
        client.connect(shown.getHost(), shown.getPort());
        assertTrue(client.login(MyApplication.userName, MyApplication.password));
        // Passive mode makes the client open the data connections to the server, which works over
        // loopback.
        client.enterLocalPassiveMode();
        // Binary type keeps the PNG bytes unchanged, which the size check below relies on.
        client.setFileType(FTP.BINARY_FILE_TYPE);
        // The path of the shown address, /wpshare/, must be a directory the server accepts.
        assertTrue(client.changeWorkingDirectory(shown.getPath()));
        // Two pictures and a note, back to back.
        List<String> uploaded = new ArrayList<>();
        for (String name : new String[]{"sunset.png", "lake.png"}) {
            assertTrue(client.storeFile(name, new ByteArrayInputStream(IMAGE)));
            // Where each upload should end up: under wpshare/ in the external storage directory.
            uploaded.add(new File(Environment.getExternalStorageDirectory(), "wpshare/" + name).getAbsolutePath());
        }
        // A non-image file goes up too; it is never added to MEDIA, and the list must still hold
        // exactly two entries.
        assertTrue(client.storeFile("notes.txt", new ByteArrayInputStream(new byte[]{'h', 'i'})));
        client.logout();
        client.disconnect();

        // The host indexes the new pictures, as its media scanner would.
        for (String path : uploaded) {
            // Each file has the full image length, showing both uploads completed before the
            // connection closed.
            assertEquals(IMAGE.length, new File(path).length());
        }
        LocalJobTest.MEDIA.addAll(uploaded);

        // The fragment has to notice the new files on its own, so the test polls for up to ten
        // seconds instead of asking for a reload.
        AppDriver.until("both uploads in the computer list", 10000, () -> local.paths.size() == 2);
        List<String> listed = new ArrayList<>();
        // Only the text before the first '~' of each entry is the path that gets compared.
        local.paths.forEach(entry -> listed.add(entry.split("~")[0]));
        assertTrue(listed.containsAll(uploaded));
        assertEquals(2, local.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, local.viewBinding.contentLayout.getVisibility());

        // The same button stops the server while it runs.
        screen.btnConnectWifi.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(shadowOf(app).getNextStoppedService());
        // The stop request is only recorded, so destroy runs the service's shutdown code here.
        service.destroy();
        assertFalse(FsService.isRunning());
        assertEquals("启动服务", screen.btnConnectWifi.getText().toString());
        assertEquals(View.GONE, screen.viewBinding.addressLayout.getVisibility());
        // A successful connection means the listener survived; ConnectException is the expected
        // outcome.
        try (Socket socket = new Socket(shown.getHost(), shown.getPort())) {
            fail("the FTP port is still open");
        } catch (ConnectException expected) {
            // closed
        }

        // Wi-Fi drops: the screen shows it is not connected.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The broadcast makes the screen re-read the now disconnected network; idle delivers it on
        // the main thread.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未连接", screen.btnConnectWifi.getText().toString());
        assertEquals("WIFI未连接", screen.viewBinding.tvWifiStatus.getText().toString());
    }
}
