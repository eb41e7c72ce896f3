/*
 * Launch screen that checks a stored privacy-consent flag, then starts analytics, auto-login and a
 * splash ad, and finally opens MainActivity. openMain is first reached only through the
 * main-thread handler, and any message that handler receives calls it. A 7000 ms fallback message
 * is queued at startup. It is removed while an ad is showing and queued again by jumpDelay or by a
 * clicked ad that closes. The ad listener, onResume and onStop share the isClickAd, isToMain and
 * isOnStop flags, so a move to the main screen requested while the activity is stopped waits until
 * it resumes.
 */
package com.welvirio.wallpaper.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import lib.common.base.util.ConfigChecker;
import lib.module.core.GlobalConfig;
import lib.module.core.component.AdListener;
import lib.module.core.component.RoundCornerTransform;
import lib.module.core.stats.StatsUtil;
import lib.module.core.util.IconUtils;

import com.bumptech.glide.Priority;
import com.gyf.immersionbar.ImmersionBar;
import com.hongmu.bizhidaquan.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.welvirio.wallpaper.MyApplication;
import com.welvirio.wallpaper.databinding.ActivitySplLaunchBinding;
import com.welvirio.wallpaper.dialog.HttpDialog;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.InterfaceManager.LoginNet;
import com.welvirio.wallpaper.net.NetManager;
import com.welvirio.wallpaper.net.event.AutoLoginEvent;
import com.welvirio.wallpaper.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity<ActivitySplLaunchBinding> {

    /**
     * Guards initAds: while set, a second call returns at once. loadSplashAd clears it after
     * posting the ad work to the UI thread.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Set by onAdClick. Afterwards onAdClosed leaves navigation to the fallback message, and
     * onResume calls jumpDelay when the user comes back.
     */
    private boolean isClickAd = false;
    /**
     * True between onStop and onResume. While it is set, openMain records the request but does not
     * start MainActivity.
     */
    public boolean isOnStop = false;
    /**
     * Records that navigation was requested, so onResume can finish a move that isOnStop blocked.
     */
    private boolean isToMain= false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is added, so this call and the
        // fullscreen flag come before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉信息栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarEnable(false)
                .init();
    }


    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }


    @Override
    public int getImmersionTag() {
        return 6;
    }

    @Override
    public void init() {
        // A missing key reads as false, so a first launch shows the privacy dialog. initAll runs
        // only once consent is stored or already present.
        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy", Boolean.FALSE);
        if (!isReadPrivacy){
            showPrivacyDialog();
        }else {
            initAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event){
        if (event==null) return;
        event.isSuccess();
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // With no cached user name only the configs are loaded. Otherwise the cached name and
        // password are passed to NetManager.login.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginNet.loadConfigs();
        } else {
            NetManager.login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    /**
     * Counts ad failures across retries and is never reset. Failures 1 to 3 retry showSplashAd;
     * the fourth (failCount 4 > 3) calls jumpDelay instead.
     */
    private int failCount;
    public AdListener listener = new AdListener() {

        @Override
        public void onAdTick(long millisUntilFinished) {
        }

        @Override
        public void onAdClosed() {
            // After a click, navigation waits for the 7000 ms fallback message, or for onResume
            // calling jumpDelay once the activity is visible again.
            if (!isClickAd){
                jumpDelay();
            }else {
                handler.sendEmptyMessageDelayed(AD_CLOSE_MSG,7000);
            }
        }

        @Override
        public void onAdFailed(String message) {
            failCount++;
            if (failCount>3){
                jumpDelay();
            }else {
                adControl.showSplashAd(SplashActivity.this, viewBinding.adContainer, null, listener);
            }
        }

        @Override
        public void onAdShown() {
            // Removing the fallback while the ad is on screen keeps the handler from opening the
            // main screen mid-ad. Later navigation comes from onAdClosed or onAdFailed.
            handler.removeMessages(AD_CLOSE_MSG);
        }
        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }
    };

    private void loadSplashAd() {
        // Runs on the worker thread started by initAds. The ad call is posted back with
        // runOnUiThread because it attaches to viewBinding.adContainer.
        StatsUtil.init(this, "bizhi1","WALL_PAPER");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (StatsUtil.isAdEnabled()){
                    adControl.showSplashAd(SplashActivity.this, viewBinding.adContainer, null, listener);
                }else {
                    jumpDelay();
                }
            }
        });
        // Cleared right after posting, so the runnable may not have run yet when the flag drops.
        isLoading.set(false);
    }

    private void initAds() {
        if (isLoading.get()) return;
        isLoading.set(true);
        CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        new Thread(this::loadSplashAd).start();
    }


    private final int AD_CLOSE_MSG = 2;
    /**
     * Only the what value separates AD_CLOSE_MSG from the immediate message 1 sent by jumpDelay.
     * That value matters for hasMessages and removeMessages but not for handling.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 任意消息都进入主页面
            openMain();
        }
    };


    private void initAll() {
        // Queued first, so that if login or the ad never report back, the main screen still opens
        // after 7000 ms.
        handler.sendEmptyMessageDelayed(AD_CLOSE_MSG, 7000);
        MyApplication.getInstance().initAnalytics();
        autoLogin();
        initAds();

    }

    private HttpDialog privacyPolicyDialog;
    private void showPrivacyDialog(){
        if(privacyPolicyDialog == null) {
            privacyPolicyDialog = HttpDialog.newInstance();
        }
        privacyPolicyDialog.setCallback(new HttpDialog.HttpCallback() {
            @Override
            public void onYes() {
                // Consent is saved before initAll, so the next launch skips the dialog.
                SharePreferenceUtils.put("isReadPrivacy",true);
                initAll();
            }

            @Override
            public void onNo() {
                // Refusing closes the splash without running any initialization.
                SplashActivity.this.finish();
            }
        });
        privacyPolicyDialog.show(this.getSupportFragmentManager(), "dialog");
    }

    private void initIcon(){
        // Loads the icon resource chosen by IconUtils into ivIcon with center crop, high priority,
        // full disk caching and a round-corner transform.
        int iconRes = IconUtils.getIconRes(this);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundCornerTransform(15));
        Glide.with(this)
                .load(iconRes)
                .apply(options) .into(viewBinding.ivIcon);
    }


    /**
     * If ConfigChecker is not ready, no message is sent. Navigation then depends on an
     * AD_CLOSE_MSG, which is queued again if a shown ad had cancelled it.
     */
    private void jumpDelay(){
        SharedPreferences sharedPreferences = this.getSharedPreferences("userinfo", MODE_PRIVATE);
        // Copies the praise flag from the "userinfo" preferences into GlobalConfig on every jump
        // attempt, before the readiness check.
        GlobalConfig.hasGivenPraise = sharedPreferences.getBoolean("ISGiveHaoping", false);

        if (!ConfigChecker.isReady()) {
            // The hasMessages check stops a second fallback from being stacked when one is already
            // pending.
            if (!handler.hasMessages(AD_CLOSE_MSG)) handler.sendEmptyMessageDelayed(AD_CLOSE_MSG, 7000);
            return;
        }
        // Sent with no delay, so openMain runs on the next main-loop pass.
        handler.sendEmptyMessage(1);
    }

    public void onResume() {
        super.onResume();
        isOnStop = false;
        // Completes a move that openMain deferred while the activity was stopped.
        if (isToMain) {
            openMain();
        } else {
            // Coming back from a clicked ad tries to navigate right away instead of waiting out
            // the fallback.
            if (isClickAd){
                jumpDelay();
            }
        }
    }

    private void openMain() {
        isToMain = true;
        // isToMain is already true, so onResume will call openMain again.
        if (isOnStop) return;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    public void onStop() {
        super.onStop();
        isOnStop = true;
    }


    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(AD_CLOSE_MSG);
        handler.removeMessages(AD_CLICK_MSG);
        // Removes every pending message and callback, so openMain cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private static final int AD_CLICK_MSG = 1;

}
