package c.m.a.g;

// Stand-in for the maker's config accessor (not public): the app's name and manifest meta-data.

import android.content.Context;

import common.core.app.helper.AppInfoUtils;

public class AppConfig {

    public static String getAppName(Context context) {
        return AppInfoUtils.getAppName(context);
    }

    public static String getConfig(Context context, String key) {
        return AppInfoUtils.getConfigValue(context, key);
    }
}
