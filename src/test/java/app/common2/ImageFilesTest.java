/*
 * Robolectric tests with native graphics that write real files under the emulated external storage
 * and decode them back. One test also serves a fake MediaStore table through a registered
 * ContentProvider. They check that BitmapUtil reads a file back at its size and colour and returns
 * null for a missing one, and that a captured view saved through ImageSaver is a screen-sized JPEG
 * under Pictures. They also check that FileLoaderHelper groups image rows into directories by
 * bucket. Colours are compared per channel within a tolerance, since JPEG loses some detail.
 */
package app.common2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.welvirio.wallpaper.AppDriver;
import com.welvirio.wallpaper.entity.beans.Directory;
import com.welvirio.wallpaper.entity.beans.ImageFile;

import file.picker.FileLoaderHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The image-file rules the import, download and Wi-Fi jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFilesTest {

    @Test
    public void pickedImageFileIsReadBack() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // A flat colour survives JPEG with only a small drift, which assertColorNear allows.
        photo.eraseColor(Color.rgb(200, 30, 40));
        File picked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_1.jpg");
        // The Camera folder must exist before FileOutputStream can create the file.
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Quality 100 keeps the colour drift small.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }

        Bitmap loaded = BitmapUtil.loadBitmap(picked.getAbsolutePath());

        assertEquals(60, loaded.getWidth());
        assertEquals(40, loaded.getHeight());
        // Checks the centre pixel of the 60 by 40 image.
        assertColorNear(Color.rgb(200, 30, 40), loaded.getPixel(30, 20));
        // A missing file yields null rather than an exception.
        assertNull(BitmapUtil.loadBitmap(new File(picked.getParentFile(), "gone.jpg").getAbsolutePath()));
    }

    @Test
    public void savedCaptureLandsAsJpegInGalleryFolder() throws Exception {
        // setup takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The frame is never attached or measured, yet the capture comes out screen-sized, as
        // checked below.
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.BLUE);
        Bitmap capture = BitmapUtil.captureView(frame, activity);
        File file = BitmapUtil.createGalleryImageFile(activity);
        // A one-element array lets the lambda record the result.
        boolean[] saved = new boolean[1];

        // The assertion right after this assumes the callback has run by the time save returns.
        ImageSaver.save(capture, file, success -> saved[0] = success);

        assertTrue(saved[0]);
        // The grandparent is Pictures, so the file sits one folder below it.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                file.getParentFile().getParentFile());
        assertTrue(file.getName().startsWith("WIDTH_HEIGHT_IMG_") && file.getName().endsWith(".jpg"));
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(3, in.read(head));
        }
        // The first three bytes must match a JPEG file's signature.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, head);
        Bitmap back = BitmapFactory.decodeFile(file.getAbsolutePath());
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // The saved image takes the screen's size, not the unmeasured frame's.
        assertEquals(screenWidth, back.getWidth());
        assertEquals(screenHeight, back.getHeight());
        assertColorNear(Color.BLUE, back.getPixel(screenWidth / 2, screenHeight / 2));
    }

    @Test
    public void mediaStoreRowsOfOneFolderComeBackAsOneDirectory() {
        // Registers MediaProvider under the MediaStore authority, so the loader's query reaches
        // it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Directory<ImageFile>> folders = new ArrayList<>();
        boolean[] loaded = new boolean[1];

        // The result arrives in a callback, which fills folders and flips loaded.
        FileLoaderHelper.loadFiles(activity, result -> {
            folders.addAll(result);
            loaded[0] = true;
        });
        // Nothing below reads folders until loaded[0] has become true.
        AppDriver.until("the device images", 5000, () -> loaded[0]);

        // Bucket 11 forms one folder and bucket 22 another, so three rows give two directories.
        // Camera comes first because its first row leads the table.
        assertEquals(2, folders.size());
        List<ImageFile> camera = folders.get(0).getFiles();
        assertEquals(2, camera.size());
        assertEquals("/storage/emulated/0/DCIM/Camera/a.jpg", camera.get(0).getPath());
        // The name comes from the TITLE column.
        assertEquals("c", camera.get(1).getName());
        assertEquals("Camera", camera.get(1).getBucketName());
        assertEquals(1, folders.get(1).getFiles().size());
        assertEquals("Screenshots", folders.get(1).getFiles().get(0).getBucketName());
    }

    private static void assertColorNear(int expected, int actual) {
        // Each channel may differ by at most 7. The failure message shows the actual colour in
        // hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    /**
     * The device's image table: two photos in DCIM/Camera around a screenshot, answered in
     * whatever columns the query asks for.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Shared by every query and filled once by the static block below.
         */
        private static final List<Map<String, Object>> ROWS = new ArrayList<>();

        static {
            ROWS.add(row(1, "a", "/storage/emulated/0/DCIM/Camera/a.jpg", "11", "Camera"));
            ROWS.add(row(2, "b", "/storage/emulated/0/Pictures/Screenshots/b.png", "22", "Screenshots"));
            ROWS.add(row(3, "c", "/storage/emulated/0/DCIM/Camera/c.jpg", "11", "Camera"));
        }

        /**
         * SIZE is 1024 times the id, and DATE_ADDED falls by one as the id rises. Id 1 is
         * therefore the newest, so table order already matches the loader's newest-first sort.
         */
        private static Map<String, Object> row(long id, String title, String path, String bucketId, String bucketName) {
            Map<String, Object> row = new HashMap<>();
            row.put(MediaStore.Images.Media._ID, id);
            row.put(MediaStore.Images.Media.TITLE, title);
            row.put(MediaStore.Images.Media.DATA, path);
            row.put(MediaStore.Images.Media.SIZE, 1024L * id);
            row.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
            row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucketName);
            row.put(MediaStore.Images.Media.DATE_ADDED, 1700000000L - id);
            row.put(MediaStore.Images.Media.ORIENTATION, 0);
            return row;
        }

        @Override
        public boolean onCreate() {
            // true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Columns follow the projection, so rows match whatever the query asks for. A column
            // missing from a row comes back as null. sortOrder is ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any other uri gets an empty cursor with the same columns.
            if (MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
                for (Map<String, Object> row : ROWS) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write methods do nothing, since the tests only query.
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
