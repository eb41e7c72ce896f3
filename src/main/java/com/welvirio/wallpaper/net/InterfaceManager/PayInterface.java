/*
 * Entry points a purchase screen calls to list products and to start paying. Each builds a request
 * body, gets CommonApiService from HttpUtils and runs the blocking call on the network executor.
 * Listing ends in a posted ArrayList. Paying either hands the confirmed order to PayDao, which
 * posts the PayEvent itself, or posts a failed PayEvent here. The body never names the buyer; the
 * server knows it only from the token header HttpUtils adds.
 */
package com.welvirio.wallpaper.net.InterfaceManager;

import android.app.Activity;

import com.welvirio.wallpaper.net.AppExecutors;
import com.welvirio.wallpaper.net.DataResponse;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.net.PayDao;
import com.welvirio.wallpaper.net.common.CommonApiService;
import com.welvirio.wallpaper.net.common.dto.ConfirmOrderDto;
import com.welvirio.wallpaper.net.common.dto.ProductListDto;
import com.welvirio.wallpaper.net.common.vo.ConfirmOrderVO;
import com.welvirio.wallpaper.net.common.vo.ProductVO;
import com.welvirio.wallpaper.net.constants.PayTypeEnum;
import com.welvirio.wallpaper.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Network calls of the VIP purchase. Each method returns at once; the request runs on
 * AppExecutors.runNetworkIO and the outcome reaches callers only as an event posted through
 * EventBus.getDefault().post.
 */
public class PayInterface {

    /**
     * 获取商品列表. Posts the products as an ArrayList; a failure posts an empty list, because
     * EventBus cannot post null.
     */
    public static void getProductList() {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<ProductVO>> response = HttpUtils.getInstance().getService(CommonApiService.class).productList(new ProductListDto());
            // A new list on each call, so a subscriber may keep or change it without affecting
            // later results.
            ArrayList<ProductVO> products = new ArrayList<>();
            // A failure and an empty server list both post an empty list, and subscribers cannot
            // tell the two apart.
            if (response.success() && response.getData() != null) {
                products.addAll(response.getData());
            }
            EventBus.getDefault().post(products);
        });
    }

    /**
     * 生成订单并支付. The server confirms an order for the product and pay type, which PayDao hands
     * to the payment SDK; a refused order is posted as a failed PayEvent with the server's message.
     * PayActivity passes the last two arguments empty; confirm_order takes no more than product
     * and pay type, so they are not sent.
     */
    public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String price, String remark) {
        AppExecutors.runNetworkIO(() -> {
            // The product id is the only product field sent. A null product throws inside the
            // task, and then no event is posted.
            DataResponse<ConfirmOrderVO> response = HttpUtils.getInstance().getService(CommonApiService.class).confirmOrder(new ConfirmOrderDto(product.getId(), payType));
            if (response.success() && response.getData() != null) {
                // PayDao posts the outcome itself; when no activity is set it returns without
                // posting any event.
                PayDao.getInstance().pay(response.getData());
            } else {
                // On a network failure the message is the adapter's connection-failure text; on a
                // refused order it is the server's message.
                EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg(response.getMessage()));
            }
        });
    }
}
