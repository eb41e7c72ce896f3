/*
 * Shows one of three agreement pages in a WebView, chosen by the "type" extra. Type 1 loads a
 * bundled asset, type 2 a remote privacy page with the app name, company and QQ as query
 * parameters, and 123123 a remote membership page built from vipAgreementUrlFormat; any other
 * value loads nothing. The page can also read the same three values through the AppInfoJsInterface
 * object registered as "DuanZiObject".
 */
package com.welvirio.wallpaper.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import app.common2.BitmapUtil;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.databinding.ActivityPrivacyBinding;
import com.welvirio.wallpaper.view.LollipopFixedWebView;

import common.core.app.helper.AppInfoUtils;

/**
 * 用户协议、隐私政策、会员服务协议
 */
public class HttpPrivacy3Activity extends BaseActivity<ActivityPrivacyBinding> {

    /**
     * 1，用户协议
     * 2，隐私政策
     * 123123，会员服务协议
     */
    private int type = 1;

    /**
     * Callers pass 1, 2 or 123123 to pick the page.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy3Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            // A missing extra falls back to the user agreement.
            type = getIntent().getIntExtra("type", 1);
        }
        LollipopFixedWebView webView = findViewById(R.id.webView);

        // JavaScript in the page reaches this object as DuanZiObject; only its
        // @JavascriptInterface getters are callable from script.
        webView.addJavascriptInterface(
                new AppInfoJsInterface(
                        this,
                        AppInfoUtils.getAppName(this),
                        AppInfoUtils.getConfigValue(this, "COMPANY_NAME"),
                        AppInfoUtils.getConfigValue(this, "KEFU_QQ")
                ),
                "DuanZiObject");

        WebSettings web = webView.getSettings();
        // JavaScript must be enabled for the page to call DuanZiObject.
        web.setJavaScriptEnabled(true);
        web.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.setLoadWithOverviewMode(true);
        web.setDatabaseEnabled(true); // 启动数据库
        web.setGeolocationEnabled(true); // 开启地址定位服务
        web.setDomStorageEnabled(true); // 开启dom

        // Removes any interfaces registered under these three names, so DuanZiObject is the only
        // one left.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        if (type == 1) {
            setCustomTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (type == 2) {
            setCustomTitle("隐私政策");
            webView.loadUrl("http://privacy.vendor-two.example/bizhi.html" +
                    "?n=" + BitmapUtil.getAppName() +
                    "&gs=" + BitmapUtil.getConfig("COMPANY_NAME") +
                    "&qq=" + BitmapUtil.getConfig("KEFU_QQ").replace("QQ", ""));
        } else if (type == 123123) {
            setCustomTitle("会员服务协议");
            // Fills the three %s in order n, gs, qq; unlike type 2 the QQ value is not stripped.
            webView.loadUrl(String.format(vipAgreementUrlFormat, AppInfoUtils.getAppName(this), AppInfoUtils.getConfigValue(this, "COMPANY_NAME"), AppInfoUtils.getConfigValue(this, "KEFU_QQ")));
        }
    }

    /**
     * An instance field, initialised at construction, so it is ready before init runs even though
     * it is declared after it.
     */
    private String vipAgreementUrlFormat = "http://privacy.vendor-one.example/vip_agreement.html?n=%s&gs=%s&qq=%s";


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This layout names its ad container addLineLayout; the ad is requested on every resume.
        adControl.showAd(viewBinding.addLineLayout, this);
    }


    /**
     * JS交互类
     */

    public static class AppInfoJsInterface {
        public String appName;
        public String kefuQQ;
        public String company;

        /**
         * Callers must pass company before kefuQQ; here the fields are assigned in a different
         * order from the parameters.
         */
        public AppInfoJsInterface(Context context, String appName, String company, String kefuQQ) {
            this.appName = appName;
            this.kefuQQ = kefuQQ;
            this.company = company;
        }

        /**
         * Each getter returns the value captured at construction; later config changes are not
         * seen.
         */
        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQQ;
        }
    }
}
