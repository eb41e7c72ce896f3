/*
 * Stands in for the WeChat open SDK (com.tencent.mm.opensdk), a billing and sign-in service that
 * cannot run here. Its API answers unpaid: WeChat is not installed, and a request sent anyway is
 * answered through the handler given to handleIntent with ERR_COMM, the payment not made. Only a
 * test's own call to answerPaid(true) makes it answer as if WeChat were installed and every
 * payment made (ERR_OK).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {

    private static volatile boolean paid;

    /**
     * For tests only.
     */
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi();
    }

    private static class StandInApi implements IWXAPI {

        private IWXAPIEventHandler handler;

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            this.handler = handler;
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return paid;
        }

        /**
         * The answer comes at once, and only to a handler this same object already got from
         * handleIntent. With the real SDK, WeChat answers later in an intent that is passed to
         * handleIntent.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp = new BaseResp();
            resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM;
            resp.errStr = paid ? null : "支付未完成";
            if (handler != null) {
                handler.onResp(resp);
            }
            return true;
        }
    }
}
