/*
 * Swaps the context given to WebView on API 21 and 22 only; every other version gets the context
 * unchanged.
 */
package com.welvirio.wallpaper.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that can be inflated on Android 5.0 and 5.1, where the WebView's resources are not
 * found through an AppCompat context and inflation crashes. There it is built on a plain
 * configuration context instead.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // An empty Configuration gives a context built on the base resources, without the
            // activity's wrapper. On those versions getContext() on this view is therefore not the
            // activity.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
