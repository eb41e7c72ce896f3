/*
 * Order status reply; payStatus is null when the reply has no such field.
 */
package com.welvirio.wallpaper.net.common.vo;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.constants.PayStatusEnum;

@Keep
public class OrderVO {

    private PayStatusEnum payStatus;

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }
}
