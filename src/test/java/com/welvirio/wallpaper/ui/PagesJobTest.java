/*
 * Opens the feedback, user-agreement, privacy-policy, VIP-agreement and about screens by clicking
 * their real entry points, either a mine-tab shortcut on MainActivity or a link on PayActivity,
 * and then takes the activity that click started through AppDriver.follow. One WallpaperServer is
 * shared by the whole class, and its base URL goes into the HttpUtils.SERVER_PROPERTY system
 * property before any activity is built, so every screen's requests reach it. The helpers
 * fromMine, title and web give each test the same way to navigate and to read the title bar and
 * the WebView shadow.
 */
package com.welvirio.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.AppDriver;
import com.welvirio.wallpaper.databinding.FragmentMineNewBinding;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.server.WallpaperServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

/** Feedback, agreement and about screens, each opened from the screen that leads there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesJobTest {

    /**
     * Static and started once per class, so all three tests share one server and whatever state it
     * keeps.
     */
    private static WallpaperServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WallpaperServer.start(0);
        // The URL is read from the started server, so it must be set after start and before the
        // first activity makes a request.
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void feedbackChecksPhoneAndContentLimitsTextAndSubmits() throws Exception {
        // The lambda picks which shortcut view on the mine fragment's binding gets clicked.
        FeekCommitActivity feedback = (FeekCommitActivity) fromMine(mine -> mine.feedbackView);
        assertEquals("投诉意见", title(feedback));
        TextView submit = feedback.findViewById(R.id.tvClickYes);
        assertEquals("提交", submit.getText().toString());

        // The phone number has ten digits and the content is non-empty, so only the phone-number
        // rule can produce the asserted toast.
        feedback.viewBinding.nameEdit.setText("1380013800");
        feedback.viewBinding.remarkEdit.setText("好看");
        submit.performClick();
        assertEquals("请输入正确的11位手机号码", ShadowToast.getTextOfLatestToast());
        feedback.viewBinding.nameEdit.setText("13800138000");
        // The number is now valid, and content of only spaces still gets the empty-content toast,
        // so the content is checked after whitespace is removed.
        feedback.viewBinding.remarkEdit.setText("   ");
        submit.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Neither rejected submit closes the screen.
        assertFalse(feedback.isFinishing());

        // 250 characters go in and 200 remain, so the field caps its length at 200 and the counter
        // reads 200/200.
        feedback.viewBinding.remarkEdit.setText("壁".repeat(250));
        assertEquals(200, feedback.viewBinding.remarkEdit.length());
        assertEquals("200/200", feedback.viewBinding.countText.getText().toString());
        // Deleting the first 195 of the 200 characters leaves 5, and the counter follows edits to
        // the text and not only setText.
        feedback.viewBinding.remarkEdit.getText().delete(0, 195);
        assertEquals("5/200", feedback.viewBinding.countText.getText().toString());
        // With an 11-digit number and 5 characters the submit succeeds, shows its toast and
        // finishes the activity.
        submit.performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void agreementPagesLoadWithTheBridgeAndTitle() throws Exception {
        HttpPrivacy3Activity user = (HttpPrivacy3Activity) fromMine(mine -> mine.privacy1View);
        assertEquals("用户协议", title(user));
        // The user agreement loads from a bundled asset, not from the server.
        assertEquals("file:///android_asset/user_agreement.html", web(user).getLastLoadedUrl());
        try (InputStream page = user.getAssets().open("user_agreement.html")) {
            // The asset calls getKefuQQ on a JavaScript object named DuanZiObject, so the page
            // depends on the bridge checked below.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("DuanZiObject.getKefuQQ()"));
        }
        HttpPrivacy3Activity.AppInfoJsInterface bridge =
                (HttpPrivacy3Activity.AppInfoJsInterface) web(user).getJavascriptInterface("DuanZiObject");
        assertEquals("壁纸大全", bridge.getAppName());
        assertEquals("Welvirio", bridge.getCompany());
        assertEquals("10000", bridge.getKefuQQ());
        // JavaScript has to be on for the asset's call into the bridge to run.
        assertTrue(((WebView) user.findViewById(R.id.webView)).getSettings().getJavaScriptEnabled());

        HttpPrivacy3Activity privacy = (HttpPrivacy3Activity) fromMine(mine -> mine.privacy2View);
        assertEquals("隐私政策", title(privacy));
        // The privacy page is remote and carries the same app name, company and contact value as
        // the bridge, in the n, gs and qq query parameters.
        assertEquals("http://privacy.vendor-two.example/bizhi.html?n=壁纸大全&gs=Welvirio&qq=10000",
                web(privacy).getLastLoadedUrl());

        // PayActivity is built directly because the VIP-agreement link lives there and not on the
        // mine tab.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        pay.findViewById(R.id.tvClickHyfwxy).performClick();
        HttpPrivacy3Activity vip = (HttpPrivacy3Activity) AppDriver.follow(pay);
        assertEquals("会员服务协议", title(vip));
        assertEquals("http://privacy.vendor-one.example/vip_agreement.html?n=壁纸大全&gs=Welvirio&qq=10000",
                web(vip).getLastLoadedUrl());
        // The remote VIP page also gets the bridge, so both kinds of page can use it.
        assertTrue(web(vip).getJavascriptInterface("DuanZiObject") instanceof HttpPrivacy3Activity.AppInfoJsInterface);
    }

    @Test
    public void aboutShowsIconNameContactAndVersionAndGoesBack() throws Exception {
        AboutMeActivity about = (AboutMeActivity) fromMine(mine -> mine.aboutView);
        assertEquals("关于我们", title(about));
        // The icon appears after the screen is created, so the test polls for up to five seconds
        // instead of asserting at once.
        AppDriver.until("the icon", 5000, () -> about.viewBinding.ivIcon.getDrawable() != null);
        assertEquals("壁纸大全", about.viewBinding.tvAppName.getText().toString());
        assertEquals("10000", about.viewBinding.tvContact.getText().toString());
        assertEquals("V2.0", about.viewBinding.tvVersion.getText().toString());

        // The back button finishes the activity.
        about.findViewById(R.id.imgClickFinish).performClick();
        assertTrue(about.isFinishing());
    }

    /** Opens the home screen, goes to the mine tab, taps the shortcut and follows it. */
    private static Activity fromMine(Function<FragmentMineNewBinding, View> shortcut)
            throws ClassNotFoundException {
        // A new MainActivity is set up on every call, and earlier ones are not destroyed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the mine tab is what makes mineNewFragment and its binding available to the
        // shortcut.
        main.viewBinding.layMine.performClick();
        shortcut.apply(main.mineNewFragment.viewBinding).performClick();
        return AppDriver.follow(main);
    }

    private static String title(Activity activity) {
        // Every screen under test uses the same mTitle id for its title bar.
        return ((TextView) activity.findViewById(R.id.mTitle)).getText().toString();
    }

    private static ShadowWebView web(Activity activity) {
        // The ViewModel-free shadow records the last loaded URL and the registered JavaScript
        // interfaces.
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }
}
