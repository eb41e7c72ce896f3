/*
 * Runs the login screen. It checks the user name, the password and the agreement checkbox in that
 * order, then shows a progress dialog that can't be cancelled and calls NetManager.login. An
 * AutoLoginEvent dismisses that dialog and then either shows the failure message in a toast or
 * finishes the activity. An EventRegister event triggers the same login with the credentials it
 * carries, without the agreement check. The two agreement views share the mFlagIsCheck flag, and
 * emptyNameMsg only gets its text in init.
 */
package com.welvirio.wallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common2.ToastUtils;

import com.hongmu.bizhidaquan.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.welvirio.wallpaper.databinding.ActivityLoginDaohang19Binding;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;
import com.welvirio.wallpaper.net.NetManager;
import com.welvirio.wallpaper.net.event.AutoLoginEvent;
import com.welvirio.wallpaper.net.event.EventRegister;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LoginDH19Activity extends BaseActivity<ActivityLoginDaohang19Binding> {
    /**
     * Agreement state; starts false and is flipped by a tap on either the label or the icon.
     */
    private boolean mFlagIsCheck;
    private TextView btnText;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_daohang19;
    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    private void close(View v) {
        finish();
    }

    public interface CredentialsCallback {
        void onCredentials(String name, String message);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * Holds the progress dialog of the latest login attempt so that onAutoLogin can dismiss it.
     */
    private BaseCircleDialog circleDialog;
    /**
     * Stays empty until init loads it from a string resource.
     */
    private String emptyNameMsg = "";
    private String emptyPasswordMsg = "密码不能为空";

    private void openUserAgreement(View v) {
        HttpPrivacy3Activity.startIntent(this,1);

    }

    private void openPrivacyPolicy(View v) {

        HttpPrivacy3Activity.startIntent(this,2);

    }

    private void showToast(String msg) {
        ToastUtils.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegistered(EventRegister data) {
        String username = data.name;
        if (username != null) {
            if (TextUtils.isEmpty(username)) {
                ToastUtils.showToast(this, emptyNameMsg, Toast.LENGTH_SHORT);
                return;
            }
            String password = data.password;
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(this, emptyPasswordMsg, Toast.LENGTH_SHORT);
                return;
            }

            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setWidth(0.5f);
            builder.setCanceledOnTouchOutside(false);
            builder.setCancelable(false);
            builder.setProgressText("正在登陆...");
            builder.setProgressStyle(1);
            // Kept so that onAutoLogin can dismiss it; each login attempt replaces it.
            this.circleDialog = builder.show(getSupportFragmentManager());
            NetManager.login(data.name, data.password);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(AutoLoginEvent event) {
        // The dialog is dismissed before the result is checked, so it closes on both success and
        // failure.
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        if (event != null) {
            if (!event.isSuccess()) {
                // The "" + concatenation turns a null message into the text "null" rather than
                // throwing.
                showToast("" + event.getMsg());
                return;
            }
            finish();
        }
    }

    @Override
    public void init() {
        this.emptyNameMsg = getResources().getString(R.string.yhmbnwk);

        findViewById(R.id.imgReturn).setOnClickListener(v -> close(v));

        viewBinding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginDH19Activity.this, RegisterDH19Activity.class));
            }
        });
        viewBinding.userAgreement.setOnClickListener(v -> openUserAgreement(v));
        viewBinding.privacyPolicy.setOnClickListener(v -> openPrivacyPolicy(v));


        viewBinding.agreementLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both click handlers flip the same flag and redraw the same icon, so tapping
                // either view toggles the agreement.
                LoginDH19Activity.this.mFlagIsCheck = !LoginDH19Activity.this.mFlagIsCheck;
                viewBinding.agreementCheck.setImageResource(LoginDH19Activity.this.mFlagIsCheck ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });
        viewBinding.agreementCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginDH19Activity.this.mFlagIsCheck = !LoginDH19Activity.this.mFlagIsCheck;
                viewBinding.agreementCheck.setImageResource(LoginDH19Activity.this.mFlagIsCheck ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });

        this.btnText = findViewById(R.id.tvClickYes);
        this.btnText.setText("登录账号");
        this.btnText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the first failing check is reported, for example an empty password together
                // with an unchecked agreement shows only the password message.
                if (TextUtils.isEmpty(viewBinding.usernameInput.getText().toString())) {
                    ToastUtils.showToast(LoginDH19Activity.this, emptyNameMsg, Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(viewBinding.passwordInput.getText().toString())) {
                    ToastUtils.showToast(LoginDH19Activity.this, emptyPasswordMsg, Toast.LENGTH_SHORT);
                } else if (!LoginDH19Activity.this.mFlagIsCheck) {
                    // Dialog type 3 opens with an empty callback, so confirming it does not tick
                    // the box or log in.
                    PublicDialog publicDialog = PublicDialog.newInstance(3);
                    publicDialog.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String s) {

                        }
                    });
                    publicDialog.show(getSupportFragmentManager(), "PublicDialog");
                } else {
                    CircleDialog.Builder builder = new CircleDialog.Builder();
                    builder.setWidth(0.5f);
                    builder.setCanceledOnTouchOutside(false);
                    builder.setCancelable(false);
                    builder.setProgressText("正在登陆...");
                    builder.setProgressStyle(1);
                    circleDialog = builder.show(getSupportFragmentManager());
                    // The input fields are read again at the moment of the call.
                    NetManager.login(viewBinding.usernameInput.getText().toString(), viewBinding.passwordInput.getText().toString());

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested on every resume, unlike the fragment, which requests it only
        // once.
        adControl.showBanner(viewBinding.adContainer, this);
    }

}
