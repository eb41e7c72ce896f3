/*
 * Drives the account screens through their real UI against one WallpaperServer shared by the whole
 * class. Each test registers a fresh user, logs in through NetManager and waits on the
 * AutoLoginEvent or ResetPasswordEvent that Events collects; screens are built through start,
 * which records every controller so destroy can end them after the test. Dialogs are found by
 * polling AppDriver.dialogs, and each click inside one is followed by a short idle so the main
 * thread handles it. buyVip pays an order through the server's own call, after which a new login
 * or refreshUserFeatures brings the feature in.
 */
package com.welvirio.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.AppDriver;
import com.welvirio.wallpaper.databinding.FragmentMineNewBinding;
import com.welvirio.wallpaper.dialog.DialogCancel;
import com.welvirio.wallpaper.dialog.DialogVipHint;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.HttpManager;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.net.NetManager;
import com.welvirio.wallpaper.net.InterfaceManager.LoginNet;
import com.welvirio.wallpaper.net.InterfaceManager.RegisterInterface;
import com.welvirio.wallpaper.net.common.CommonApiService;
import com.welvirio.wallpaper.net.common.dto.ConfirmOrderDto;
import com.welvirio.wallpaper.net.common.vo.UserFeatureVO;
import com.welvirio.wallpaper.net.constants.FeatureEnum;
import com.welvirio.wallpaper.net.constants.PayTypeEnum;
import com.welvirio.wallpaper.net.event.AutoLoginEvent;
import com.welvirio.wallpaper.net.event.ResetPasswordEvent;
import com.welvirio.wallpaper.server.WallpaperServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The mine tab, the login screen, loginOrVip and the password change against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    private static WallpaperServer server;
    /**
     * Every activity built through start, so destroy can end it after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final Events events = new Events();

    public static class Events {
        final BlockingQueue<Object> posted = new LinkedBlockingQueue<>();

        @Subscribe
        public void onReset(ResetPasswordEvent event) {
            posted.add(event);
        }

        @Subscribe
        public void onLogin(AutoLoginEvent event) {
            // Login events without a message are dropped, so only login results reach the queue.
            if (event.getMsg() != null) {
                posted.add(event);
            }
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = WallpaperServer.start(0);
        // Uses the key HttpUtils reads, so every request in this class goes to this server.
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void register() {
        // As in a fresh process: a login asked for by no shortcut goes to the favourites tab.
        MainActivity.mTagToActivity = 0;
        EventBus.getDefault().register(events);
    }

    /** No screen of this test may still listen to the next test's events. */
    @After
    public void destroy() {
        EventBus.getDefault().unregister(events);
        for (ActivityController<?> controller : controllers) {
            // Ends each screen in the platform's order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void mineTabFollowsLoginVipLogoutAndCancel() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // The mine tab starts logged out, so its header shows the login prompt and logout is
        // hidden.
        main.viewBinding.layMine.performClick();
        FragmentMineNewBinding mine = main.mineNewFragment.viewBinding;
        assertEquals("登录/注册", mine.userNameView.getText().toString());
        assertEquals("你还未登录，登录可在线保存", mine.userHintView.getText().toString());
        assertEquals(View.GONE, mine.logoutView.getVisibility());
        mine.loginAreaView.performClick();
        // Both the header and the VIP entry send a logged-out user to the login screen, the VIP
        // entry only after its dialog's yes button.
        assertEquals(LoginDH19Activity.class, started(main));
        mine.vipView.performClick();
        click(dialog(main, PublicDialog.class), R.id.tvClickYes);
        assertEquals(LoginDH19Activity.class, started(main));

        String name = logIn(register("secret1"), "secret1");
        assertEquals(name, mine.userNameView.getText().toString());
        assertEquals("普通用户，VIP会员体验更佳", mine.userHintView.getText().toString());
        assertEquals(View.GONE, mine.vipIconView.getVisibility());
        // The test logs in again after paying so the new feature list is loaded before the VIP
        // hint is checked.
        buyVip();
        logIn(name, "secret1");
        assertEquals("已开通VIP，可享有全部权益", mine.userHintView.getText().toString());
        assertEquals(View.VISIBLE, mine.vipIconView.getVisibility());

        mine.secondTagView.performClick();
        // The tag views switch pages: the second one selects page 2, the first page 1.
        assertEquals(2, main.viewBinding.viewPager.getCurrentItem());
        mine.firstTagView.performClick();
        assertEquals(1, main.viewBinding.viewPager.getCurrentItem());
        View[] shortcuts = {mine.downloadView, mine.footprintView, mine.feedbackView,
                mine.privacy1View, mine.privacy2View, mine.shareView,
                mine.aboutView, mine.vipView};
        Class<?>[] screens = {DownListActivity.class, FootprintActivity.class, FeekCommitActivity.class,
                HttpPrivacy3Activity.class, HttpPrivacy3Activity.class, ShareAppActivity.class, AboutMeActivity.class, PayActivity.class};
        // Shortcuts and screens are paired by index, and each intent is consumed right after its
        // click, so every check sees the one that click fired.
        for (int i = 0; i < shortcuts.length; i++) {
            shortcuts[i].performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Indexes 3 and 4 are the two privacy entries; they open the same screen with type 1
            // and 2, which is i - 2.
            if (i == 3 || i == 4) {
                assertEquals(i - 2, next.getIntExtra("type", 0));
            }
        }

        mine.logoutView.performClick();
        // On the logout dialog tvnoclicks is the confirming button; after it the user is gone.
        click(dialog(main, PublicDialog.class), R.id.tvnoclicks);
        assertNull(CacheUtils.getUserPassword().getUserName());
        assertEquals("登录/注册", mine.userNameView.getText().toString());
        assertEquals(View.GONE, mine.cancelAccountView.getVisibility());

        logIn(name, "secret1");
        mine.cancelAccountView.performClick();
        click(dialog(main, DialogCancel.class), R.id.tvClickYes);
        // Confirming with an empty password field shows a toast and opens nothing further.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        DialogFragment confirm = cancelAccount(main, "secret1");
        assertEquals("是否注销该账号 ? 注销后将会清除所有数据！", text(confirm, R.id.algin3));
        // Here tvnoclicks confirms the deletion; the request runs asynchronously, so the success
        // toast is awaited.
        click(confirm, R.id.tvnoclicks);
        AppDriver.until("the deletion", 10000, () -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录/注册", mine.userNameView.getText().toString());
        NetManager.login(name, "secret1");
        // After deletion the server refuses the same credentials.
        assertEquals("用户名或密码错误", ((AutoLoginEvent) next()).getMsg());
    }

    @Test
    public void loginChecksFieldsAndContinuesToDownloads() throws Exception {
        String name = register("secret1");
        MainActivity main = start(MainActivity.class, null);
        main.viewBinding.layMine.performClick();
        main.mineNewFragment.viewBinding.downloadView.performClick();
        // The login screen is built from the intent the downloads shortcut fired, so it gets
        // whatever that intent carries.
        LoginDH19Activity login = start(LoginDH19Activity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(LoginDH19Activity.class.getName(), login.getIntent().getComponent().getClassName());
        TextView loginButton = login.findViewById(R.id.tvClickYes);
        // Fields are checked in order, name, then password, then the agreement box, with one toast
        // or dialog per click.
        loginButton.performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        login.viewBinding.usernameInput.setText(name);
        loginButton.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        login.viewBinding.passwordInput.setText("wrong1");
        loginButton.performClick();
        DialogFragment reminder = dialog(login, PublicDialog.class);
        assertEquals("你还未同意并勾选用户协议 ！", text(reminder, R.id.algin3));
        click(reminder, R.id.tvClickYes);
        // Dismissing the reminder must not start anything from the main screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        login.viewBinding.agreementCheck.performClick();
        loginButton.performClick();
        AppDriver.until("the refusal", 10000, () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login keeps the screen open for another try.
        assertFalse(login.isFinishing());
        login.viewBinding.passwordInput.setText("secret1");
        loginButton.performClick();
        AppDriver.until("the login", 10000, login::isFinishing);
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        // After a successful login the screen finishes and the main screen opens the page that
        // asked for login, here downloads.
        assertEquals(DownListActivity.class, started(main));
    }

    @Test
    public void loginAskedByFavouritesOrFootprintsContinuesThere() throws Exception {
        String name = register("secret1");
        MainActivity main = start(MainActivity.class, null);
        main.viewBinding.layCollect.performClick();
        assertEquals(LoginDH19Activity.class, started(main));
        // The favourites tab needs login: the pager stays on page 0 until login succeeds and then
        // moves to page 1.
        assertEquals(0, main.viewBinding.viewPager.getCurrentItem());
        logIn(name, "secret1");
        assertEquals(1, main.viewBinding.viewPager.getCurrentItem());

        // exitLogin clears the session without the UI, so the footprint shortcut asks for login
        // again.
        CacheUtils.exitLogin();
        main.mineNewFragment.viewBinding.footprintView.performClick();
        assertEquals(LoginDH19Activity.class, started(main));
        logIn(name, "secret1");
        assertEquals(FootprintActivity.class, started(main));
    }

    @Test
    public void loginOrVipAsksForLoginThenVipThenPasses() throws Exception {
        AboutMeActivity about = start(AboutMeActivity.class, null);
        // loginOrVip returns false and shows a dialog while logged out and again while logged in
        // without the feature; it returns true only once the feature is usable.
        assertFalse(about.loginOrVip());
        DialogFragment login = dialog(about, PublicDialog.class);
        assertEquals("还未登陆，是否立即登录？", text(login, R.id.algin3));
        click(login, R.id.tvClickYes);
        assertEquals(LoginDH19Activity.class, started(about));

        logIn(register("secret1"), "secret1");
        assertFalse(about.loginOrVip());
        click(dialog(about, DialogVipHint.class), R.id.imgclickVip);
        assertEquals(PayActivity.class, started(about));

        buyVip();
        // The about screen does not log in again, so features are refreshed explicitly and
        // awaited.
        LoginNet.refreshUserFeatures();
        AppDriver.until("the feature", 10000, () -> CacheUtils.canUse(FeatureEnum.WALL_PAPER));
        assertTrue(about.loginOrVip());
        AppDriver.idle(100);
        // A passing check must show no dialog; the idle gives a late one time to appear.
        assertTrue(AppDriver.dialogs(about).isEmpty());
    }

    @Test
    public void resetPasswordChangesItOnlyWithTheOldOne() throws Exception {
        String name = register("secret1");
        // The old password is checked: secret1 works the first time, fails once secret2 has
        // replaced it, and secret3 never becomes valid.
        RegisterInterface.resetPassword(name, "secret1", "secret2", "secret2");
        assertTrue(succeed(next()));
        logIn(name, "secret2");

        RegisterInterface.resetPassword(name, "secret1", "secret3", "secret3");
        assertFalse(succeed(next()));
        NetManager.login(name, "secret3");
        assertFalse(((AutoLoginEvent) next()).isSuccess());
    }

    @Test
    public void cancelWithWrongPasswordShowsServerMessageAndKeepsUser() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        FragmentMineNewBinding mine = main.mineNewFragment.viewBinding;
        String name = logIn(register("secret1"), "secret1");
        // With a wrong password tvnoclicks still sends the request; the server's refusal appears
        // as a toast and the user stays logged in.
        click(cancelAccount(main, "wrong1"), R.id.tvnoclicks);
        AppDriver.until("the refusal", 10000, () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        assertEquals(name, mine.userNameView.getText().toString());
    }

    @Test
    public void featureLimitsDecideCanUse() {
        // isValid as traced here: with no limits it is valid; limitExpireTime without an expire
        // time or with a past one is invalid, with a future one valid; limitAmount is invalid
        // before an amount is set and valid with amount 1.
        UserFeatureVO feature = new UserFeatureVO();
        feature.setFeature(FeatureEnum.WALL_PAPER);
        assertTrue(feature.isValid());
        feature.setLimitExpireTime(true);
        assertFalse(feature.isValid());
        feature.setExpireTime(new Timestamp(System.currentTimeMillis() - 1000));
        assertFalse(feature.isValid());
        feature.setExpireTime(new Timestamp(System.currentTimeMillis() + 60000));
        assertTrue(feature.isValid());
        feature.setLimitAmount(true);
        assertFalse(feature.isValid());
        feature.setAmount(1);
        assertTrue(feature.isValid());

        // canUse reads the cached login features: false with none, true with the valid one, false
        // once it expires, and false after exitLogin even while the feature is valid. The list
        // holds the same object, so changing its expire time changes the result without setting
        // the list again.
        assertFalse(CacheUtils.canUse(FeatureEnum.WALL_PAPER));
        CacheUtils.getLoginData().setUserFeatures(Collections.singletonList(feature));
        assertTrue(CacheUtils.canUse(FeatureEnum.WALL_PAPER));
        feature.setExpireTime(new Timestamp(System.currentTimeMillis() - 1000));
        assertFalse(CacheUtils.canUse(FeatureEnum.WALL_PAPER));
        feature.setExpireTime(new Timestamp(System.currentTimeMillis() + 60000));
        CacheUtils.exitLogin();
        assertFalse(CacheUtils.canUse(FeatureEnum.WALL_PAPER));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the full start-up; the controller is kept so destroy can end the activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        AppDriver.idle(50);
        return controller.get();
    }

    /** Types the password into the cancel dialog and confirms: the confirmation dialog. */
    private static DialogFragment cancelAccount(MainActivity main, String password) {
        main.mineNewFragment.viewBinding.cancelAccountView.performClick();
        DialogFragment cancel = dialog(main, DialogCancel.class);
        ((TextView) cancel.getDialog().findViewById(R.id.password)).setText(password);
        click(cancel, R.id.tvClickYes);
        // Returns without confirming; the caller decides which button of the confirmation dialog
        // to click.
        return dialog(main, PublicDialog.class);
    }

    private static Class<?> started(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Consumes the next started intent and maps it to its class, or gives null when nothing
        // was started.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    private static DialogFragment dialog(Activity activity, Class<? extends DialogFragment> type) {
        // Waits up to five seconds for a dialog of the type, then takes the first match from a
        // fresh read of the list.
        AppDriver.until(type.getSimpleName(), 5000, () -> AppDriver.dialogs(activity).stream().anyMatch(type::isInstance));
        return AppDriver.dialogs(activity).stream().filter(type::isInstance).findFirst().get();
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        // The idle lets the click's handlers and any dialog they open run before the next step.
        AppDriver.idle(50);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    private Object next() throws InterruptedException {
        // Runs the main looper while waiting so events posted to the main thread get delivered;
        // the queue holds both event types in arrival order.
        AppDriver.until("an event", 10000, () -> !events.posted.isEmpty());
        return events.posted.poll(1, TimeUnit.SECONDS);
    }

    /** ResetPasswordEvent has no getter: its flag is read directly. */
    private static boolean succeed(Object event) throws Exception {
        java.lang.reflect.Field field = ResetPasswordEvent.class.getDeclaredField("succeed");
        field.setAccessible(true);
        return field.getBoolean(event);
    }

    private static String register(String password) throws InterruptedException {
        // nanoTime gives each registration a new name, since the server keeps users for the whole
        // class.
        String name = "acct" + System.nanoTime();
        BlockingQueue<String> registered = new LinkedBlockingQueue<>();
        HttpManager.register(name, password, (user, message) -> registered.add(String.valueOf(user)));
        // Registration counts as done only if the callback's first argument is the new name within
        // ten seconds.
        assertEquals(name, registered.poll(10, TimeUnit.SECONDS));
        return name;
    }

    private String logIn(String name, String password) throws InterruptedException {
        NetManager.login(name, password);
        // The idle lets screens that listen for the login update before the caller checks them.
        assertTrue(((AutoLoginEvent) next()).isSuccess());
        AppDriver.idle(100);
        return name;
    }

    /** An order paid by the server's own call grants the feature. */
    private static void buyVip() {
        // The order is placed with the current login's token, so a user must be logged in first.
        String orderNo = HttpUtils.getInstance().getService(CommonApiService.class)
                .confirmOrder(new ConfirmOrderDto(1, PayTypeEnum.ALIPAY_APP)).getData().getOrderNo();
        assertTrue(server.markOrderPaid(orderNo));
    }
}
