/*
 * Gives the app's data-binding activities their shared setup: status-bar styling chosen by
 * getImmersionTag, a title bar with a back button, one tracked loading dialog, and a login and
 * membership gate in loginOrVip. Subclasses choose the layout, the ad and event options and the
 * bar style by overriding the hook methods. They do their own setup in init, which runs only after
 * viewBinding is set.
 */
package com.welvirio.wallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hongmu.bizhidaquan.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.welvirio.wallpaper.dialog.DialogVipHint;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.constants.FeatureEnum;

import common.core.app.AdControl;
import common.core.app.config.AppConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for data-binding activities. onCreate applies the bar style, sets the layout, optionally
 * creates adControl and registers with EventBus, then calls init(). onDestroy undoes the last two.
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {

    //viewBinding值就相当于findViewById的作用
    public V viewBinding;

    /**
     * Created in onCreate only when isUserADControl returns true. It stays null otherwise, so
     * subclasses that use it must turn that flag on.
     */
    public AdControl adControl;

    /**
     * Holds the most recent dialog from showLoadDialog. hideLoadDialog dismisses it, and
     * destroyProgress also clears the reference.
     */
    private BaseCircleDialog circleDialog;

    //当前页面的布局
    public abstract int initContentView(Bundle savedInstanceState);

    //是否需要注册事件订阅
    public boolean isUserEvent() {
        return false;
    }

    //是否需要使用AdControl
    public boolean isUserADControl() {
        return false;
    }

    /**
     * Picks a status-bar style in setImmersion. The default 0 gives a white bar with dark icons
     * and keeps content clear of system windows.
     */
    public int getImmersionTag() {
        return 0;
    }

    //用于各个界面初始化的方法
    public abstract void init();

    /**
     * 结束当前页面
     */
    private void onFinishClick(View view) {
        finish();
    }

    private void setImmersion(int tag) {
        // Each listed tag sets up ImmersionBar differently, and any other value, such as 1 or 8,
        // leaves the bars untouched. Tags 0 and 4 use a solid color with fitsSystemWindows. Tags
        // 2, 3, 5, 6 and 7 make the status bar transparent and differ only in icon darkness.
        if (tag == 0) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white)
                    .fitsSystemWindows(true).navigationBarEnable(false).init();
        } else if (tag == 2) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false)
                    .navigationBarEnable(false).init();
        } else if (tag == 3) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0f)
                    .navigationBarEnable(false).init();
        } else if (tag == 4) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.color_bgf8).navigationBarEnable(false).fitsSystemWindows(true).init();
        } else if (tag == 5) {
            ImmersionBar.with(this).statusBarDarkFont(false).transparentStatusBar().navigationBarEnable(false).init();
        } else if (tag == 6) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).transparentStatusBar().navigationBarEnable(false).init();
        } else if (tag == 7) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).transparentStatusBar().navigationBarEnable(false).init();
        }
    }

    public void destroyProgress() {
        hideLoadDialog();
        circleDialog = null;
    }

    public void setCustomTitle(String titleStr) {
        // The title and back views are looked up in whatever layout was set. The null checks let
        // layouts without these views call this without failing.
        TextView mTitle = findViewById(R.id.mTitle);
        ImageView imgClickFinish = findViewById(R.id.imgClickFinish);
        if (mTitle != null) {
            mTitle.setText(titleStr);
        }
        if (imgClickFinish != null) {
            imgClickFinish.setOnClickListener(this::onFinishClick);
        }
    }

    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    /**
     * Returns true only when the caller may go ahead. With no stored user name it shows the login
     * prompt and returns false. A logged-in user whom CacheUtils.canUse allows for WALL_PAPER
     * passes. Otherwise it shows the membership hint and returns false when AppConfig or
     * CacheUtils require payment, and returns true when neither does.
     */
    public boolean loginOrVip() {
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            PublicDialog publicDialog = PublicDialog.newInstance(7);
            publicDialog.setCallback(new IDialogCallBack() {
                @Override
                public void ok(String origBodyStr) {
                    // This only opens the login screen. The action that called loginOrVip does not
                    // resume afterwards.
                    BaseActivity.this.startActivity(new Intent(BaseActivity.this, LoginDH19Activity.class));
                }
            });
            publicDialog.show(getSupportFragmentManager(), "PublicDialog");
            return false;
        } else {
            if (CacheUtils.canUse(FeatureEnum.WALL_PAPER)) {
                return true;
            }

            if (AppConfig.isVipRequired() || CacheUtils.isNeedPay()) {
                DialogVipHint vipHint = DialogVipHint.newInstance();
                vipHint.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String origBodyStr) {
                        BaseActivity.this.startActivity(new Intent(BaseActivity.this, PayActivity.class));
                    }
                });
                vipHint.show(getSupportFragmentManager(), "DialogVipHint");
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        setImmersion(getImmersionTag());
        //初始化页面布局
        //加载布局
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserADControl()) {
            adControl = new AdControl();
        }

        // register is called only when isRegistered(this) is false, and onDestroy mirrors this with
        // unregister, so the calls stay paired.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Called last, so viewBinding and, when enabled, adControl already exist for the subclass.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still tracked before the activity goes away.
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
        }

        // isUserEvent is checked again here, so it must return the same value as it did in
        // onCreate for the unregister to happen.
        if (isUserEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showLoadDialog(boolean cancelOutside) {
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setWidth(0.5f);
        // cancelOutside controls both back-key cancelling and dismissal on an outside touch.
        dialogBuilder.setCanceledOnTouchOutside(cancelOutside);
        dialogBuilder.setCancelable(cancelOutside);
        dialogBuilder.setProgressText("加载中...");
        dialogBuilder.setProgressStyle(1);
        // Stored so hideLoadDialog can dismiss it. A later call replaces the reference.
        circleDialog = dialogBuilder.show(getSupportFragmentManager());
    }

    /**
     * Works like the one-argument form but uses progress text supplied by the caller.
     */
    public void showLoadDialog(boolean cancelOutside, String text) {
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setWidth(0.5f);
        dialogBuilder.setCanceledOnTouchOutside(cancelOutside);
        dialogBuilder.setCancelable(cancelOutside);
        dialogBuilder.setProgressText(text);
        dialogBuilder.setProgressStyle(1);
        circleDialog = dialogBuilder.show(getSupportFragmentManager());
    }
}
