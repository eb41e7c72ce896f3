/*
 * Posted through EventBus; the setters return this, so one expression can build and post the
 * event. A new event has success false and a null msg.
 */
package com.welvirio.wallpaper.net.event;

/**
 * Result of a login or of loading the configs; msg is the server's message.
 */
public class AutoLoginEvent {

    private boolean success;

    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public AutoLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public AutoLoginEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
