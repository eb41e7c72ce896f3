/*
 * Carries one success flag. Its setter returns this, so it can be built in one expression.
 */
package com.welvirio.wallpaper.net.event;

/**
 * Result of changing the password.
 */
public class ResetPasswordEvent {

    private boolean succeed;

    public ResetPasswordEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }
}
