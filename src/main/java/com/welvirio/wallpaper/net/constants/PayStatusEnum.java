/*
 * Read by Gson from the constant name in an order status reply.
 */
package com.welvirio.wallpaper.net.constants;

/**
 * Pay status of an order. A new order is PENDING until the payment is confirmed.
 */
public enum PayStatusEnum {
    PENDING,
    PAID,
    REFUNDED,
    CLOSED
}
