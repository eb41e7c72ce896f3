package lib.module.core.stats;

// Stand-in for the maker's ad/statistics SDK (not public): nothing is reported and ads are off.

import android.content.Context;

public class StatsUtil {

    public static void init(Context context, String appId, String channel) {
    }

    public static boolean isAdEnabled() {
        return false;
    }
}
