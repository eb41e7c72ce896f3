/*
 * Shows a locally stored image as a wallpaper preview and lets the user set it as the home-screen
 * wallpaper, mark it as a favourite, or save a copy to the gallery. The intent extras fill mPath
 * and mFlagExistDown. init then restores the favourite state from MMKV, wires the click listeners,
 * blurs the image into two background views and sizes two preview views. Favourites and downloads
 * are both kept in MMKV as string sets of path-plus-time-suffix entries, each with a WallPaperVO
 * stored under the path joined to the set key. The fields mFile, fullScreen and flagIsCollect are
 * shared between init and the listeners. The network helpers load an image into a Bitmap or a
 * temporary JPEG on a new thread and report back through ImageLoadCallback.
 */
package com.welvirio.wallpaper.ui;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.widget.layout.base.utils.DensityUtil;
import app.common2.BitmapUtil;
import app.common2.ImageSaver;
import app.common2.BlurUtil;
import app.common2.WallPaperStore;
import app.common2.ToastUtils;
import app.common2.DeviceUtils;

import com.hongmu.bizhidaquan.R;
import com.tencent.mmkv.MMKV;
import com.welvirio.wallpaper.MyApplication;
import com.welvirio.wallpaper.databinding.ActivityLocalImagePortBinding;
import com.welvirio.wallpaper.net.AppExecutors;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class LocalImageImportActivity extends BaseActivity<ActivityLocalImagePortBinding> {
    /**
     * Picks the target in setWallpaper: 1 uses the plain setBitmap call, and any other value sets
     * only the lock screen. The wallpaper button resets it to 1 before each call.
     */
    private int mWallpaperTarget = 1;

    /**
     * May carry a "~" suffix after the real path, which getPathImg strips off.
     */
    public String mPath;
    /**
     * Stays null until the first real download creates a gallery file. Once set, favourites and
     * downloads are recorded under its path instead of mPath.
     */
    public File mFile;
    /**
     * Comes from the intent and defaults to 0. A nonzero value makes the download button only
     * report success, without writing anything.
     */
    public int mFlagExistDown;
    public MMKV mmkv = MMKV.defaultMMKV();
    /**
     * Mirrors whether the image is a favourite. init sets it from the stored set, and the
     * favourite button toggles it.
     */
    public boolean flagIsCollect;
    /**
     * Set near the end of init when the image is shown at full screen size. It switches the
     * wallpaper and download buttons to use the original file instead of a view capture.
     */
    public boolean fullScreen;

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_image_port;
    }

    /**
     * Packs the two extras under the same keys that init reads back.
     */
    public static void startIntent(Context context, String mPath, int mFlagExistDown) {
        Intent starter = new Intent(context, LocalImageImportActivity.class);
        starter.putExtra("mPath", mPath);
        starter.putExtra("mFlagExistDown", mFlagExistDown);
        context.startActivity(starter);
    }

    /**
     * Keeps only the part before the first "~". For example, "/sdcard/a.jpg~123" gives
     * "/sdcard/a.jpg", and a path without "~" is returned unchanged.
     */
    public String getPathImg() {
        String path = mPath;
        if (mPath.contains("~")) {
            String[] splits = mPath.split("~");
            path = splits[0];
        }
        return path;
    }

    @Override
    public void init() {
        // Extras that are absent leave mPath unset and mFlagExistDown at 0.
        if (null != getIntent()) {
            mPath = getIntent().getStringExtra("mPath");
            mFlagExistDown = getIntent().getIntExtra("mFlagExistDown", 0);
        }
        // Favourite entries are stored as path plus a time suffix, so a match is on the path and
        // its "~" rather than equality. The image also counts as a favourite only while its file
        // still exists.
        Set<String> mSet = mmkv.decodeStringSet("STR_SET_KEY");
        if (null != mSet && mSet.size() > 0) {
            for (String entry : mSet) {
                try {
                    // Appending "~" to the prefix stops "/a.jpg" from matching an entry such as
                    // "/a.jpg2~...". The try block keeps one bad entry from ending the loop.
                    if (entry.startsWith(getPathImg() + "~") && new File(getPathImg()).exists()) {
                        flagIsCollect = true;
                        viewBinding.collectImage.setImageResource(R.mipmap.collectimgs);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Tapping the image leaves preview mode, which clickYlLayout enters, by showing the title
        // and controls again and hiding visible3Layout.
        viewBinding.bigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewBinding.visiblesLayout.getVisibility() == View.GONE) {
                    viewBinding.titleText.setVisibility(View.VISIBLE);
                    viewBinding.visiblesLayout.setVisibility(View.VISIBLE);
                    viewBinding.visible3Layout.setVisibility(View.GONE);
                }
            }
        });
        // In preview mode the first tap only restores the controls. A tap while the controls are
        // visible closes the screen.
        viewBinding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewBinding.visiblesLayout.getVisibility() == View.GONE) {
                    viewBinding.titleText.setVisibility(View.VISIBLE);
                    viewBinding.visiblesLayout.setVisibility(View.VISIBLE);
                    viewBinding.visible3Layout.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
        // Sets the home-screen wallpaper. Sending the work as a message to the main looper lets
        // the click return first, so the loading dialog can appear before the capture and
        // setBitmap run on the main thread.
        viewBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadDialog(true, "设置桌面壁纸中...");
                try {
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            hideLoadDialog();
                            Bitmap wallpaper = null;
                            try {
                                // When fullScreen is set the preview already fills the screen, so the
                                // original file is used. Otherwise the composed preview frame is
                                // captured instead.
                                if (fullScreen) {
                                    wallpaper = BitmapUtil.loadBitmap(getPathImg());
                                } else {
                                    // Captures the composed preview frame through getBitmap rather
                                    // than decoding the file.
                                    wallpaper = getBitmap();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (null != wallpaper) {
                                mWallpaperTarget = 1;
                                // setWallpaper shows its own success or failure toast. The toast
                                // below is shown after it returns.
                                setWallpaper(wallpaper);
                                ToastUtils.showShortToast(LocalImageImportActivity.this, "已设为桌面壁纸");
                            } else {
                                ToastUtils.showShortToast(LocalImageImportActivity.this, "图片加载失败,设置未成功~");
                            }
                        }
                    }.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewBinding.collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Favouriting needs a signed-in user. An empty user name opens the login screen
                // and leaves the favourite state unchanged.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(LocalImageImportActivity.this, LoginDH19Activity.class));
                    return;
                }
                // Marks the shared collection as not loaded, because the favourite set is about to
                // change.
                MyApplication.getInstance().collectionLoaded = false;
                if (!flagIsCollect) {
                    flagIsCollect = true;
                    Set<String> mSet = mmkv.decodeStringSet("STR_SET_KEY");
                    if (null == mSet) {
                        mSet = new HashSet<>();
                    }

                    // Removes every entry containing either path before adding the new one, so the
                    // image keeps a single entry. The new entry and the WallPaperVO key both use
                    // mFile when a gallery copy exists, and the stripped path otherwise.
                    WallPaperStore.removeEntriesContaining(mSet, getPathImg());
                    if (null != mFile) {
                        WallPaperStore.removeEntriesContaining(mSet, mFile.getAbsolutePath());
                    }
                    if (null != mFile) {
                        mSet.add(mFile.getAbsolutePath() + WallPaperStore.makeTimeSuffix());
                    } else {
                        mSet.add(getPathImg() + WallPaperStore.makeTimeSuffix());
                    }

                    // Re-encodes the set so the change is stored in MMKV.
                    mmkv.encode("STR_SET_KEY", mSet);
                    WallPaperVO mWallPaperVO = new WallPaperVO();
                    if (null != mFile) {
                        mWallPaperVO.setId(mFile.getAbsolutePath());
                    } else {
                        mWallPaperVO.setId(getPathImg());
                    }
                    mWallPaperVO.setLocalImg(true);
                    if (null != mFile) {
                        mmkv.encode(mFile.getAbsolutePath() + "STR_SET_KEY", mWallPaperVO);
                    } else {
                        mmkv.encode(getPathImg() + "STR_SET_KEY", mWallPaperVO);
                    }
                    ToastUtils.showShortToast(LocalImageImportActivity.this, "已收藏");
                    viewBinding.collectImage.setImageResource(R.mipmap.collectimgs);
                } else {
                    // Removes the set entries and the WallPaperVO keys for both possible paths,
                    // because the favourite may have been saved under either one.
                    flagIsCollect = false;
                    Set<String> mSet = mmkv.decodeStringSet("STR_SET_KEY");
                    if (null != mSet) {
                        WallPaperStore.removeEntriesContaining(mSet, getPathImg());
                        if (null != mFile) {
                            WallPaperStore.removeEntriesContaining(mSet, mFile.getAbsolutePath());
                        }
                    }
                    mmkv.encode("STR_SET_KEY", mSet);
                    mmkv.remove(getPathImg() + "STR_SET_KEY");
                    if (null != mFile) {
                        mmkv.remove(mFile.getAbsolutePath() + "STR_SET_KEY");
                    }
                    ToastUtils.showShortToast(LocalImageImportActivity.this, "已取消收藏");
                    viewBinding.collectImage.setImageResource(R.mipmap.collectimg);
                }
            }
        });

        // Enters preview mode by hiding the title and controls and showing visible3Layout.
        viewBinding.clickYlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.titleText.setVisibility(View.GONE);
                viewBinding.visiblesLayout.setVisibility(View.GONE);
                viewBinding.visible3Layout.setVisibility(View.VISIBLE);
            }
        });

        // Handles the download button in one of three ways: record the original file, capture and
        // save once, or only report success.
        viewBinding.downLayout.setOnClickListener(new View.OnClickListener() {

            // Runs on the network IO executor. ImageSaver writes the bitmap to mFile and reports
            // whether it succeeded. On success the file is added to the download set with its
            // WallPaperVO and handed to the media scanner.
            private void saveBitmap(Bitmap bitmap) {
                try {
                    ImageSaver.save(bitmap, mFile, new ImageSaver.SaveCallback() {
                        @Override
                        public void onSaved(boolean success) {

                            if (success) {
                                // The bitmap is recycled only after a successful save.
                                bitmap.recycle();
                                Set<String> mSet = mmkv.decodeStringSet("STR_SET_KEY_FILE");
                                if (null == mSet) {
                                    mSet = new HashSet<>();
                                }
                                mSet.add(mFile.getAbsolutePath() + WallPaperStore.makeTimeSuffix());
                                mmkv.encode("STR_SET_KEY_FILE", mSet);

                                WallPaperVO mWallPaperVO = new WallPaperVO();
                                mWallPaperVO.setId(mFile.getAbsolutePath());
                                mWallPaperVO.setLocalImg(true);
                                mmkv.encode(mFile.getAbsolutePath() + "STR_SET_KEY_FILE", mWallPaperVO);

                                // On Q and above a scan broadcast is sent for the file URI. Older
                                // versions scan through MediaScannerConnection as image/jpeg, with
                                // an empty completion callback.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mFile.getAbsolutePath())));
                                } else {
                                    MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{
                                            mFile.getAbsolutePath()
                                    }, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String s, Uri uri) {

                                        }
                                    });
                                }
                                // A Handler on the main looper moves the toast and the dialog
                                // dismissal to the main thread.
                                new Handler(Looper.getMainLooper()) {
                                    @Override
                                    public void handleMessage(@NonNull Message msg) {
                                        super.handleMessage(msg);
                                        ToastUtils.showShortToast(LocalImageImportActivity.this, "已下载到相册");
                                        hideLoadDialog();
                                    }
                                }.sendEmptyMessage(1);
                            } else {
                                new Handler(Looper.getMainLooper()) {
                                    @Override
                                    public void handleMessage(@NonNull Message msg) {
                                        super.handleMessage(msg);
                                        ToastUtils.showShortToast(LocalImageImportActivity.this, "下载图片失败~");
                                        hideLoadDialog();
                                    }
                                }.sendEmptyMessage(1);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClick(View view) {
                // A full-screen image is recorded in the download set under its own stripped path,
                // with a WallPaperVO, and no new file is written.
                if (fullScreen) {
                    Set<String> mSet = mmkv.decodeStringSet("STR_SET_KEY_FILE");
                    if (null == mSet) {
                        mSet = new HashSet<>();
                    }
                    mSet.add(getPathImg() + WallPaperStore.makeTimeSuffix());
                    mmkv.encode("STR_SET_KEY_FILE", mSet);

                    WallPaperVO mWallPaperVO = new WallPaperVO();
                    mWallPaperVO.setId(getPathImg());
                    mWallPaperVO.setLocalImg(true);
                    mmkv.encode(getPathImg() + "STR_SET_KEY_FILE", mWallPaperVO);
                    ToastUtils.showShortToast(LocalImageImportActivity.this, "已下载到相册");
                    hideLoadDialog();
                } else if (null == mFile && mFlagExistDown == 0) {
                    showLoadDialog(true, "正在下载...");
                    final Bitmap bitmap = getBitmap();
                    mFile = BitmapUtil.createGalleryImageFile(LocalImageImportActivity.this);
                    AppExecutors.runNetworkIO(() -> saveBitmap(bitmap));
                } else {
                    // Reached when mFile already exists or mFlagExistDown is nonzero. It only
                    // shows the success toast and dismisses the dialog.
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            ToastUtils.showShortToast(LocalImageImportActivity.this, "已下载到相册");
                            hideLoadDialog();
                        }
                    }.sendEmptyMessage(1);
                }
            }
        });
        // The file is decoded three times here: once for each blurred background and once for the
        // preview bitmap.
        final int blurRadius = 1;
        BlurUtil.blur(this, BitmapUtil.loadBitmap(getPathImg()), viewBinding.bigImage, blurRadius);
        BlurUtil.blur(this, BitmapUtil.loadBitmap(getPathImg()), viewBinding.bigImage2, blurRadius);

        Bitmap bitmap = BitmapUtil.loadBitmap(getPathImg());
        // A file deleted or not decodable since it was listed leaves nothing to show.
        if (bitmap == null) {
            ToastUtils.showShortToast(this, "图片加载失败");
            finish();
            return;
        }
        // These display sizes are used only for the fitted case. The full-screen case uses
        // MyApplication's screen size instead.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // screen-sized, tagged or tall images are shown at full screen size
        if ((bitmap.getWidth() == MyApplication.screenWidth && bitmap.getHeight() == MyApplication.screenHeight) || mPath.contains("WIDTH_HEIGHT_IMG_") || Float.parseFloat(bitmap.getHeight() + "") / Float.parseFloat(bitmap.getWidth() + "") > 2f) {
            // A 1080x2400 bitmap gives 2400/1080 ≈ 2.22, which is above 2, so it is shown full
            // screen. A 1080x1920 bitmap gives 1.78 and is fitted unless it matches the screen
            // size exactly or its path carries the tag.
            fullScreen = true;
            viewBinding.thumbnailImage.getLayoutParams().width = MyApplication.screenWidth;
            viewBinding.thumbnailImage.getLayoutParams().height = MyApplication.screenHeight;
            viewBinding.thumbnailImage.setImageBitmap(bitmap);
            viewBinding.thumbnailImage2.getLayoutParams().width = MyApplication.screenWidth;
            viewBinding.thumbnailImage2.getLayoutParams().height = MyApplication.screenHeight;
        } else {
            // The box passed in is the screen size reduced by 150dp in each dimension. The
            // returned size[0] and size[1] set the width and height of both preview views.
            Float[] size = DeviceUtils.computeScaledSize(this, screenWidth - DensityUtil.dpToPx(150.0F), screenHeight - DensityUtil.dpToPx(150.0F), bitmap);
            viewBinding.thumbnailImage.getLayoutParams().width = size[0].intValue();
            viewBinding.thumbnailImage.getLayoutParams().height = size[1].intValue();
            viewBinding.thumbnailImage.setImageBitmap(bitmap);
            viewBinding.thumbnailImage2.getLayoutParams().width = size[0].intValue();
            viewBinding.thumbnailImage2.getLayoutParams().height = size[1].intValue();
        }
        // Both branches give the second preview the same bitmap.
        viewBinding.thumbnailImage2.setImageBitmap(bitmap);


        // Only the part after the space is kept, the HH:mm time such as "14:05", which is shown in
        // timeText.
        String date = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").
                format(new Date());
        viewBinding.timeText.setText(date.split(" ")[1]);
    }

    /**
     * Captures rootBitmap2Frame into a bitmap, so the wallpaper and the saved copy match the
     * composed preview and not the raw file.
     */
    private Bitmap getBitmap() {
        return BitmapUtil.captureView(viewBinding.rootBitmap2Frame, this);
    }


    /**
     * fetchBitmap always passes tag 1. Both methods are called on the background thread that did
     * the work.
     */
    public interface ImageLoadCallback {
        void onBitmapLoaded(Bitmap bitmap, int tag);

        void onFileLoaded(File file);
    }

    /**
     * Opens a plain connection on a new thread and decodes the stream. The callback gets null for
     * a malformed URL, for any exception, or when decodeStream cannot decode the data.
     */
    public void fetchBitmap(String urls, ImageLoadCallback onResult) {
        new Thread(() -> {
            URL url = null;
            try {
                url = new URL(urls);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                onResult.onBitmapLoaded(null, 1);
                return;
            }
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                onResult.onBitmapLoaded(bitmap, 1);
            } catch (Exception e) {
                e.printStackTrace();
                onResult.onBitmapLoaded(null, 1);
            }
        }).start();
    }

    /**
     * Does the same work as downloadToFile on a new thread, with the callback run on that thread.
     */
    public void fetchFile(String urls, ImageLoadCallback onResult) {
        new Thread(() -> downloadToFile(urls, onResult)).start();
    }

    /**
     * Decodes the download and re-encodes it as a JPEG at quality 90 into a temporary file. A
     * failed decode is turned into an IOException so that the catch reports a null file.
     */
    private void downloadToFile(String urls, ImageLoadCallback onResult) {
        URL url = null;
        try {
            url = new URL(urls);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            onResult.onFileLoaded(null);
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            if (bitmap == null) throw new IOException("undecodable image");
            File file = BitmapUtil.createTempImageFile(this);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
            onResult.onFileLoaded(file);
        } catch (Exception e) {
            e.printStackTrace();
            onResult.onFileLoaded(null);
        }
    }

    /**
     * Hands a file to the media scanner the same way saveBitmap does: a broadcast on Q and above,
     * and MediaScannerConnection below that. Any exception is logged and not rethrown.
     */
    private void refresh(File imageFile) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile.getAbsolutePath())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{
                        imageFile.getAbsolutePath()
                }, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String s, Uri uri) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Target 1 sets the wallpaper with the plain setBitmap call and shows a success toast. Any
     * other target sets only the lock screen, with no crop and backup allowed, and its errors are
     * only logged. The failure toast therefore follows only an IOException from the target 1 path.
     */
    @Override
    public void setWallpaper(Bitmap bitmap) {

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(LocalImageImportActivity.this);
        try {
            if (mWallpaperTarget == 1) {
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(LocalImageImportActivity.this, "壁纸设置成功", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(LocalImageImportActivity.this, "壁纸设置失败", Toast.LENGTH_SHORT).show();
        }
    }
}
