/*
 * Sets up process-wide state when the app starts. onCreate stores the instance in a static field
 * and records the screen size in pixels. It then initializes AppContext, CacheUtils and
 * AppInitializer, installs the VM policy and initializes MMKV, in that order. Static helpers such
 * as getVersionName and isFreeVersion reach the package through the stored instance, so they
 * depend on onCreate having run.
 */
package com.welvirio.wallpaper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDex;

import app.common.AppContext;
import common.module.app.init.AppInitializer;
import common.module.app.tools.MetaDataUtils;

import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.NetApplication;

public class MyApplication extends NetApplication {
    public static String userName = "admin";
    public static String password = "admin";

    public static boolean featureEnabled = true;
    public static MyApplication instance;

    public boolean collectionLoaded;

    public static int screenWidth;
    public static int screenHeight;
    /**
     * Evaluated once when the class is loaded, which is before onCreate runs.
     */
    public static String externalDir = Environment.getExternalStorageDirectory().toString();

    public static int requestCode = 2121;

    public static boolean checkEnabled = true;
    public static final String TAG = MyApplication.class.getSimpleName();

    /**
     * Null until onCreate has assigned it.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Reads this app's own versionName through PackageManager and returns null only when
     * NameNotFoundException is thrown. It needs instance to be set, because the
     * NullPointerException from calling it before onCreate is not caught.
     */
    public static String getVersionName() {
        Context context = MyApplication.getInstance();
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to find the name " + packageName + " in the package");
            return null;
        }
    }

    /**
     * True when the package name contains "free" anywhere in it, for example a name ending in
     * ".free". Any exception, including one from a null instance before onCreate, yields false.
     */
    public static  boolean isFreeVersion(){
        try{
            return MyApplication.getInstance().getPackageName().contains("free");
        }catch (Exception e){
            return  false;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context to be attached, so it comes after the call to
        // super.
        MultiDex.install(this);
    }

    public void initAnalytics() {
        String channelId = MetaDataUtils.getMetaData(this, "UMENG_CHANNEL");
        // Only the exact channel value "360" is rewritten, to "c360". Every other value, and a
        // null, is passed to UMConfigure unchanged.
        if ("360".equals(channelId)) {
            channelId = "c360";
        }
        UMConfigure.init(this.getApplicationContext(),
                MetaDataUtils.getMetaData(this, "UMENG_APPKEY"), channelId,
                UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }

    // Installs an empty VM policy so that file:// URIs can be shared with other apps
    public final void setupStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned straight after super so that every init call below, and any call to getInstance
        // they make, already sees this object.
        instance = this;

        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // The pixel size is read once, at creation, and stored in static fields. Nothing in this
        // class updates the fields later, for example after a rotation.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        AppContext.init(this);
        CacheUtils.init(this);

        AppInitializer.init(this);

        setupStrictMode();
        // MMKV must be initialized before any MMKV instance is obtained.
        MMKV.initialize( this);
    }
}
