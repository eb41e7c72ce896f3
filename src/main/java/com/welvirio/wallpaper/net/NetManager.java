/*
 * Static facade that forwards a login to LoginNet and adds no state or checks of its own.
 */
package com.welvirio.wallpaper.net;

import com.welvirio.wallpaper.net.InterfaceManager.LoginNet;

public class NetManager {

    /**
     * Logs in on the network executor; the result arrives as an AutoLoginEvent.
     */
    public static void login(String userName, String password) {
        LoginNet.login(userName, password);
    }
}
