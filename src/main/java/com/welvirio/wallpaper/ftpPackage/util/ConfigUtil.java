/*
 * Returns one fixed base URL for every key; the key argument is ignored.
 */
package com.welvirio.wallpaper.ftpPackage.util;

public class ConfigUtil {
    public static String getProperty(String key){
        return "http://203.0.113.10/itransfer/";
    }
}
