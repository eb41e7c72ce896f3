/*
 * Import screen with two entries. Wi-Fi transfer requires location to be enabled and location
 * permission granted, then opens WIFIActivity2. The local option requires a mounted SD card and
 * storage permissions, then opens the system image picker with request code 15351.
 * onActivityResult turns the picked URI into a file path through MediaStore, posts it on the
 * default EventBus as an EventRefresh and closes the screen.
 */
package com.welvirio.wallpaper.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.common2.BitmapUtil;
import app.common2.LocationPermission;
import app.common2.PermissionUtils;
import app.common2.SdCardUtils;

import com.hongmu.bizhidaquan.R;
import com.tbruyelle.rxpermissions3.PermissionRequest;
import com.welvirio.wallpaper.databinding.ActivityFind1Binding;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.entity.EventRefresh;

import org.greenrobot.eventbus.EventBus;

public class FindActivity extends BaseActivity<ActivityFind1Binding> {
    @Override
    public void init() {
        setCustomTitle("导入壁纸");
        viewBinding.computerClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here whenever BitmapUtil.ensureLocationEnabled returns false; the fragment
                // manager is passed to it.
                if (!BitmapUtil.ensureLocationEnabled(FindActivity.this,getSupportFragmentManager())) {
                    return;
                }
                // 申请权限
                PermissionUtils.requestPermissions(FindActivity.this, "wifi传输", "位置权限用于正确读取显示wifi名称使用",
                        LocationPermission.permissions, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(FindActivity.this, WIFIActivity2.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied() {

                            }
                        });

            }
        });
        viewBinding.localClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sd卡不可用不给进入
                if (!SdCardUtils.isSdCardMounted()) {
                    return;
                }

                // 低于6.0，不需要申请权限
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 15351);
                    return;
                }

                // 是否同意过权限
                if (ContextCompat.checkSelfPermission(FindActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(FindActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有同意过
                    //权限申请弹窗
                    PublicDialog dialog = PublicDialog.newInstance(15);
                    dialog.setCallback(tag -> requestStoragePermission(tag));
                    dialog.show(getSupportFragmentManager(), "PublicDialog");
                    return;
                }

                // 执行有权限后的业务
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // 15351 must match the code checked in onActivityResult.
                startActivityForResult(intent, 15351);
            }

            private void requestStoragePermission(String tag) {
                // Requests both storage permissions together through rxpermissions3 and hands the
                // result to pickImage.
                new PermissionRequest(FindActivity.this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(granted -> pickImage(granted));
            }

            // 权限申请的返回结果
            private void pickImage(Boolean granted) throws Throwable {
                // When permission is refused nothing happens and no picker opens.
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 15351);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick can deliver null data, so this returns before the request code is even
        // checked.
        if (data == null) {
            return;
        }

        if (requestCode == 15351 && resultCode == Activity.RESULT_OK) {
            Uri selectedImage = data.getData();
            // Resolves the picked content URI to a file path through the DATA column. An empty
            // path, or no row at all, is reported with a failure toast.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // query can return null, and moveToFirst is false when there is no row; both leave
            // filePath null.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            String filePath = null;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    filePath = cursor.getString(columnIndex);
                }
                // Closed whether or not a row was read.
                cursor.close();
            }

            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(this, "读取图片失败，请重试！", Toast.LENGTH_SHORT).show();
                return;
            }

            // Wraps the path in an EventRefresh passed to EventBus.getDefault().post before closing.
            EventBus.getDefault().post(new EventRefresh(filePath));

            // Finishing after the post returns the user to the previous screen.
            finish();
        }
    }

    @Override
    public int initContentView(Bundle mSavedInstanceState) {
        return R.layout.activity_find_1;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Requested on every resume; any exception is printed and ignored.
            adControl.showAd(viewBinding.adLinearLayout, FindActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
