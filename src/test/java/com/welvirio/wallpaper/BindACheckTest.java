package com.welvirio.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hongmu.bizhidaquan.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindACheckTest {

    private ViewDataBinding check(int layout, String implName) throws Exception {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(ctx), layout, null, false);
        assertNotNull(implName, b);
        assertEquals("com.welvirio.wallpaper.databinding." + implName, b.getClass().getName());
        int n = 0;
        for (Field f : b.getClass().getSuperclass().getDeclaredFields()) {
            if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                assertNotNull(implName + "." + f.getName(), f.get(b));
                n++;
            }
        }
        // bind() on the root again through the tag lookup
        View root = LayoutInflater.from(ctx).inflate(layout, null, false);
        assertNotNull(DataBindingUtil.bind(root));
        System.out.println(implName + " fields=" + n);
        return b;
    }

    private static void has(View root, int id, Class<?> type) {
        View v = root.findViewById(id);
        assertNotNull(root.getResources().getResourceEntryName(id), v);
        assertTrue(root.getResources().getResourceEntryName(id) + " " + v.getClass(), type.isInstance(v));
    }

    @Test
    public void all() throws Exception {
        View r;
        r = check(R.layout.activity_about_me, "ActivityAboutMeBindingImpl").getRoot();
        has(r, R.id.mTitle, TextView.class);
        has(r, R.id.imgClickFinish, ImageView.class);
        check(R.layout.activity_downlist, "ActivityDownlistBindingImpl");
        r = check(R.layout.activity_feed_back, "ActivityFeedBackBindingImpl").getRoot();
        has(r, R.id.tvClickYes, TextView.class);
        has(r, R.id.mTitle, TextView.class);
        r = check(R.layout.activity_find_1, "ActivityFind1BindingImpl").getRoot();
        has(r, R.id.mTitle, TextView.class);
        check(R.layout.activity_footprint, "ActivityFootprintBindingImpl");
        check(R.layout.activity_local_image_port, "ActivityLocalImagePortBindingImpl");
        r = check(R.layout.activity_login_daohang19, "ActivityLoginDaohang19BindingImpl").getRoot();
        has(r, R.id.imgReturn, View.class);
        has(r, R.id.tvClickYes, TextView.class);
        check(R.layout.activity_main, "ActivityMainBindingImpl");
        r = check(R.layout.activity_pay, "ActivityPayBindingImpl").getRoot();
        has(r, R.id.tvClickYes, TextView.class);
        has(r, R.id.relRoots3, RelativeLayout.class);
        has(r, androidx.appcompat.R.id.checkbox, ImageView.class);
        for (int id : new int[]{R.id.tvOld1, R.id.tvOld2, R.id.tvOld3, R.id.title1, R.id.title2, R.id.title3,
                R.id.number1, R.id.number2, R.id.number3, R.id.number1left, R.id.number2left, R.id.number3left}) {
            has(r, id, TextView.class);
        }
        for (int id : new int[]{R.id.imgalg1, R.id.imgalg2, R.id.imgalg3}) {
            has(r, id, ImageView.class);
        }
        for (int id : new int[]{R.id.bg1, R.id.bg2, R.id.bg3, R.id.linWx, R.id.linZfb}) {
            has(r, id, RelativeLayout.class);
        }
        for (int id : new int[]{R.id.imgCloses, R.id.tvClicks3, R.id.tvClickHyfwxy, R.id.tvClicks222, R.id.finished}) {
            has(r, id, View.class);
        }
        check(R.layout.activity_preview, "ActivityPreviewBindingImpl");
        r = check(R.layout.activity_privacy, "ActivityPrivacyBindingImpl").getRoot();
        has(r, R.id.webView, com.welvirio.wallpaper.view.LollipopFixedWebView.class);
        has(r, R.id.mTitle, TextView.class);
    }
}
