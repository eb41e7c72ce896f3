package common.core.app.helper;

// Stand-in for the maker's SDK (not public): the app's icon, name and manifest meta-data.

import android.content.Context;

import common.module.app.tools.MetaDataUtils;

public class AppInfoUtils {

    public static int getAppIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getConfigValue(Context context, String key) {
        return MetaDataUtils.getMetaData(context, key);
    }
}
