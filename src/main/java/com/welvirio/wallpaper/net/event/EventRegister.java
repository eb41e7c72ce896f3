/*
 * Plain holder of the account name and password that the register screen posts once the server has
 * accepted the account.
 */
package com.welvirio.wallpaper.net.event;

/**
 * Posted after a registration so the login screen logs the new user in.
 */
public class EventRegister {

    public String name;

    public String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
