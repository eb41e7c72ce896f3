/*
 * Mutable login holder that Gson fills from the login reply and CacheUtils stores whole as JSON;
 * on logout CacheUtils clears the token and features but keeps the configs.
 */
package com.welvirio.wallpaper.net.common.vo;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

/**
 * Login data: the token later requests carry, the server configs and the user's features.
 * Configs are strings; a boolean config is the text "true" or "false".
 */
@Keep
public class LoginVO {

    private String token;

    /**
     * Null until configs are loaded; getConfig treats null like a map without the key.
     */
    private Map<String, String> configs;

    private List<UserFeatureVO> userFeatures;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    /**
     * def when the configs are not loaded or lack the key.
     */
    public String getConfig(String key, String def) {
        if (configs == null || configs.get(key) == null) {
            return def;
        }
        return configs.get(key);
    }

    public boolean getConfigBoolean(String key, boolean def) {
        String value = getConfig(key, null);
        // "TRUE" gives true, "yes" gives false, and a missing key gives def.
        return value == null ? def : Boolean.parseBoolean(value);
    }
}
