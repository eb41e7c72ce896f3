/*
 * Stands in for the service of the embedded copy of an outside FTP server (swiftp), which can't be
 * had. The FTP protocol is handed to Apache FtpServer.
 */
package com.welvirio.wallpaper.ftpPackage.ftpserver.ppareit.ppareit.swiftp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.IBinder;

import com.welvirio.wallpaper.MyApplication;
import com.welvirio.wallpaper.entity.EventStrImgInput;
import com.welvirio.wallpaper.ftpPackage.util.Log;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpFile;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;

/**
 * Serves the external-storage root while started; the shared files go under its wpshare folder.
 * The user of MyApplication and anonymous clients (the shown address carries no login) may read
 * and write.
 */
public class FsService extends Service {

    private static FtpServer server;

    public static boolean isRunning() {
        return server != null && !server.isStopped();
    }

    /**
     * The Wi-Fi address of the device, else the first IPv4 address of a non-loopback interface
     * that is up; null when there is none.
     */
    public static InetAddress getLocalInetAddress() {
        WifiManager wifiManager = (WifiManager) MyApplication.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ip = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        try {
            if (ip != 0) {
                // WifiInfo keeps the address in little-endian order
                return InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
            }
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isLoopback() || !networkInterface.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address;
                    }
                }
            }
        } catch (UnknownHostException | SocketException e) {
            Log.log("no local address: " + e);
        }
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isRunning()) {
            try {
                server = createServer();
                server.start();
            } catch (FtpException | RuntimeException e) {
                Log.log("FTP server not started: " + e);
                server = null;
                stopSelf();
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (server != null) {
            server.stop();
            server = null;
        }
        super.onDestroy();
    }

    private FtpServer createServer() throws FtpException {
        StringBuffer uploaded = new StringBuffer();
        String home = Environment.getExternalStorageDirectory().getAbsolutePath();
        UserManager userManager = new PropertiesUserManagerFactory().createUserManager();
        userManager.save(createUser(MyApplication.userName, MyApplication.password, home));
        userManager.save(createUser("anonymous", null, home));

        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setPort(FsSettings.getPortNumber());

        FtpServerFactory serverFactory = new FtpServerFactory();
        serverFactory.addListener("default", listenerFactory.createListener());
        serverFactory.setUserManager(userManager);
        serverFactory.getFtplets().put("upload", new DefaultFtplet() {
            @Override
            public FtpletResult onUploadEnd(FtpSession session, FtpRequest request) throws FtpException {
                FtpFile file = session.getFileSystemView().getFile(request.getArgument());
                // The event names every file received since the server started; the app matches names in it.
                uploaded.append(((File) file.getPhysicalFile()).getAbsolutePath()).append('\n');
                EventBus.getDefault().post(new EventStrImgInput(uploaded.toString()));
                return FtpletResult.DEFAULT;
            }
        });
        return serverFactory.createServer();
    }

    private BaseUser createUser(String name, String password, String home) {
        BaseUser user = new BaseUser();
        user.setName(name);
        user.setPassword(password);
        user.setHomeDirectory(home);
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        return user;
    }
}
