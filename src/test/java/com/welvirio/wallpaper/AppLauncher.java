/*
 * Runs the app end to end under Robolectric with native graphics, so the screenshots show real
 * drawing. It makes sure a WallpaperServer answers at the configured address, launches the splash
 * activity, accepts the privacy dialog, follows the intent to the home screen and waits until its
 * first grid has images. show prints each stage and writes target/screenshots/stepN.png, with the
 * step counter numbering the files in order. A server started here is stopped in the finally
 * block; one that was already running is left alone.
 */
package com.welvirio.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.server.WallpaperServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.List;

/**
 * Starts the app in its host, as its user would: `mvn -q test -Dtest=AppLauncher` (README).
 * Starts the wallpaper server stand-in unless one answers at the configured address, launches the
 * manifest's launcher activity, agrees to the privacy dialog (the host has no user to tap it), and
 * lets the app reach the home screen by itself. Prints each step and writes a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Counts show calls; JUnit makes a new instance per test, so the first screenshot is always
     * step1.
     */
    private int step;

    @Test
    public void launch() throws Exception {
        WallpaperServer server = startServerIfNeeded();
        try {
            Activity splash = AppDriver.launch();
            // The splash screen shows the dialog asynchronously, so the test polls instead of
            // checking once.
            AppDriver.until("the privacy dialog", 10_000, () -> !AppDriver.dialogs(splash).isEmpty());
            show(splash);

            DialogFragment privacy = AppDriver.dialogs(splash).get(0);
            // The confirm button lives in the dialog's own window, not in the activity's view
            // tree, so it is looked up there.
            privacy.getDialog().getWindow().getDecorView().findViewById(R.id.tvClickYes).performClick();
            // A one-element array lets the lambda keep the intent it consumed, because
            // getNextStartedActivity removes it and it cannot be read twice.
            Intent[] next = new Intent[1];
            AppDriver.until("the home screen to be started", 15_000,
                    () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
            Activity main = AppDriver.start(next[0]);
            // Ready means at least one iv_icon image is shown and none of the shown ones is still
            // without a drawable, so it waits for every visible cell to load, not just the first.
            AppDriver.until("the first category's wallpapers", 15_000,
                    () -> AppDriver.find(main.getWindow().getDecorView(), ImageView.class, cell -> cell.getId() == R.id.iv_icon) != null
                            && AppDriver.find(main.getWindow().getDecorView(), ImageView.class, cell -> cell.getId() == R.id.iv_icon && cell.getDrawable() == null) == null);
            show(main);
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    /** Prints the activity, the dialog and the visible texts, and writes a screenshot. */
    private void show(Activity activity) throws Exception {
        step++;
        List<DialogFragment> dialogs = AppDriver.dialogs(activity);
        System.out.println("== step " + step);
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("dialog:   " + (dialogs.isEmpty() ? "none" : dialogs.get(0).getClass().getName()));
        for (DialogFragment dialog : dialogs) {
            System.out.println("dialog texts: " + AppDriver.texts(dialog.getDialog().getWindow().getDecorView()));
        }
        System.out.println("texts:    " + AppDriver.texts(activity.getWindow().getDecorView()));
        File file = AppDriver.screenshot(activity, new File("target/screenshots/step" + step + ".png"));
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static WallpaperServer startServerIfNeeded() throws Exception {
        // The address comes from the same system property HttpUtils reads, with its default as
        // fallback, so the app and this check point at the same server.
        URI address = URI.create(System.getProperty(HttpUtils.SERVER_PROPERTY, HttpUtils.DEFAULT_SERVER));
        try (Socket socket = new Socket()) {
            // A connection within one second means a server already listens; null tells launch not
            // to stop it.
            socket.connect(new InetSocketAddress(address.getHost(), address.getPort()), 1000);
            System.out.println("wallpaper server already answers at " + address);
            return null;
        } catch (java.io.IOException notRunning) {
            // Only the port of the address is used; the server is started locally on that port.
            WallpaperServer server = WallpaperServer.start(address.getPort());
            System.out.println("wallpaper server started at " + server.getBaseUrl());
            return server;
        }
    }
}
