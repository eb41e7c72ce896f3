/*
 * Singleton that hands a confirmed order to the Alipay or WeChat SDK. The paying screen first
 * calls setActivity and setApi; PayInterface then calls pay on a network thread, which branches on
 * the order's pay type. Alipay answers synchronously, so its event is posted at once. WeChat only
 * accepts the request, so the order number waits in wxOrderNo until the screen forwards the WeChat
 * answer to onResp. Setting the activity to null ends this pairing.
 */
package com.welvirio.wallpaper.net;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.welvirio.wallpaper.net.common.vo.ConfirmOrderVO;
import com.welvirio.wallpaper.net.constants.PayTypeEnum;
import com.welvirio.wallpaper.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Hands an order the server confirmed to the payment SDK and posts the outcome as a PayEvent:
 * succeed with the order number once the SDK reports the payment made, otherwise the SDK's
 * message. The screen paying sets its activity and its WeChat api first; a WeChat answer comes
 * back to that screen's handler, which passes it to onResp.
 */
public class PayDao {

    private static final PayDao instance = new PayDao();

    /**
     * pay reads this once into a local, so a concurrent setActivity(null) cannot turn it null
     * partway through.
     */
    private Activity activity;

    private IWXAPI api;

    /**
     * The order handed to WeChat whose answer onResp waits for.
     */
    private String wxOrderNo;

    private PayDao() {
    }

    public static PayDao getInstance() {
        return instance;
    }

    /**
     * Null, when the paying screen closes, also drops its WeChat api so the screen isn't kept.
     */
    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        if (activity == null) {
            api = null;
        }
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    /**
     * Called on a network thread: WeChat is started on the main thread, Alipay blocks this thread
     * until it answers.
     */
    public void pay(ConfirmOrderVO order) {
        Activity activity = this.activity;
        if (activity == null) {
            // Without a screen nothing is posted, so a waiting subscriber gets no PayEvent.
            return;
        }
        if (order.getPayType() == PayTypeEnum.ALIPAY_APP) {
            // The true flag lets the SDK show its loading view; payV2 blocks until the user
            // finishes, which is why pay runs off the main thread.
            Map<String, String> result = new PayTask(activity).payV2(order.getOrderInfo(), true);
            EventBus.getDefault().post(new PayEvent()
                    .setSucceed("9000".equals(result.get("resultStatus")))
                    .setOrderNo(order.getOrderNo())
                    .setMsg(result.get("memo")));
        } else {
            // api is read on the main thread, so a setActivity(null) before the task runs leads to
            // the install-WeChat failure event.
            activity.runOnUiThread(() -> wxPay(order));
        }
    }

    private void wxPay(ConfirmOrderVO order) {
        if (api == null || !api.isWXAppInstalled()) {
            EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg("请先安装微信"));
            return;
        }
        PayReq req = new PayReq();
        req.appId = order.getAppId();
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrepayId();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        req.sign = order.getSign();
        // Set before sendReq, so the number is in place however soon the answer comes. Only one
        // order is tracked: paying again before an answer replaces it, and onResp then reports the
        // newer number.
        wxOrderNo = order.getOrderNo();
        if (!api.sendReq(req)) {
            wxOrderNo = null;
            EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg("微信支付启动失败"));
        }
    }

    /**
     * The WeChat answer for the order last handed over.
     */
    public void onResp(BaseResp resp) {
        // Any other code, a user cancel included, is a failure; the SDK's errStr becomes the
        // message when it is present.
        boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
        EventBus.getDefault().post(new PayEvent()
                .setSucceed(paid)
                .setOrderNo(wxOrderNo)
                .setMsg(paid ? "支付成功" : TextUtils.isEmpty(resp.errStr) ? "支付失败" : resp.errStr));
    }
}
