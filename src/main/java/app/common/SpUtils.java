/*
 * Hands out one shared wrapper per SharedPreferences name, kept in a concurrent map, and offers
 * string reads and key removal.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SharedPreferences helper class.
 */
@SuppressLint("ApplySharedPref")
public final class SpUtils {

    public static final Map<String, SpUtils> cache = new ConcurrentHashMap<>();

    public SharedPreferences prefs;

    public static SpUtils get(String name) {
        return getInstance(name, Context.MODE_PRIVATE);
    }

    /**
     * A blank or null name falls back to "spUtils". The map is checked again under the class lock,
     * so two threads cannot create two wrappers for one name. The mode applies only when a name is
     * first created; later calls get the cached wrapper whatever mode they pass.
     */
    public static SpUtils getInstance(String name, int mode) {
        if (isBlank(name)) {
            name = "spUtils";
        }
        SpUtils sp = cache.get(name);
        if (sp == null) {
            synchronized (SpUtils.class) {
                sp = cache.get(name);
                if (sp == null) {
                    sp = new SpUtils(name, mode);
                    cache.put(name, sp);
                }
            }
        }
        return sp;
    }

    public SpUtils(String name, int mode) {
        prefs = AppContext.getApp().getSharedPreferences(name, mode);
    }

    public String getString(@NonNull String key) {
        return getStringOr(key, "");
    }

    public String getStringOr(@NonNull String key, @Nullable String defValue) {
        return prefs.getString(key, defValue);
    }

    public void remove(@NonNull String key) {
        removeWithCommit(key, false);
    }

    /**
     * commit writes synchronously and blocks the caller, while apply queues the write and returns
     * at once.
     */
    public void removeWithCommit(@NonNull String key, boolean sync) {
        if (sync) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().remove(key).apply();
        }
    }

    /**
     * True for null or for text made only of Character.isWhitespace characters; an empty string
     * also counts as blank.
     */
    public static boolean isBlank(String string) {
        if (string == null) {
            return true;
        }

        for (int i = 0, len = string.length(); i < len; i++) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
