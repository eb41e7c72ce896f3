/*
 * CacheUtils.canUse matches these against UserFeatureVO.getFeature.
 */
package com.welvirio.wallpaper.net.constants;

/**
 * Features a user can hold; the names are the server's.
 */
public enum FeatureEnum {
    WALL_PAPER
}
