package common.core.app;

// Stand-in for the maker's ad SDK (not public): no ad is ever shown, the containers stay empty
// and a splash ad fails at once so the caller goes on.

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import lib.module.core.component.AdListener;

public class AdControl {

    public void showAd(ViewGroup container, Activity activity) {
    }

    public void showBanner(ViewGroup container, Activity activity) {
    }

    public void showSplashAd(Activity activity, ViewGroup container, View skipView, AdListener listener) {
        listener.onAdFailed("no ad");
    }

    public void destroy() {
    }
}
