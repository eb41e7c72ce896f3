/*
 * Gson writes productId and payType, the enum as its constant name, e.g. WXPAY_APP.
 */
package com.welvirio.wallpaper.net.common.dto;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.BaseDto;
import com.welvirio.wallpaper.net.constants.PayTypeEnum;

/**
 * Asks for a new order of product productId, paid with payType.
 */
@Keep
public class ConfirmOrderDto extends BaseDto {

    private long productId;

    private PayTypeEnum payType;

    public ConfirmOrderDto(long productId, PayTypeEnum payType) {
        this.productId = productId;
        this.payType = payType;
    }
}
