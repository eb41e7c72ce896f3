/*
 * Keeps one process-wide Application in a static field that init overwrites and getApp reads.
 * AppCallback is a generic single-value callback.
 */
package app.common;

import android.app.Application;

/**
 * Holds the application so helpers without a context of their own can reach it. MyApplication
 * calls init in onCreate; getApp returns null before that.
 */
public final class AppContext {

    public static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public interface AppCallback<T> {
        void accept(T t);
    }
}
