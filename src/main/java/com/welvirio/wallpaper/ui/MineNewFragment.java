/*
 * Builds the "mine" tab: a user header that shows either login prompts or the signed-in name and
 * VIP state, and a set of rows that open other screens or dialogs. refreshUserView is the one
 * place that draws login-dependent state. It runs on every resume, after logout, and from the
 * event handlers for payment, auto-login and account deletion, each of which redraws only on
 * success. A user counts as logged in when CacheUtils.getUserPassword() returns a non-empty user
 * name, and every click handler repeats that same test.
 */
package com.welvirio.wallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.common2.ToastUtils;
import common.main.app.config.AppConfig;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.databinding.FragmentMineNewBinding;
import com.welvirio.wallpaper.dialog.DialogCancel;
import com.welvirio.wallpaper.dialog.PublicDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.InterfaceManager.LoginNet;
import com.welvirio.wallpaper.net.constants.FeatureEnum;
import com.welvirio.wallpaper.net.event.AutoLoginEvent;
import com.welvirio.wallpaper.net.event.DeleteUserEvent;
import com.welvirio.wallpaper.net.event.PayEvent;
import com.welvirio.wallpaper.net.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineNewFragment extends BaseFragment<FragmentMineNewBinding> {

    public static MineNewFragment newInstance() {
        return new MineNewFragment();
    }

    /**
     * Redraws only when the event is non-null and reports success; any exception from the redraw
     * is printed and swallowed so it does not escape the event dispatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        try {
            if (event != null && event.isSuccess()) {
                refreshUserView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike onPayResult there is no null check on the event, so a null event throws inside the
     * try and is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucceed(PayEvent event) {
        try {
            if (event.isSucceed()) {
                refreshUserView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A successful auto-login changes the cached user name, so the header is redrawn to the
     * logged-in branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(AutoLoginEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                try {
                    refreshUserView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The loading dialog is dismissed first because the account-deletion confirm shows it with
     * showLoadDialog(false) before calling LoginNet.deleteAccount. On failure the event's own
     * message is shown if it has one, otherwise a generic "please retry" toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUser(DeleteUserEvent event) {
        hideLoadDialog();
        if (event != null) {
            if (event.isSuccess()) {//注销成功
                Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show();
                refreshUserView();
            } else {//注销失败
                if (!TextUtils.isEmpty(event.getMsg())) {
                    String msg = event.getMsg();
                    Toast.makeText(requireActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }



    /**
     * Static entry point used by the logout callback to redraw a given instance.
     */
    public static void refreshUserStatic(MineNewFragment fragment) {
        fragment.refreshUserView();
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }


    /**
     * Reattaching the container and redrawing on every resume makes changes made in other
     * activities appear when the user comes back. Examples are logging in on LoginDH19Activity or
     * paying on PayActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ViewHelper.attach(viewBinding.container, requireActivity());
            refreshUserView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine_new;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * Listeners are bound once the base class has set up the views, since every listener goes
     * through viewBinding.
     */
    @Override
    public void initViews() {
        super.initViews();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        // getActivity() is null once the fragment is detached, so the tab switch is skipped then.
        // A host that is not a MainActivity would fail the cast.
        viewBinding.firstTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.switchTab(1);
                }
            }
        });

        viewBinding.secondTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.switchTab(2);
                }
            }
        });

        viewBinding.downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged out: MainActivity.mTagToActivity is set to 1 before opening login,
                // recording that the request came from the download row. Logged in: the download
                // list opens directly.
                boolean isLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()) ? false : true;
                if (!isLogin) {
                    MainActivity.mTagToActivity = 1;
                   startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                } else {
                    startActivity(new Intent(requireActivity(), DownListActivity.class));
                }
            }
        });

        viewBinding.footprintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the download row, but it writes 2 to mTagToActivity and opens
                // FootprintActivity when logged in.
                boolean isLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()) ? false : true;
                if (!isLogin) {
                    MainActivity.mTagToActivity = 2;
                    startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                } else {
                    startActivity(new Intent(requireActivity(), FootprintActivity.class));
                }

            }
        });

        viewBinding.feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), FeekCommitActivity.class));
            }

        });

        viewBinding.userHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint, name and login-area rows open login only when logged out; when logged
                // in a tap does nothing.
                boolean isLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()) ? false : true;
                if (!isLogin) {
                    startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                }
            }
        });

        viewBinding.userNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()) ? false : true;
                if (!isLogin) {
                    startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                }
            }
        });


        viewBinding.loginAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()) ? false : true;
                if (!isLogin) {
                    startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                }
            }
        });


        viewBinding.vipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go straight to PayActivity. Others get PublicDialog type 7,
                // whose callback ignores its string and opens the login screen.
                boolean isLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()) ? false : true;
                if (isLogin) {
                    startActivity(new Intent(requireActivity(), PayActivity.class));
                } else {
                    PublicDialog dialog = PublicDialog.newInstance(7);
                    dialog.setCallback(s -> openLogin(s));
                    dialog.show(requireActivity().getSupportFragmentManager(), "PublicDialog");
                }
            }

            private void openLogin(String s) {
                startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
            }
        });

        viewBinding.privacy2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The integer passed selects the page HttpPrivacy3Activity shows: privacy2View
                // passes 2 and privacy1View passes 1.
                HttpPrivacy3Activity.startIntent(requireActivity(), 2);
            }
        });

        viewBinding.privacy1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(requireActivity(), 1);
            }
        });

        viewBinding.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), ShareAppActivity.class));
            }
        });

        viewBinding.aboutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), AboutMeActivity.class));
            }
        });
        viewBinding.cancelAccountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account deletion takes two dialogs. DialogCancel collects a string, and a
                // PublicDialog of type 4 built with that text asks for confirmation.
                DialogCancel cancel = DialogCancel.newInstance();
                cancel.setCallback(s -> showDeleteConfirm(s));
                cancel.show(requireActivity().getSupportFragmentManager(), "DialogCancel");
            }

            private void showDeleteConfirm(String s) {
                // An empty string from DialogCancel stops the flow with a toast asking for input,
                // and the confirm dialog is never shown.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShortToast(requireActivity(), "请输入内容");
                } else {
                    PublicDialog dialog = PublicDialog.newInstanceWithText(4, s);
                    // The s received by ok shadows the outer s. What is sent to
                    // LoginNet.deleteAccount is whatever the confirm dialog passes to ok, not the
                    // DialogCancel text. This dialog is shown on the child fragment manager, while
                    // the others use the activity's manager.
                    dialog.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String s) {
                            showLoadDialog(false);
                            LoginNet.deleteAccount(s);
                        }
                    });
                    dialog.show(getChildFragmentManager(), "PublicDialog");

                }
            }
        });

        viewBinding.logoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PublicDialog type 12 confirms logout. On ok, the cached login is cleared first,
                // so the redraw that follows finds an empty user name and takes the logged-out
                // branch.
                PublicDialog dialog = PublicDialog.newInstance(12);
                dialog.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String s) {
                        CacheUtils.exitLogin();
                        refreshUserStatic(MineNewFragment.this);
                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), "PublicDialog");

            }
        });
    }


    /**
     * canUse(WALL_PAPER) decides the VIP text and icon. The login test picks the branch, and
     * AppConfig.isVipOpen() or CacheUtils.isNeedPay() decide whether the VIP row and hint stay
     * visible.
     */
    public final void refreshUserView() {
        boolean isCanUse = CacheUtils.canUse(FeatureEnum.WALL_PAPER);
        boolean isLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()) ? false : true;
        if (isLogin) {
            viewBinding.userNameView.setText(CacheUtils.getUserPassword().getUserName());
            // When neither VIP flag is set, the logged-in branch hides the hint. When either is
            // set, the branch leaves visibility as it is and never sets the hint or vipView back
            // to VISIBLE.
            if (AppConfig.isVipOpen() || CacheUtils.isNeedPay()) {
            } else {
                viewBinding.userHintView.setVisibility(View.GONE);
            }

            viewBinding.cancelAccountView.setVisibility(View.VISIBLE);
            viewBinding.logoutView.setVisibility(View.VISIBLE);
            // Example: logged in with canUse true shows "VIP activated, all benefits available"
            // and the vipicons image. With canUse false it shows the ordinary-user text and hides
            // the icon.
            viewBinding.userHintView.setText(isCanUse ? "已开通VIP，可享有全部权益" : "普通用户，VIP会员体验更佳");
            if (isCanUse) {
                viewBinding.vipIconView.setImageResource(R.mipmap.vipicons);
                viewBinding.vipIconView.setVisibility(View.VISIBLE);
            } else {
                viewBinding.vipIconView.setVisibility(View.GONE);
            }
        } else {
            // The image is swapped and shown again, whatever the logged-in branch last set.
            viewBinding.vipIconView.setImageResource(R.mipmap.mineheaderrights);
            viewBinding.vipIconView.setVisibility(View.VISIBLE);
            viewBinding.userNameView.setText("登录/注册");
            viewBinding.userHintView.setText("你还未登录，登录可在线保存");
            // With neither VIP flag set, the logged-out state hides both the VIP row and the hint,
            // so only the login prompt name remains in the header.
            if (AppConfig.isVipOpen() || CacheUtils.isNeedPay()) {

            } else {
                viewBinding.vipView.setVisibility(View.GONE);
                viewBinding.userHintView.setVisibility(View.GONE);
            }

            // The cancel-account and logout rows appear only for a logged-in user, so their
            // dialogs cannot be reached while logged out.
            viewBinding.cancelAccountView.setVisibility(View.GONE);
            viewBinding.logoutView.setVisibility(View.GONE);
        }
    }
}
