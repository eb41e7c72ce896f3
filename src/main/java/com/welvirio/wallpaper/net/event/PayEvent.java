/*
 * Mutable result whose setters return this, so a sender can build it in one chained expression,
 * such as new PayEvent().setSucceed(true).setOrderNo(no). Only the fields that fit the outcome
 * need to be set. Fields left unset stay false or null.
 */
package com.welvirio.wallpaper.net.event;

/**
 * Outcome of handing an order to the payment SDK: succeed with the order number to poll, or the
 * message of the refusal.
 */
public class PayEvent {

    private boolean succeed;

    private String orderNo;

    private String msg;

    public boolean isSucceed() {
        return succeed;
    }

    public PayEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayEvent setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public PayEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
