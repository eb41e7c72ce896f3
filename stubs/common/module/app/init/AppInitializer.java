package common.module.app.init;

// Stand-in for the maker's SDK (not public): sets up the utility library the app uses.

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class AppInitializer {

    public static void init(Application application) {
        Utils.init(application);
    }
}
