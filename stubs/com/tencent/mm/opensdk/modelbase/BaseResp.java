/*
 * Stands in for the response class of the WeChat open SDK (com.tencent.mm.opensdk), a billing and
 * sign-in service that cannot run here. Only what the app uses: the error code and text of an
 * answer, ERR_OK when the payment was made.
 */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {

    public int errCode;

    public String errStr;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
    }
}
