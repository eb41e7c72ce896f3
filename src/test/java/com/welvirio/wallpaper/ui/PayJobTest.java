/*
 * Buys VIP end to end: a user is registered and logged in, PayActivity loads its products from a
 * fresh WallpaperServer, and the purchase passes through the agreement overlay, an unpaid billing
 * answer and then a paid one. A PayListener on the default EventBus collects successful PayEvents
 * so the test can read the order number, which it then marks paid on the server itself. The
 * success dialog and the unlocked feature are expected only after that server step. setUp and
 * tearDown undo each other's registration, server and system property, and tearDown sets
 * WXAPIFactory.answerPaid back to false so later tests start unpaid.
 */
package com.welvirio.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvirio.wallpaper.AppDriver;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.HttpManager;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.net.NetManager;
import com.welvirio.wallpaper.net.constants.FeatureEnum;
import com.welvirio.wallpaper.net.event.PayEvent;
import com.welvirio.wallpaper.server.WallpaperServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A logged-in user buys VIP on PayActivity against the server stand-in: the WeChat stand-in
 * answers unpaid until the test itself makes it answer paid and marks the order paid on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {

    /**
     * A new server per test, so the fixed user name can be registered again on every run.
     */
    private WallpaperServer server;
    /**
     * JUnit builds a new test instance per test, so each test gets an empty queue.
     */
    private final PayListener payListener = new PayListener();

    public static class PayListener {
        final BlockingQueue<PayEvent> paid = new LinkedBlockingQueue<>();

        @Subscribe
        public void onPay(PayEvent event) {
            // Only successful events are queued, so a non-empty queue means a paid answer arrived.
            if (event.isSucceed()) {
                paid.add(event);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.getBaseUrl());
        // Registered before any activity exists, so no PayEvent can be missed.
        EventBus.getDefault().register(payListener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(payListener);
        // Called before the server stops, so the switch is reset even when the test failed half
        // way.
        WXAPIFactory.answerPaid(false);
        server.stop();
        System.clearProperty(HttpUtils.SERVER_PROPERTY);
    }

    @Test
    public void buysVipOnceBillingAndServerSayPaid() throws Exception {
        BlockingQueue<String> registered = new LinkedBlockingQueue<>();
        HttpManager.register("pay-user", "secret1", (name, message) -> registered.add(String.valueOf(name)));
        // poll returns null after ten seconds, which turns a missing callback into an assertion
        // failure instead of a hang.
        assertEquals("pay-user", registered.poll(10, TimeUnit.SECONDS));
        NetManager.login("pay-user", "secret1");
        // The login finishes asynchronously, and it is done once the cached user name matches.
        AppDriver.until("the login", 10000, () -> "pay-user".equals(CacheUtils.getUserPassword().getUserName()));

        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        // The third product row becomes visible only after the products have loaded, so it serves
        // as the loaded signal.
        AppDriver.until("the products", 10000, () -> pay.mLin3.getVisibility() == View.VISIBLE);
        assertEquals("1个月会员", pay.mTv1.getText().toString());
        assertEquals("12.00", pay.mTvNumber1.getText().toString());
        assertEquals("1年会员", pay.mTv2.getText().toString());
        assertEquals("38.00", pay.mTvNumber2.getText().toString());
        assertEquals("终身会员", pay.mTv3.getText().toString());
        assertEquals("68.00", pay.mTvNumber3.getText().toString());
        // The product prices above come from the server's product data; old2 is a separate price
        // label that ends with ￥.
        assertEquals("98.00￥", pay.old2.getText().toString());

        pay.mLin2.performClick();
        // The agreement box is not ticked yet, so commit opens the overlay instead of paying.
        pay.viewBinding.commitText.performClick();
        assertEquals(View.VISIBLE, pay.relRoots3.getVisibility());
        AppDriver.idle(300);
        // After 300 ms with no toast, the test knows no payment was attempted while the overlay
        // was up.
        assertNull(ShadowToast.getLatestToast());

        // Agreeing in the overlay ticks the box and pays: the WeChat stand-in is not installed.
        pay.tvClicksOkHttp.performClick();
        // mFlag holds the ticked state, and agreeing in the overlay sets it as well as closing the
        // overlay.
        assertTrue(pay.mFlag);
        assertEquals(View.GONE, pay.relRoots3.getVisibility());
        AppDriver.until("the unpaid answer", 10000, () -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid answer leaves the feature locked.
        assertFalse(CacheUtils.canUse(FeatureEnum.WALL_PAPER));

        WXAPIFactory.answerPaid(true);
        pay.viewBinding.commitText.performClick();
        // With answerPaid set to true, the next commit publishes a successful PayEvent, and that
        // carries the order number.
        AppDriver.until("the paid answer", 10000, () -> !payListener.paid.isEmpty());
        String orderNo = payListener.paid.poll().getOrderNo();
        AppDriver.idle(500);
        // Half a second after a paid billing answer there is still no dialog, so the app also
        // waits on the server's order state.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // markOrderPaid returns true only for an order the server knows, so this also proves the
        // app created the order there.
        assertTrue(server.markOrderPaid(orderNo));

        // Once the order is paid on the server, the app shows the success dialog within 15 s.
        AppDriver.until("the success dialog", 15000, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("支付成功", shadowOf(dialog).getMessage().toString());
        // The purchase unlocks WALL_PAPER in CacheUtils.
        assertTrue(CacheUtils.canUse(FeatureEnum.WALL_PAPER));
    }
}
