/*
 * Runs once per process before any activity; CacheUtils.init later calls SharePreferenceUtils.init
 * again with its own context.
 */
package com.welvirio.wallpaper.net;

import android.app.Application;

import com.welvirio.wallpaper.net.util.SharePreferenceUtils;

/**
 * Base application of the network layer: gives SharePreferenceUtils its context before any
 * screen reads a stored value.
 */
public class NetApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharePreferenceUtils.init(this);
    }
}
