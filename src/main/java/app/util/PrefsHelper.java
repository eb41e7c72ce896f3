/*
 * Gives static boolean access to the SharedPreferences in prefs, which must be assigned before any
 * call; putBoolean uses commit, so the caller waits for the disk write.
 */
package app.util;

import android.content.SharedPreferences;

public final class PrefsHelper {

    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
