/*
 * Writes info-level messages to Android logcat under one fixed tag.
 */
package com.welvirio.wallpaper.ftpPackage.util;

public class Log {

    private static String TAG = "xyz";

    public static void log(String log) {

        android.util.Log.i(TAG, log);

    }
}
