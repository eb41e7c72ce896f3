/*
 * Static wrapper over one private SharedPreferences file. init must run before get or put, since
 * both use the static preferences field and throw NullPointerException while it is null.
 */
package com.welvirio.wallpaper.net.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across restarts in one SharedPreferences file. The type of the default picks the
 * type read; Boolean and String values are stored as such, anything else as its string.
 */
public class SharePreferenceUtils {

    private static final String FILE_NAME = "net_cache";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object def) {
        if (def instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) def);
        }
        // Any default that is not a Boolean reads a string, so get(key, 5) returns the stored text
        // or "5", never an Integer. A key stored as a Boolean but read this way makes getString
        // throw ClassCastException.
        return preferences.getString(key, def == null ? null : String.valueOf(def));
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Putting null deletes the key, so a later get returns the caller's default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }
}
