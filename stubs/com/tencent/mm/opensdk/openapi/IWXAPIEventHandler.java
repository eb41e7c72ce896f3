/*
 * Stands in for the event handler interface of the WeChat open SDK (com.tencent.mm.opensdk), a
 * billing and sign-in service that cannot run here.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
