/*
 * Stands in for the settings of the embedded copy of an outside FTP server (swiftp), which can't be
 * had. FsService hands the FTP protocol to Apache FtpServer and listens on this port.
 */
package com.welvirio.wallpaper.ftpPackage.ftpserver.ppareit.ppareit.swiftp;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.welvirio.wallpaper.MyApplication;

public class FsSettings {

    /**
     * Unprivileged, so the server can bind it without root.
     */
    private static final int DEFAULT_PORT_NUMBER = 2121;

    public static int getPortNumber() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        return sp.getInt("portNum", DEFAULT_PORT_NUMBER);
    }
}
