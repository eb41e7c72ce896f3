/*
 * Event with chained setters, built and posted in one expression; success defaults to false, so an
 * event posted without setSuccess reports a failure.
 */
package com.welvirio.wallpaper.net.event;

/**
 * Result of deleting the logged-in user; msg is the server's message.
 */
public class DeleteUserEvent {

    private boolean success;

    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public DeleteUserEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public DeleteUserEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
