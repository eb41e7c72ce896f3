/*
 * Screen that shares a "wpshare" folder on external storage through an FTP server while the device
 * is on Wi-Fi. The button has three states set by setBtnStatues. Status is computed from storage
 * readiness, Wi-Fi state and FsService.isRunning in init and the connectivity receiver; onResume
 * and onPause use only storage and Wi-Fi. A button tap first obtains all-files access on Android
 * 11+ or storage permission below. toggleServer then writes a note file and, after a 2000 ms
 * delay, starts or stops the server with explicit broadcasts to RequestStartStopReceiver. The
 * receiver is registered in onResume and unregistered in onPause. The server is stopped on pause,
 * on destroy and when Wi-Fi is lost.
 */
package com.welvirio.wallpaper.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common2.BitmapUtil;
import app.common2.PermissionUtils;
import app.common2.ToastUtils;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.databinding.ActivityWifi2Binding;
import com.welvirio.wallpaper.ftpPackage.ftpserver.ppareit.ppareit.swiftp.FsService;
import com.welvirio.wallpaper.ftpPackage.ftpserver.ppareit.ppareit.swiftp.FsSettings;

import java.io.File;
import java.net.InetAddress;
import java.util.List;

/**
 * 无线传输
 */
public class WIFIActivity2 extends BaseActivity<ActivityWifi2Binding> {

    /**
     * Created lazily by getConnectionWifiName on its first call.
     */
    private WifiManager wifiManager;

    /**
     * Assigned in init. setBtnStatues dereferences it, so it must be set before the first status
     * update.
     */
    public TextView btnConnectWifi;

    /**
     * Folder name under external storage, also used as the path segment of the displayed FTP
     * address.
     */
    public String shareFolder = "wpshare";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wifi2;
    }

    private void closeActivity(View v) {
        finish();
    }

    /**
     * Tries three sources in order: the configured network whose networkId matches, then the
     * active network's extra info when the SSID reads "<unknown ssid>", then WifiInfo.getSSID. The
     * first source keeps the quotes, which callers strip, so "\"Home\"" is shown as Home. If the
     * configured list is non-empty but has no match, the method returns "" without trying the
     * other sources.
     */
    private String getConnectionWifiName() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = "";

        if (wifiInfo != null) {
            int networkId = wifiInfo.getNetworkId();
            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            if (configuredNetworks != null && configuredNetworks.size() > 0) {
                for (WifiConfiguration wifiConfig : configuredNetworks) {
                    if (wifiConfig.networkId == networkId) {
                        ssid = wifiConfig.SSID; // 这里已经具有引号
                        break;
                    }
                }
                if (!TextUtils.isEmpty(ssid)) {
                    return ssid;
                }
                return "";
            }

            // "<unknown ssid>" is what WifiInfo reports when the SSID is not available, so the
            // name is read from the active NetworkInfo instead.
            if ("<unknown ssid>".equalsIgnoreCase(wifiInfo.getSSID())) {
                ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if(networkInfo != null){
                    ssid = networkInfo.getExtraInfo();
                }


                if (!TextUtils.isEmpty(ssid)) {
                    return ssid;
                }
                return "";
            }

            if (!TextUtils.isEmpty(wifiInfo.getSSID())) {
                ssid = wifiInfo.getSSID();
                return ssid;
            }
        }

        // Reached when wifiInfo is null or every source gave an empty value.
        return "";
    }

    /**
     * On each connectivity change, shows 0 or 1 depending on FsService.isRunning if Wi-Fi is
     * connected and storage is ready. Otherwise it shows 2 and stops the server. It checks the
     * Wi-Fi network itself, while isWifi checks the active network.
     */
    public BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null) return;

            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

                ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if (wifiInfo.isConnected() && BitmapUtil.isStorageReady(WIFIActivity2.this)) {
                    //连接wifi
                    if (!FsService.isRunning()) {
                        setBtnStatues(0);
                    } else {
                        setBtnStatues(1);
                    }
                } else {

                    //未连接到wifi
                    setBtnStatues(2);
                    stopServer();
                }
            }
        }
    };

    /**
     * Returns false when there is no active network or the active network is not Wi-Fi.
     */
    private boolean isWifi(){
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络状态
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if(networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    @Override
    public void init() {
        viewBinding.ivBack.setOnClickListener(this::closeActivity);

        btnConnectWifi = findViewById(R.id.tvClickYes);

        if (BitmapUtil.isStorageReady(WIFIActivity2.this) && isWifi()) {
            //连接wifi
            if (!FsService.isRunning()) {
                setBtnStatues(0);
            } else {
                setBtnStatues(1);
            }
        } else {

            //未连接到wifi
            setBtnStatues(2);
        }

        // With no local address yet the address is left empty, but the copy and start/stop click
        // handlers are still attached.
        final InetAddress inet = FsService.getLocalInetAddress();
        if (inet != null) {
            final String address = "ftp://" + inet.getHostAddress() + ":" + FsSettings.getPortNumber()+"/"+shareFolder+"/";
            viewBinding.tvAddress.setText(address);
        }


        viewBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the address view shows, which is empty if no local address was
                // found.
                String address = viewBinding.tvAddress.getText().toString();
                BitmapUtil.copyToClipboard(WIFIActivity2.this, address);
            }
        });

        btnConnectWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On Android 11+ all-files access is required. Without it, the settings screen
                // opens with request code 0, and onActivityResult handles the return.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    if(!Environment.isExternalStorageManager()){
                        ToastUtils.showShortToast(WIFIActivity2.this, "需要打开文件访问权限");
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + WIFIActivity2.this.getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 0);
                    }else {
                        toggleServer();
                    }
                }else {
                    // Below Android 11, storage runtime permission is requested. Denial does
                    // nothing.
                    PermissionUtils.requestPermissions(WIFIActivity2.this, "文件传输", "存储权限用于管理文件", PermissionUtils.storagePermissions, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            toggleServer();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the settings screen opened by the button. The server is toggled
        // only if access is now granted, and any exception is only logged.
        if (requestCode == 0){
            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    if(Environment.isExternalStorageManager()){
                        toggleServer();
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    private void toggleServer() {
        try {
            // The folder and its note file are written on every toggle. A failure here is logged,
            // and the toggle still goes ahead.
            File externalStorage = Environment.getExternalStorageDirectory();
            File dirFile = new File(externalStorage, shareFolder);
            dirFile.mkdirs();
            BitmapUtil.writeTextFile(this, "导入说明(直接拖动或复制你要的壁纸图片到此目录即可！).txt", new File(dirFile, "导入说明(直接拖动或复制你要的壁纸图片到此目录即可！).txt"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checked here before showing the dialog and again after the delay, since Wi-Fi or storage
        // can change within those 2000 ms.
        if (BitmapUtil.isStorageReady(WIFIActivity2.this) && isWifi()){
            showLoadDialog(false,FsService.isRunning()?"正在关闭服务..":"正在启动..");
            // A new handler is made on each call. Its 2000 ms delayed message makes the
            // start-or-stop decision after the loading dialog is shown.
            Handler handler = new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    try {
                        hideLoadDialog();
                        // Reads the running state after the delay to choose between starting and
                        // stopping.
                        if (!FsService.isRunning()) {
                            if (BitmapUtil.isStorageReady(WIFIActivity2.this) && isWifi()){
                                startServer();
                                // Status 1 is set right after the broadcast is sent, without
                                // waiting for FsService to report that it is running.
                                setBtnStatues(1);
                            }else {
                                ToastUtils.showShortToast(WIFIActivity2.this,"请检查网络");
                                setBtnStatues(2);
                            }
                        } else {
                            stopServer();
                            if (BitmapUtil.isStorageReady(WIFIActivity2.this) && isWifi()) {
                                setBtnStatues(0);
                            } else{
                                ToastUtils.showShortToast(WIFIActivity2.this,"请检查网络");
                                setBtnStatues(2);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            };
            handler.sendEmptyMessageDelayed(1,2000);
        }else {
            ToastUtils.showShortToast(WIFIActivity2.this,"请检查网络设置");
        }
    }

    @Override
    public void onDestroy() {

        // Stops the server before the base class tears down the activity.
        stopServer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume, so the receiver is registered only while the
        // screen is resumed.
        unregisterReceiver(wifiReceiver);
        // Stopping on pause means the status shown afterwards is 0 or 2.
        stopServer();
        if (BitmapUtil.isStorageReady(WIFIActivity2.this) && isWifi()) {
            setBtnStatues(0);
        }else {
            setBtnStatues(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows only 0 or 2 here. Status 1 is reached only through the receiver or toggleServer.
        if (BitmapUtil.isStorageReady(WIFIActivity2.this) && isWifi()) {
            setBtnStatues(0);
        }else {
            setBtnStatues(2);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiReceiver, filter);
    }



    /**
     * Any value other than 0 or 1 falls into the no-Wi-Fi branch. States 0 and 1 show the Wi-Fi
     * name with quotes stripped, and only state 1 shows the address and copy button.
     */
    private void setBtnStatues(int statues){//0未启动1正在传输2没有wifi
        if (statues == 0){ //未启动状态
            viewBinding.tvWifiName.setTextColor(Color.parseColor("#2E3133"));
            viewBinding.tvWifiStatus.setTextColor(Color.parseColor("#2E3133"));
            btnConnectWifi.setBackgroundResource(R.drawable.shape_public_bg_btn);
            btnConnectWifi.setText("启动服务");
            btnConnectWifi.setTextColor(Color.parseColor("#ffffff"));
            viewBinding.addressLayout.setVisibility(View.GONE);
            viewBinding.tvCopy.setVisibility(View.GONE);
            viewBinding.tvTip.setText(R.string.wifiactivity3);
            viewBinding.tvWifiName.setText(getConnectionWifiName().replace("\"","")+"( 网络安全 )");
            viewBinding.tvWifiStatus.setText("WIFI已连接");
        }else if (statues == 1){//正在传输状态
            viewBinding.tvWifiName.setTextColor(Color.parseColor("#2E3133"));
            viewBinding.tvWifiStatus.setTextColor(Color.parseColor("#2E3133"));
            btnConnectWifi.setBackgroundResource(R.drawable.shape_public_bg_btn2);
            btnConnectWifi.setText("停止服务");
            btnConnectWifi.setTextColor(Color.parseColor("#FF2F22"));
            viewBinding.addressLayout.setVisibility(View.VISIBLE);
            viewBinding.tvCopy.setVisibility(View.VISIBLE);
            viewBinding.tvTip.setText(R.string.wifiactivity_test1);
            viewBinding.tvWifiName.setText(getConnectionWifiName().replace("\"","")+"( 网络安全 )");
            viewBinding.tvWifiStatus.setText("WIFI已连接");
        }else {//没有wifi状态
            viewBinding.tvWifiName.setTextColor(Color.parseColor("#99142433"));
            viewBinding.tvWifiStatus.setTextColor(Color.parseColor("#992E3133"));
            btnConnectWifi.setBackgroundResource(R.drawable.shape_public_bg_btn3);
            btnConnectWifi.setText("未连接");
            btnConnectWifi.setTextColor(Color.parseColor("#626466"));
            viewBinding.addressLayout.setVisibility(View.GONE);
            viewBinding.tvCopy.setVisibility(View.GONE);
            viewBinding.tvTip.setText(R.string.wifiactivity3);
            viewBinding.tvWifiName.setText("去设置连接");
            viewBinding.tvWifiStatus.setText("WIFI未连接");
        }
    }

    private void startServer() {

    Intent intent = new Intent();
    // The explicit ComponentName sends the broadcast only to the app's own receiver. This method
    // and stopServer differ only in the START or STOP action string.
    intent.setAction("be.ppareit.swiftp.ACTION_START_FTPSERVER");
    ComponentName cn = new ComponentName(getPackageName(), "com.welvirio.wallpaper.ftpPackage.ftpserver.ppareit.ppareit.swiftp.RequestStartStopReceiver");
    intent.setComponent(cn);

    sendBroadcast(intent);
    }

    private void stopServer() {

    Intent intent = new Intent();
    intent.setAction("be.ppareit.swiftp.ACTION_STOP_FTPSERVER");
    ComponentName cn = new ComponentName(getPackageName(), "com.welvirio.wallpaper.ftpPackage.ftpserver.ppareit.ppareit.swiftp.RequestStartStopReceiver");
    intent.setComponent(cn);

    sendBroadcast(intent);
    }


    /**
     * Uses the same status choice as init: 0 or 1 by FsService.isRunning when storage is ready and
     * Wi-Fi is active, otherwise 2.
     */
    private void updateRunningState() {

        if (BitmapUtil.isStorageReady(WIFIActivity2.this) && isWifi()) {
            //连接wifi
            if (!FsService.isRunning()) {
                setBtnStatues(0);
            } else {
                setBtnStatues(1);
            }
        } else {

            //未连接到wifi
            setBtnStatues(2);
        }
    }

}
