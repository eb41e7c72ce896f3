/*
 * Lists both location permissions, fine and coarse, in one array for callers to request.
 */
package app.common2;

import android.Manifest;

/**
 * 定位权限，读取wifi名称需要
 */
public class LocationPermission {
    public static String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
}
