/*
 * Stands in for the pay request of the WeChat open SDK (com.tencent.mm.opensdk), a billing
 * service that cannot run here. Only the fields the app fills from the order the server confirmed.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;

    public String partnerId;

    public String prepayId;

    public String packageValue;

    public String nonceStr;

    public String timeStamp;

    public String sign;
}
