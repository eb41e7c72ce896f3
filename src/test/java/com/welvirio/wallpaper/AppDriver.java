/*
 * Helpers that let Robolectric tests act as the Android host. launch resolves the manifest's
 * launcher intent and hands it to start, which builds the activity through the full start-up and
 * then idles; follow does the same for the next intent an activity fired. idle and until
 * interleave real Thread.sleep pauses with 20 ms advances of the paused main looper, so work
 * posted from background threads (network, FTP) can arrive and then run on the main thread.
 * dialogs, texts, find and viewWithText walk the fragment and view trees depth first and skip
 * anything not shown; screenshot composes the window and its showing dialogs into a PNG.
 */
package com.welvirio.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Plays the host's part for the launcher and the job tests: starts activities the way the
 * platform would, runs the main looper in step with the app's background threads, and reads
 * what the screen shows.
 */
public final class AppDriver {

    /**
     * Static helpers only; no instances.
     */
    private AppDriver() {
    }

    /** The activity that the manifest names as launcher, created and shown. */
    public static Activity launch() throws ClassNotFoundException {
        // The package manager's launch intent carries the launcher activity's component, which
        // start turns back into a class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Creates, starts, resumes and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class name is loaded reflectively, and the cast to an Activity type is
        // unchecked.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate and resume and makes the activity visible, so its
        // views are attached and measured.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // A short idle lets callbacks posted during creation run before the caller inspects the
        // screen.
        idle(50);
        return activity;
    }

    /** Follows the next activity that the given one started, or returns null. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start gives null.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Runs the main looper for about the given time, letting background threads work meanwhile. */
    public static void idle(long millis) {
        // Works in 20 ms steps: for millis 50 the loop runs at waited 0, 20 and 40, so it sleeps
        // and advances the looper three times, 60 ms in all; 0 or less does nothing.
        for (long waited = 0; waited < millis; waited += 20) {
            // The real sleep comes first so background threads can post their results before the
            // looper advances.
            pause(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void until(String what, long timeoutMillis, BooleanSupplier condition) {
        // The condition is checked before every step, so one already true returns at once without
        // idling. The timeout counts 20 ms steps, not wall time: with 10 000 the error comes when
        // waited reaches 10 020, after 501 steps, and time spent in the condition itself is not
        // counted.
        for (long waited = 0; !condition.getAsBoolean(); waited += 20) {
            if (waited > timeoutMillis) {
                throw new AssertionError("timed out waiting for " + what);
            }
            pause(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it; the pause ends early and the
            // looper still advances.
            Thread.currentThread().interrupt();
        }
    }

    /** The dialog fragments that are showing in the activity and its fragments. */
    public static List<DialogFragment> dialogs(Activity activity) {
        // Only a FragmentActivity has a support fragment manager, so any other activity yields an
        // empty list.
        List<DialogFragment> found = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            collect(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), found);
        }
        return found;
    }

    /**
     * Depth first: a fragment's own dialog is listed before the dialogs of its children.
     */
    private static void collect(List<Fragment> fragments, List<DialogFragment> found) {
        for (Fragment fragment : fragments) {
            // A dialog fragment counts only while its Dialog exists and is showing; a dismissed
            // one is left out, but its children are still searched.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                found.add((DialogFragment) fragment);
            }
            // Child fragment managers are read only for fragments that are added.
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager().getFragments(), found);
            }
        }
    }

    /** The texts of every shown TextView under the root that is on the screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        addTexts(root, texts);
        return texts;
    }

    private static void addTexts(View view, List<String> texts) {
        // isShown needs this view and all its ancestors visible and attached to a window, so one
        // hidden parent prunes its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and so are views fully clipped off screen, for which
        // getGlobalVisibleRect returns false.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited in index order, which gives the result its layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first shown view of the type under the root that meets the condition, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> condition) {
        // Hidden views and their subtrees are never matched.
        if (!root.isShown()) {
            return null;
        }
        // The root is tested before its children, so an outer match wins over one nested inside
        // it.
        if (type.isInstance(root) && condition.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, condition);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view under the root whose text is the given one. */
    public static View viewWithText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        // contentEquals compares with the CharSequence directly, so styled text matches by its
        // characters; only the exact whole text counts.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window and, centred above it, the showing dialogs into a PNG file. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A window not yet laid out has width or height 0, which createBitmap rejects; the minimum
        // of 1 avoids that.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background first, so transparent parts of the window come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (DialogFragment fragment : dialogs(activity)) {
            Dialog dialog = fragment.getDialog();
            View dialogView = dialog.getWindow().getDecorView();
            // Each dialog first dims everything drawn so far with a translucent black layer; with
            // two dialogs the window is dimmed twice.
            canvas.drawColor(0x66000000);
            canvas.save();
            // Centres the dialog: a 1080 px wide window and an 800 px wide dialog give an x offset
            // of (1080 - 800) / 2 = 140.
            canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            // restore undoes the translation, so the next dialog is centred from the same origin.
            canvas.restore();
        }
        // Creates the directory chain on first use; the result is ignored because an existing
        // directory is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
