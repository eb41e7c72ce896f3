/*
 * Static store that holds the current login in memory and mirrors each change to preferences.
 * HttpUtils reads the token from it for every request, and feature checks read the user's features
 * from it. Reads and writes share the class lock, so network threads and the UI see one LoginVO.
 * Until init runs, the getters see an empty login instead of the stored one.
 */
package com.welvirio.wallpaper.net;

import android.content.Context;

import com.welvirio.wallpaper.net.common.vo.LoginVO;
import com.welvirio.wallpaper.net.common.vo.UserFeatureVO;
import com.welvirio.wallpaper.net.constants.FeatureEnum;
import com.welvirio.wallpaper.net.util.SharePreferenceUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Login state of the app: the login data (token, server configs, user features) and the stored
 * user name and password. Everything set here is written to SharePreferenceUtils and read back
 * by init, so a restart keeps the user logged in.
 */
public class CacheUtils {

    /**
     * Preference keys; renaming one loses the stored login after an update, because init then
     * reads null.
     */
    private static final String KEY_LOGIN_DATA = "loginData";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_PASSWORD = "password";

    /**
     * Set while the configs are loading or loaded, so LoginNet.loadConfigs fetches them once.
     */
    public static AtomicBoolean configsRequested = new AtomicBoolean(false);

    /**
     * Null only before init or after setLoginData(null); getLoginData replaces null with an empty
     * LoginVO.
     */
    private static LoginVO loginData;

    private static UserPassword userPassword = new UserPassword(null, null);

    public static synchronized void init(Context context) {
        SharePreferenceUtils.init(context);
        // Login data is kept as one JSON string written by setLoginData; a missing key leaves
        // loginData null.
        String json = (String) SharePreferenceUtils.get(KEY_LOGIN_DATA, null);
        loginData = json == null ? null : HttpUtils.GSON.fromJson(json, LoginVO.class);
        userPassword = new UserPassword((String) SharePreferenceUtils.get(KEY_USER_NAME, null),
                (String) SharePreferenceUtils.get(KEY_PASSWORD, null));
    }

    /**
     * Never null: before any login this is an empty LoginVO.
     */
    public static synchronized LoginVO getLoginData() {
        if (loginData == null) {
            // The empty LoginVO is kept as well as returned, so callers that set fields on it,
            // such as exitLogin, change the held instance.
            loginData = new LoginVO();
        }
        return loginData;
    }

    public static synchronized void setLoginData(LoginVO data) {
        // Callers that change the LoginVO from getLoginData must call this afterwards, or the
        // change is gone after a restart.
        loginData = data;
        SharePreferenceUtils.put(KEY_LOGIN_DATA, data == null ? null : HttpUtils.GSON.toJson(data));
    }

    public static synchronized void setUserNamePassword(String userName, String password) {
        userPassword = new UserPassword(userName, password);
        SharePreferenceUtils.put(KEY_USER_NAME, userName);
        SharePreferenceUtils.put(KEY_PASSWORD, password);
    }

    /**
     * Never null: without a stored login both parts are null.
     */
    public static synchronized UserPassword getUserPassword() {
        return userPassword;
    }

    /**
     * Forgets the user, its token and features; the server configs stay.
     */
    public static synchronized void exitLogin() {
        // Afterwards the token is null, so HttpUtils stops adding the token header and canUse
        // returns false for every feature.
        LoginVO data = getLoginData();
        data.setToken(null);
        data.setUserFeatures(null);
        setLoginData(data);
        setUserNamePassword(null, null);
    }

    /**
     * getLoginData takes the lock, but the map lookup after it runs outside the lock.
     */
    public static String getConfig(String key, String def) {
        return getLoginData().getConfig(key, def);
    }

    /**
     * Whether the server asks for a VIP purchase (config needPay).
     */
    public static boolean isNeedPay() {
        // Only the text "true", in any case, turns this on; a missing config or any other text
        // gives false.
        return getLoginData().getConfigBoolean("needPay", false);
    }

    /**
     * True when at least one entry of the given feature passes UserFeatureVO.isValid; null
     * features, as after exitLogin, always give false.
     */
    public static synchronized boolean canUse(FeatureEnum feature) {
        if (getLoginData().getUserFeatures() != null) {
            for (UserFeatureVO userFeature : getLoginData().getUserFeatures()) {
                if (userFeature.getFeature() == feature && userFeature.isValid()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Immutable pair; setUserNamePassword replaces the whole object, so a reader never sees the
     * name of one login with the password of another.
     */
    public static class UserPassword {

        private final String userName;

        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getPassword() {
            return password;
        }

        public String getUserName() {
            return userName;
        }
    }
}
