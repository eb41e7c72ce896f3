/*
 * Read-only order reply built by Gson. PayDao reads payType to choose the SDK, copies the WeChat
 * fields one to one into a PayReq, and passes orderInfo to Alipay unchanged.
 */
package com.welvirio.wallpaper.net.common.vo;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.constants.PayTypeEnum;

/**
 * A new pending order and what the payment SDK needs to pay it: for WXPAY_APP the fields of the
 * WeChat pay request (appId ... sign), for ALIPAY_APP the Alipay order string orderInfo.
 */
@Keep
public class ConfirmOrderVO {

    private String orderNo;

    /**
     * Chooses the branch in PayDao.pay: only ALIPAY_APP goes to Alipay, and any other value, null
     * included, goes to WeChat.
     */
    private PayTypeEnum payType;

    private String appId;

    private String partnerId;

    private String prepayId;

    private String packageValue;

    private String nonceStr;

    /**
     * A string, matching PayReq.timeStamp, into which PayDao copies it unchanged.
     */
    private String timeStamp;

    private String sign;

    private String orderInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public PayTypeEnum getPayType() {
        return payType;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
