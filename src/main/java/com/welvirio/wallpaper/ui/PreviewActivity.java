/*
 * Shows one wallpaper passed in through the intent and lets the user set it as home or lock screen
 * wallpaper, save it to the gallery, and mark it as a favourite. init reads the intent extras,
 * restores the favourite state from MMKV, records a footprint for a logged-in user, wires every
 * click listener and loads the blurred preview. The wallpaper and download actions fetch the image
 * on a new thread through fetchBitmap or fetchFile, then post back to the main looper with a
 * one-off Handler before touching the loading dialog, the views or the stored sets. Favourites,
 * footprints and downloads are each kept as an MMKV string set of id plus time suffix, with the
 * WallPaperVO itself stored under the id followed by that set's key.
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
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.common2.BitmapUtil;
import app.common2.BlurUtil;
import app.common2.PermissionUtils;
import app.common2.ToastUtils;
import app.common2.WallPaperStore;

import com.hongmu.bizhidaquan.R;
import com.tencent.mmkv.MMKV;
import com.welvirio.wallpaper.MyApplication;
import com.welvirio.wallpaper.databinding.ActivityPreviewBinding;
import com.welvirio.wallpaper.dialog.DialogWallpaper;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.HttpManager;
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

/**
 * 预览界面
 */
public class PreviewActivity extends BaseActivity<ActivityPreviewBinding> {
    /**
     * Default MMKV instance holding the three string sets and the per-wallpaper WallPaperVO
     * entries that this screen reads and writes.
     */
    public MMKV mmkv = MMKV.defaultMMKV();
    public WallPaperVO mWallPaperVO;
    public String imageBaseUrl;
    //tag == 2 是锁屏；
    private int mWallpaperTarget = 1;
    /**
     * Null until a download in this screen succeeds; downFile treats a non-null value as already
     * saved and skips a second fetch.
     */
    public File mFile;
    //是否已收藏
    public boolean mFlagIsCollect;
    //是否已下载
    public boolean mFlagExistDown;
    

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_preview;
    }

    /**
     * Puts no "tag" extra, so init reads mFlagExistDown as false and the download button will
     * fetch the image.
     */
    public static void startIntent(Context context, WallPaperVO wallPaperVO) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("type", wallPaperVO);
        context.startActivity(intent);
    }

    /**
     * Passing true for downloaded makes downFile report the image as already saved without
     * fetching it again.
     */
    public static void startIntent(Context context, WallPaperVO wallPaperVO, boolean downloaded) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("type", wallPaperVO);
        intent.putExtra("tag", downloaded);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Every step below dereferences mWallPaperVO, so the intent must carry a WallPaperVO under
        // "type"; "tag" falls back to false when absent.
        if (getIntent() != null) {
            mWallPaperVO = getIntent().getParcelableExtra("type");
            mFlagExistDown = getIntent().getBooleanExtra("tag", false);
        }
        // Tapping the preview leaves lock-screen preview mode by bringing back the bottom bar and
        // set button and hiding the lock overlay; it does nothing while the bar is already
        // visible.
        viewBinding.ivPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewBinding.llBottom.getVisibility() == View.GONE) {
                    viewBinding.tvSetWallpaper.setVisibility(View.VISIBLE);
                    viewBinding.llBottom.setVisibility(View.VISIBLE);
                    viewBinding.llLockScreen.setVisibility(View.GONE);
                }
            }
        });
        // The formatted text has the date before the space and the time after it, so index 1 of
        // the split is the HH:mm clock, such as 09:30, shown on the lock-screen mock-up.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String date = simpleDateFormat.format(new Date().getTime());
        viewBinding.tvTime.setText(date.split(" ")[1]);
        // A non-empty saved user name is the only login check here, so footprints are recorded
        // only for a logged-in user, once per time this screen is initialised.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            addFootprint();
        }
        // Restores the favourite state: any entry starting with this id and its "~" marks the
        // wallpaper as collected and switches to the filled icon.
        Set<String> strings = mmkv.decodeStringSet("STR_SET_KEY");
        if (strings != null) {
            for (String str : strings) {
                // Saved entries are the id followed by a time suffix, so a match is on the
                // id and its "~".
                if (str.startsWith(mWallPaperVO.getId() + "~")) {
                    mFlagIsCollect = true;
                    viewBinding.ivCollect.setImageResource(R.mipmap.collectimgs);
                }
            }
        }
        // Every fetch and the preview load concatenate the wallpaper's image path onto this
        // prefix, which comes from cached config with a built-in default.
        imageBaseUrl = CacheUtils.getConfig("url_prefix", "https://api.wallpaper.example/static/images/");
        // Back first leaves lock-screen preview mode, matching the preview tap above; only when
        // the bottom bar is already showing does it close the screen.
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewBinding.llBottom.getVisibility() == View.GONE) {
                    viewBinding.tvSetWallpaper.setVisibility(View.VISIBLE);
                    viewBinding.llBottom.setVisibility(View.VISIBLE);
                    viewBinding.llLockScreen.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
        // Sets the home screen wallpaper directly; the loading dialog opens before the fetch
        // thread starts and is hidden in the main-looper handler whether or not the image loaded.
        viewBinding.tvSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadDialog(true, "设置桌面壁纸中...");
                fetchBitmap(imageBaseUrl + mWallPaperVO.getImageUrl(), new ImageLoadCallback() {
                    @Override
                    public void onFileLoaded(File file) {
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, int type) {
                        try {
                            // onBitmapLoaded runs on the fetch thread, so the dialog, toasts and
                            // setWallpaper are moved onto the main looper by sending an empty
                            // message whose what value is never inspected.
                            new Handler(Looper.getMainLooper()) {
                                @Override
                                public void handleMessage(@NonNull Message msg) {
                                    super.handleMessage(msg);
                                    hideLoadDialog();
                                    if (bitmap != null) {
                                        // setWallpaper reads mWallpaperTarget to choose home or lock screen,
                                        // so it must be set before the call.
                                        mWallpaperTarget = 1;
                                        setWallpaper(bitmap);
                                        ToastUtils.showShortToast(PreviewActivity.this, "已设为桌面壁纸");
                                    } else {
                                        ToastUtils.showShortToast(PreviewActivity.this, "图片加载失败,设置未成功~");
                                    }
                                }
                            }.sendEmptyMessage(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // Toggles the favourite; without a saved user name it opens the login screen and changes
        // nothing. The application-wide collectionLoaded flag is cleared on either toggle.
        viewBinding.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(PreviewActivity.this, LoginDH19Activity.class));
                } else {
                    MyApplication.getInstance().collectionLoaded = false;
                    if (!mFlagIsCollect) {
                        mFlagIsCollect = true;
                        Set<String> strings = mmkv.decodeStringSet("STR_SET_KEY");
                        if (strings == null) {
                            strings = new HashSet<>();
                        }
                        // Runs before the add, so entries matched for this id are dropped first
                        // and the new entry carries a fresh time suffix.
                        WallPaperStore.removeEntriesContaining(strings, mWallPaperVO.getId());
                        // The id is stored with a time suffix appended, which is why lookups
                        // elsewhere match the id and its "~" rather than the whole entry.
                        strings.add(mWallPaperVO.getId()+WallPaperStore.makeTimeSuffix());
                        mmkv.encode("STR_SET_KEY", strings);
                        // The full WallPaperVO is stored under the id followed by the set key, so
                        // the object can be read back from an id taken out of the set.
                        mmkv.encode(mWallPaperVO.getId() + "STR_SET_KEY", mWallPaperVO);
                        ToastUtils.showShortToast(PreviewActivity.this, "已收藏");
                        viewBinding.ivCollect.setImageResource(R.mipmap.collectimgs);
                        // The server call is made after the local state and icon are already
                        // updated; its result is not awaited here.
                        HttpManager.collAddNet(mWallPaperVO.getId());
                    } else {
                        // Uncollecting clears the flag, drops this id's entries from the set and
                        // removes the stored WallPaperVO, mirroring the collect branch.
                        mFlagIsCollect = false;
                        Set<String> strings = mmkv.decodeStringSet("STR_SET_KEY");
                        if (strings != null) {
                            WallPaperStore.removeEntriesContaining(strings, mWallPaperVO.getId());
                        }
                        mmkv.encode("STR_SET_KEY", strings);
                        mmkv.remove(mWallPaperVO.getId() + "STR_SET_KEY");
                        ToastUtils.showShortToast(PreviewActivity.this, "已取消收藏");
                        viewBinding.ivCollect.setImageResource(R.mipmap.collectimg);
                        HttpManager.collDeleteNet(mWallPaperVO.getId());
                    }
                }
            }
        });
        // Enters lock-screen preview mode by hiding the bottom bar and set button and showing the
        // lock overlay; the preview tap or back leaves it.
        viewBinding.ivLockPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.tvSetWallpaper.setVisibility(View.GONE);
                viewBinding.llBottom.setVisibility(View.GONE);
                viewBinding.llLockScreen.setVisibility(View.VISIBLE);
            }
        });
        // The download runs only once storage permission is granted; a denial does nothing
        // further.
        viewBinding.llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.requestPermissions(PreviewActivity.this, "下载","存储权限用于存储文件", PermissionUtils.storagePermissions, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        downFile();
                    }

                    @Override
                    public void onDenied() {

                    }
                });

            }
        });

        // Loads the preview image from the same prefix plus path that the wallpaper and download
        // fetches use.
        BlurUtil.loadImage(PreviewActivity.this, imageBaseUrl + mWallPaperVO.getImageUrl(), viewBinding.ivPreview);
    }

    /**
     * Records a visit in the footprint set the same way favourites are stored, id plus time suffix
     * with the WallPaperVO under a derived key, but without removing earlier entries first.
     */
    private void addFootprint() {
        Set<String> strings = mmkv.decodeStringSet("STR_SET_KEY_FOOT");
        if (strings == null) {
            strings = new HashSet<>();
        }
        strings.add(mWallPaperVO.getId()+WallPaperStore.makeTimeSuffix());
        mmkv.encode("STR_SET_KEY_FOOT", strings);
        mmkv.encode(mWallPaperVO.getId() + "STR_SET_KEY_FOOT", mWallPaperVO);
    }


    //下载文件
    private void downFile() {
        // Either a download in this screen or the caller's downloaded flag counts as already
        // saved, so the fetch is skipped and the same saved message is shown.
        if (mFile != null || mFlagExistDown) {
            ToastUtils.showShortToast(PreviewActivity.this, "已下载到相册");
            return;
        }

        showLoadDialog(false, "正在下载...");
        fetchFile(imageBaseUrl + mWallPaperVO.getImageUrl(), new ImageLoadCallback() {
            @Override
            public void onFileLoaded(File result) {
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        hideLoadDialog();
                        // 处理下载结果
                        if (result != null) {
                            // Set first so a later tap is stopped by the guard above; the file is
                            // then reported to the server and scanned so the gallery sees it.
                            mFile = result;
                            reportDownload();
                            refresh(result);
                            ToastUtils.showShortToast(PreviewActivity.this, "已下载到相册");
                            // Adds this id to the downloads set and stores its WallPaperVO,
                            // following the same scheme as favourites and footprints.
                            Set<String> strings = mmkv.decodeStringSet("STR_SET_KEY_FILE");
                            if (strings == null) {
                                strings = new HashSet<>();
                            }
                            strings.add(mWallPaperVO.getId()+WallPaperStore.makeTimeSuffix());
                            mmkv.encode("STR_SET_KEY_FILE", strings);
                            mmkv.encode(mWallPaperVO.getId() + "STR_SET_KEY_FILE", mWallPaperVO);
                        } else {
                            // A null result covers a bad address, a network failure, undecodable
                            // data or a write failure in downloadToFile; mFile stays null so the
                            // user can try again.
                            ToastUtils.showShortToast(PreviewActivity.this, "图片下载失败");
                        }
                    }
                }.sendEmptyMessage(1);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, int type) {
            }
        });
    }

    /**
     * Tells the server about the download; called only after a file has been saved.
     */
    private void reportDownload() {
        HttpManager.downAddNet(mWallPaperVO.getId());
    }

    //加载图片刷新相册
    private void refresh(File imageFile) {
        try {
            // On Android 10 and above a scan broadcast is sent with a file uri built from the
            // absolute path; below that MediaScannerConnection scans the path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10 or higher
                try {
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(Uri.parse("file://" + imageFile.getAbsolutePath()));
                    sendBroadcast(scanIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else { // Android 9 or lower
                // The image/jpeg type matches the JPEG that downloadToFile always writes; the
                // completion callback is left empty.
                MediaScannerConnection.scanFile(MyApplication.getInstance(),
                        new String[]{imageFile.getAbsolutePath()},
                        new String[]{"image/jpeg"}, (path, uri) -> {
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each loader fills in only the method it uses: fetchFile calls onFileLoaded,
     * fetchBitmap calls onBitmapLoaded. Both are invoked on a background thread.
     */
    public interface ImageLoadCallback {
        void onFileLoaded(File file);

        void onBitmapLoaded(Bitmap bitmap, int type);

    }

    //下载图片并转换为File
    public void fetchFile(String urlStr, ImageLoadCallback callback) {
        // Each call starts a new thread, so the callback runs on that thread and callers must post
        // any UI work back to the main looper.
        new Thread(() -> {
            downloadToFile(urlStr, callback);
        }).start();
    }

    /**
     * Reports exactly one onFileLoaded call per download: null when the address cannot be parsed
     * or any later step throws, otherwise the written file.
     */
    private void downloadToFile(String urlStr, ImageLoadCallback callback) {
        URL url = null;
        try {
            url = new URL(urlStr);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            callback.onFileLoaded(null); // 发生异常，返回 null
            return;
        }
        try {
            // The connection is opened and read with default settings, so redirects, timeouts and
            // the response code are left to HttpURLConnection.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // The image is decoded and re-encoded rather than copied byte for byte, so the saved
            // file is always JPEG at quality 90 whatever the source format. If the data cannot be
            // decoded, bmp is null, and the catch below reports null before any file is made.
            Bitmap bmp = BitmapFactory.decodeStream(is);
            is.close();
            if (bmp == null) throw new IOException("undecodable image");
            // 将图片以 JPEG 格式写入文件
            File file = BitmapUtil.createImageFile(PreviewActivity.this);

            // The file is created before the stream opens, so a failure during compress or close
            // still leaves a file on disk while the callback receives null.
            BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
            // Reached only after the stream is flushed and closed, so the receiver gets a complete
            // JPEG file.
            callback.onFileLoaded(file); // 下载成功，返回 File 对象
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFileLoaded(null); // 发生异常，返回 null
        }
    }


    //下载图片并转换为 Bitmap
    public void fetchBitmap(String url, ImageLoadCallback callback) {
        // Always passes type 1 to the callback; the bitmap is null when the address cannot be
        // parsed or the connection or read throws.
        new Thread(() -> {
            URL myFileUrl = null;
            try {
                myFileUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                callback.onBitmapLoaded(null, 1);
                return;
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                Bitmap bmp = BitmapFactory.decodeStream(is);
                is.close();
                // decodeStream gives null for data it cannot decode, and that null is passed on
                // unchanged, so every caller checks the bitmap before setting it.
                callback.onBitmapLoaded(bmp, 1);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onBitmapLoaded(null, 1);
            }
        }).start();
    }

    /**
     * Shows the wallpaper choice dialog; a selection opens the loading dialog, fetches the image
     * and, on the main looper, sets the chosen target and calls setWallpaper.
     */
    private void setWallpaperDialog(){
        DialogWallpaper dialogWallpaper = DialogWallpaper.newInstance();
        dialogWallpaper.setCallback(new DialogWallpaper.WallpaperCallback() {
            @Override
            public void onSelect(int tag) {
               // A dialog choice of 1 means the lock screen, which maps to mWallpaperTarget 2; any other
               // choice sets the home screen with mWallpaperTarget 1.
               if (tag==1){
                   showLoadDialog(false, "设置锁屏壁纸中...");
                   fetchBitmap(imageBaseUrl + mWallPaperVO.getImageUrl(), new ImageLoadCallback() {
                       @Override
                       public void onFileLoaded(File file) {

                       }

                       @Override
                       public void onBitmapLoaded(Bitmap bitmap, int type) {
                           new Handler(Looper.getMainLooper()) {
                               @Override
                               public void handleMessage(@NonNull Message msg) {
                                   super.handleMessage(msg);
                                   hideLoadDialog();
                                   if (bitmap != null) {
                                       mWallpaperTarget = 2;
                                       setWallpaper(bitmap);
                                       ToastUtils.showShortToast(PreviewActivity.this, "已设为锁屏壁纸");
                                   } else {
                                       ToastUtils.showShortToast(PreviewActivity.this, "图片加载失败,设置未成功~");
                                   }
                               }
                           }.sendEmptyMessage(1);
                       }
                   });

               }else {
                   showLoadDialog(false, "设置桌面壁纸中...");
                   fetchBitmap(imageBaseUrl + mWallPaperVO.getImageUrl(), new ImageLoadCallback() {
                       @Override
                       public void onFileLoaded(File file) {

                       }

                       @Override
                       public void onBitmapLoaded(Bitmap bitmap, int type) {
                           new Handler(Looper.getMainLooper()) {
                               @Override
                               public void handleMessage(@NonNull Message msg) {
                                   super.handleMessage(msg);
                                   hideLoadDialog();
                                   if (bitmap != null) {
                                       mWallpaperTarget = 1;
                                       setWallpaper(bitmap);
                                       ToastUtils.showShortToast(PreviewActivity.this, "已设为桌面壁纸");
                                   } else {
                                       ToastUtils.showShortToast(PreviewActivity.this, "图片加载失败,设置未成功~");
                                   }
                               }
                           }.sendEmptyMessage(1);
                       }
                   });
               }
            }
        });
        // The dialog is shown through the fragment manager with a fixed tag; the selection
        // callback above is attached before showing.
        dialogWallpaper.show(getSupportFragmentManager(),"DialogWallpaper");

    }

    /**
     * 壁纸设置
     */
    @Override
    public void setWallpaper(Bitmap bitmap) {
        // Reads mWallpaperTarget, so callers set it on the main thread just before this call; the
        // lock branch shows no toast of its own and relies on the caller's message.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        try {
            // mWallpaperTarget 1 sets the home screen; any other value sets only the lock screen through
            // FLAG_LOCK.
            if (mWallpaperTarget == 1) {
                //设置桌面壁纸
                wallpaperManager.setBitmap(bitmap);
                // 提示设置成功
                Toast.makeText(this, "壁纸设置成功", Toast.LENGTH_SHORT).show();
            } else {
                // Failures here are caught and logged inside, so the outer IOException catch and
                // its failure toast apply only to the home-screen branch.
                try {
                    //设置锁屏壁纸
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Shown only when setting the home screen wallpaper throws an IOException; the
            // caller's success toast still follows afterwards.
            Toast.makeText(this, "壁纸设置失败", Toast.LENGTH_SHORT).show();
            // 提示设置失败
        }
    }
}
