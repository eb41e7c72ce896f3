/*
 * Shows the about page. It sets the title bar text, loads the app icon into ivIcon with Glide,
 * fills the contact and app-name text views from AppInfoUtils, and sets a version label. Because
 * isUserADControl returns true, BaseActivity creates adControl before init runs, and each onResume
 * shows an ad in adContainer.
 */
package com.welvirio.wallpaper.ui;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Priority;
import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.databinding.ActivityAboutMeBinding;

import common.core.app.helper.AppInfoUtils;
import common.core.app.image.ImageTransformation;

//关于我们
public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("关于我们");
        // getAppIcon returns a resource id. Glide loads that id directly, and showVersion checks
        // the same id again.
        int iconRes = AppInfoUtils.getAppIcon(this);
        RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new ImageTransformation(15));

        Glide.with(this)
                .load(iconRes)
                .apply(options)
                .into(viewBinding.ivIcon);

        viewBinding.tvContact.setText(AppInfoUtils.getConfigValue(this,"KEFU_QQ"));
        viewBinding.tvAppName.setText(AppInfoUtils.getAppName(this));

        showVersion();
    }

    //存在应用图标时显示版本号
    private void showVersion() {
        // A zero id means there is no icon resource, so tvVersion keeps the text from its layout.
        if(AppInfoUtils.getAppIcon(this)!=0){
            viewBinding.tvVersion.setText("V2.0");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer,this);
    }
}
