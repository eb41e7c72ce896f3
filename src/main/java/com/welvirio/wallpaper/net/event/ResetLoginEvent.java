/*
 * Carries one success flag. Its setter returns this, so it can be built in one expression.
 */
package com.welvirio.wallpaper.net.event;

/**
 * Result of refreshing the user's features.
 */
public class ResetLoginEvent {

    private boolean success;

    public ResetLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
