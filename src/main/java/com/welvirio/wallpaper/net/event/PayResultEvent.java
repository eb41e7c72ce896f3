/*
 * Chainable holder for the end of an order poll. Each setter returns this, so it can be built in
 * one expression, and any field left unset stays false or null.
 */
package com.welvirio.wallpaper.net.event;

/**
 * Final state of a polled order; result is the text shown when it did not end paid.
 */
public class PayResultEvent {

    private boolean success;

    private String result;

    public boolean isSuccess() {
        return success;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getResult() {
        return result;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }
}
