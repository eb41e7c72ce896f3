/*
 * Collects a user name and password, checks them on the UI thread and passes them to
 * HttpManager.register. The reply is moved back to the UI thread before onRegistered runs. The
 * agreement flag, the message strings and the accepted account are the screen's state. registered
 * is set only on success and read only in onDestroy, so the event is posted at most once, after
 * the screen has finished.
 */
package com.welvirio.wallpaper.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common2.ToastUtils;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.databinding.ActivityRegisterDaohang19Binding;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;
import com.welvirio.wallpaper.net.HttpManager;
import com.welvirio.wallpaper.net.event.EventRegister;

import org.greenrobot.eventbus.EventBus;

/**
 * Register screen. A new account is requested only after both fields are filled and the agreement
 * box is ticked. On success the login screen gets the name and password through EventRegister and
 * logs in with them.
 */
public class RegisterDH19Activity extends BaseActivity<ActivityRegisterDaohang19Binding> {
    /**
     * Holds the agreement state. It stays false until the label or the check icon is tapped.
     */
    private boolean mFlagIsCheck;
    private TextView btnText;
    /**
     * Holds the message for an empty user name. It is filled from resources in init.
     */
    private String emptyNameMsg = "";
    private String emptyPasswordMsg = "密码不能为空";
    /**
     * Set once the server accepts the new account; posted when this screen is destroyed.
     */
    private EventRegister registered;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register_daohang19;
    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    /**
     * Flips the flag and swaps the icon in one place, so tapping twice returns to unticked. The
     * view argument is not used.
     */
    private void toggleAgreement(View v) {
        mFlagIsCheck = !mFlagIsCheck;
        viewBinding.agreementCheck.setImageResource(mFlagIsCheck ? R.mipmap.check_c : R.mipmap.check_n);
    }

    @Override
    public void init() {
        // Read here rather than in the field initializer, which runs before the activity has a
        // context to read resources from.
        this.emptyNameMsg = getResources().getString(R.string.yhmbnwk);

        // Going back closes the screen without posting anything, since registered is still null.
        findViewById(R.id.imgReturn).setOnClickListener(v -> finish());
        // Both links open HttpPrivacy3Activity; only the number passed differs.
        viewBinding.userAgreement.setOnClickListener(v -> HttpPrivacy3Activity.startIntent(this, 1));
        viewBinding.privacyPolicy.setOnClickListener(v -> HttpPrivacy3Activity.startIntent(this, 2));
        // The label and the icon toggle the same flag. The icon always mirrors the flag.
        viewBinding.agreementLabel.setOnClickListener(v -> toggleAgreement(v));
        viewBinding.agreementCheck.setOnClickListener(v -> toggleAgreement(v));

        this.btnText = findViewById(R.id.tvClickYes);
        this.btnText.setText("注册账号");
        this.btnText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks run in this order: user name, password, agreement. The first one that
                // fails shows its message and stops.
                String username = viewBinding.usernameInput.getText().toString();
                String password = viewBinding.passwordInput.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showToast(RegisterDH19Activity.this, emptyNameMsg, Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(RegisterDH19Activity.this, emptyPasswordMsg, Toast.LENGTH_SHORT);
                } else if (!mFlagIsCheck) {
                    // An unticked box shows a dialog instead of a toast. Its callback does
                    // nothing, so the user still has to tick the box and tap the button again.
                    PublicDialog publicDialog = PublicDialog.newInstance(3);
                    publicDialog.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String s) {

                        }
                    });
                    publicDialog.show(getSupportFragmentManager(), "PublicDialog");
                } else {
                    // The loading dialog stays up until onRegistered hides it, on success and on
                    // refusal alike.
                    showLoadDialog(false, "正在注册...");
                    // runOnUiThread moves the reply onto the UI thread before any dialog or toast
                    // is touched.
                    HttpManager.register(username, password, (name, message) -> runOnUiThread(() -> onRegistered(name, message)));
                }
            }
        });
    }

    /**
     * A null name means the server refused; message then holds its reason. Otherwise message is the
     * password, and the login screen takes over.
     */
    private void onRegistered(String name, String message) {
        hideLoadDialog();
        if (name == null) {
            // Joining with an empty string turns a null message into the text "null" instead of
            // failing.
            ToastUtils.showToast(this, "" + message, Toast.LENGTH_SHORT);
            return;
        }
        // On this path message carries the password, which the login screen then uses.
        registered = new EventRegister(name, message);
        finish();
    }

    /**
     * The login screen shows a progress dialog when it gets the event, which a stopped screen
     * cannot do. It is in front again by the time this screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registered != null) {
            EventBus.getDefault().post(registered);
        }
    }
}
