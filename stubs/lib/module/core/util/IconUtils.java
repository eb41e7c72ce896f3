package lib.module.core.util;

// Stand-in for the maker's SDK (not public): the app's icon resource.

import android.content.Context;

import common.core.app.helper.AppInfoUtils;

public class IconUtils {

    public static int getIconRes(Context context) {
        return AppInfoUtils.getAppIcon(context);
    }
}
