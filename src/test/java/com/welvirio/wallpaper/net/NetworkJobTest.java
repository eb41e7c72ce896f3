/*
 * Exercises the app's network layer against a WallpaperServer started in-process on a free port
 * and published through the wallpaper.server system property. HttpManager callbacks arrive on
 * other threads and are pushed into the results queue as Object arrays, which result() takes
 * within ten seconds; login outcomes come as AutoLoginEvent on the default EventBus and are
 * collected by LoginListener. The first test covers registration, login, stored credentials,
 * orders and features; the second covers categories, paging, search, favourites and behaviour once
 * the server has stopped.
 */
package com.welvirio.wallpaper.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvirio.wallpaper.AppDriver;
import com.welvirio.wallpaper.net.common.CommonApiService;
import com.welvirio.wallpaper.net.common.dto.ConfirmOrderDto;
import com.welvirio.wallpaper.net.common.dto.OrderStatusDto;
import com.welvirio.wallpaper.net.common.dto.WallPaperByCategoryDto;
import com.welvirio.wallpaper.net.common.vo.ConfirmOrderVO;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;
import com.welvirio.wallpaper.net.constants.FeatureEnum;
import com.welvirio.wallpaper.net.constants.PayStatusEnum;
import com.welvirio.wallpaper.net.constants.PayTypeEnum;
import com.welvirio.wallpaper.net.event.AutoLoginEvent;
import com.welvirio.wallpaper.server.WallpaperServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app's own network calls (HttpManager, NetManager/LoginNet, CacheUtils) against the
 * server stand-in, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobTest {

    /**
     * Set to null by a test that stops the server itself, so tearDown does not stop it twice.
     */
    private WallpaperServer server;
    private final LoginListener loginListener = new LoginListener();
    /**
     * Each callback adds one array holding its arguments, so result()[0] is the first argument.
     */
    private final BlockingQueue<Object[]> results = new LinkedBlockingQueue<>();

    public static class LoginListener {
        final BlockingQueue<AutoLoginEvent> events = new LinkedBlockingQueue<>();

        @Subscribe
        public void onLogin(AutoLoginEvent event) {
            events.add(event);
        }

        /** The next login result, skipping the empty events of a config load. */
        AutoLoginEvent next() throws InterruptedException {
            // Each poll waits up to ten seconds afresh, so skipped events stretch the total wait;
            // ten seconds with no event at all ends in an error.
            for (AutoLoginEvent event; (event = events.poll(10, TimeUnit.SECONDS)) != null; ) {
                if (event.getMsg() != null) {
                    return event;
                }
            }
            throw new AssertionError("no login result");
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; getBaseUrl reports the chosen one.
        server = WallpaperServer.start(0);
        // The app reads its server address from this property; the same key is cleared in
        // tearDown.
        System.setProperty("wallpaper.server", server.getBaseUrl());
        EventBus.getDefault().register(loginListener);
    }

    @After
    public void tearDown() {
        // Without this, the default EventBus would keep this instance registered across tests.
        EventBus.getDefault().unregister(loginListener);
        if (server != null) {
            server.stop();
        }
        System.clearProperty("wallpaper.server");
    }

    private Object[] result() throws InterruptedException {
        // A missing callback gives null after ten seconds and is reported as "no callback".
        Object[] result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("no callback", result);
        return result;
    }

    @Test
    public void registerLoginAndPay() throws Exception {
        HttpManager.register("net-user", "secret1", (name, message) -> results.add(new Object[]{name, message}));
        assertEquals("net-user", result()[0]);
        // A second registration under the same name must be refused, with the server's message as
        // the second argument.
        HttpManager.register("net-user", "other", (name, message) -> results.add(new Object[]{name, message}));
        assertEquals("用户名已被注册", result()[1]);

        NetManager.login("net-user", "wrong");
        AutoLoginEvent failed = loginListener.next();
        assertFalse(failed.isSuccess());
        assertEquals("用户名或密码错误", failed.getMsg());
        // A failed login must leave no user stored.
        assertNull(CacheUtils.getUserPassword().getUserName());

        NetManager.login("net-user", "secret1");
        assertTrue(loginListener.next().isSuccess());
        assertEquals("net-user", CacheUtils.getUserPassword().getUserName());
        assertFalse(CacheUtils.getLoginData().getToken().isEmpty());
        // The config loaded on login includes url_prefix, which is the server's base URL plus
        // static/.
        assertEquals(server.getBaseUrl() + "static/", CacheUtils.getConfig("url_prefix", null));
        assertTrue(CacheUtils.isNeedPay());
        // A restart reads the same login back.
        CacheUtils.init(RuntimeEnvironment.getApplication());
        assertEquals("secret1", CacheUtils.getUserPassword().getPassword());

        // Later calls carry the token: an order is the user's, pending until the server's own
        // call marks it paid, which grants the feature.
        CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
        ConfirmOrderVO order = service.confirmOrder(new ConfirmOrderDto(1, PayTypeEnum.ALIPAY_APP)).getData();
        assertEquals(PayStatusEnum.PENDING, service.orderStatus(new OrderStatusDto(order.getOrderNo())).getData().getPayStatus());
        assertFalse(CacheUtils.canUse(FeatureEnum.WALL_PAPER));
        // The server marks the order paid through its own call; the client then fetches its
        // features from userFeatures.
        assertTrue(server.markOrderPaid(order.getOrderNo()));
        assertEquals(PayStatusEnum.PAID, service.orderStatus(new OrderStatusDto(order.getOrderNo())).getData().getPayStatus());
        // The fetched features are copied into the cached login data by hand.
        CacheUtils.getLoginData().setUserFeatures(service.userFeatures(new BaseDto()).getData());
        assertTrue(CacheUtils.canUse(FeatureEnum.WALL_PAPER));
    }

    @Test
    public void wallpapersAndStoppedServer() throws Exception {
        HttpManager.getCategories(list -> results.add(new Object[]{list}));
        assertTrue(((List<?>) result()[0]).contains("风景"));

        // 风景 holds 7 wallpapers: the second page of 4 has 3.
        HttpManager.getCategoriesList(page -> results.add(new Object[]{page}), new WallPaperByCategoryDto(1, 4, "风景"));
        assertEquals(3, ((PagedList<?>) result()[0]).getContent().size());

        // Search starts at page 0 with size 20.
        HttpManager.search(0, 20, "熊猫", page -> results.add(new Object[]{page}));
        List<WallPaperVO> found = ((PagedList<WallPaperVO>) result()[0]).getContent();
        assertEquals(1, found.size());
        assertEquals("wp09", found.get(0).getId());

        int favorites = found.get(0).getFavoriteCount();
        // The favourite is sent without a callback, so the test repeats the search until the count
        // has risen by one.
        HttpManager.collAddNet("wp09");
        AppDriver.until("the favourite count to change", 10000, () -> {
            // Each poll runs a full search and waits for its result, so one poll can itself take
            // up to ten seconds.
            HttpManager.search(0, 20, "熊猫", page -> results.add(new Object[]{page}));
            try {
                return ((PagedList<WallPaperVO>) result()[0]).getContent().get(0).getFavoriteCount() == favorites + 1;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });

        // Once the server is gone, calls must fail without throwing: the categories callback gets
        // null, login reports failure and a direct call returns NETWORK_ERROR_CODE.
        server.stop();
        server = null;
        HttpManager.getCategories(list -> results.add(new Object[]{list}));
        assertNull(result()[0]);
        NetManager.login("nobody", "secret");
        AutoLoginEvent failed = loginListener.next();
        assertFalse(failed.isSuccess());
        assertEquals(ApiResponse.NETWORK_ERROR_CODE,
                HttpUtils.getInstance().getService(CommonApiService.class).getCategories(new BaseDto()).getCode());
    }
}
