package com.main.app.util;

// Stand-in for the maker's SDK (not public): the app's name.

import android.content.Context;

import common.core.app.helper.AppInfoUtils;

public class AppUtil {

    public static String getAppName(Context context) {
        return AppInfoUtils.getAppName(context);
    }
}
