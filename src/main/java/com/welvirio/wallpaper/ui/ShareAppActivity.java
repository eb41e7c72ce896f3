/*
 * Shows a QR code for the app's download link with the app icon at its centre, and a button that
 * offers the same link as plain text to any app that accepts ACTION_SEND. The ad slot is filled
 * again on every resume.
 */
package com.welvirio.wallpaper.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import app.common2.QrCodeUtils;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.databinding.ActivityShareAppBinding;

import common.core.app.helper.AppInfoUtils;

//分享应用
public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("分享应用");
        String url = getString(R.string.download_url);
        // The app icon is the centre mark. An icon that does not decode to a bitmap leaves the
        // code without a mark.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), AppInfoUtils.getAppIcon(this));
        // 220 dp converted to pixels: at density 2.0 the code is 440 by 440.
        int size = (int) (220 * getResources().getDisplayMetrics().density);
        viewBinding.ivIcon.setImageBitmap(QrCodeUtils.createQrCode(url, size, size, logo));

        TextView btnText = findViewById(R.id.tvClickYes);
        btnText.setText("分享给好友");
        btnText.setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, url);
            // createChooser makes the picker appear every time instead of using a remembered
            // default app.
            startActivity(Intent.createChooser(send, "分享到"));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running this in onResume shows the ad again each time the screen comes back to the
        // front.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }
}
