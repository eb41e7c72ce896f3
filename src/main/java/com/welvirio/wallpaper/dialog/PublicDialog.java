/*
 * Reuses one layout for several confirmations, chosen by a numeric mode. The factories store mode,
 * and optionally text, in static fields that createView reads later, so the values come from the
 * most recent factory call, not from this instance. Modes 1, 4, 8 and 12 wire their own handlers,
 * and in each of them the no-side button is the one that calls back. Every other mode falls
 * through to default wiring, where yes calls back with "1" and no dismisses. setCallback returns
 * this so calls can be chained.
 */
package com.welvirio.wallpaper.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hongmu.bizhidaquan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;

/** 通用弹窗
 */
public class PublicDialog extends AbsBaseCircleDialog {

    public IDialogCallBack callback;
    public static int mode;
    /**
     * Only onLogoutClick reads this. newInstance leaves it unchanged, so it holds the value from
     * an earlier newInstanceWithText call, or null if there was none.
     */
    public static String text;


    public static PublicDialog newInstance(int type) {
        mode = type;
        PublicDialog dialogDefault = new PublicDialog();
        dialogDefault.setRadius(10);
        dialogDefault.setBackgroundColor(Color.TRANSPARENT);
        return dialogDefault;
    }

    public static PublicDialog newInstanceWithText(int type, String string) {
        text = string;
        mode = type;
        PublicDialog dialogDefault = new PublicDialog();
        dialogDefault.setRadius(10);
        dialogDefault.setBackgroundColor(Color.TRANSPARENT);
        return dialogDefault;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup container) {

        View mainView = layoutInflater.inflate(R.layout.dialog_public, container, false);
        mainView.findViewById(R.id.dialogAglin1).setOnClickListener(v -> onAglinClick(v));
        TextView noButton = mainView.findViewById(R.id.tvnoclicks);
        TextView messageText = mainView.findViewById(R.id.algin3);
        TextView yesButton = mainView.findViewById(R.id.tvClickYes);
        // The early returns in modes 1, 8, 4 and 12 skip the default wiring at the end. For
        // example, mode 1 asks whether to delete a favourite wallpaper, and only noButton,
        // labelled delete, calls back.
        if (mode == 1) {//收藏
            messageText.setText("是否删除收藏壁纸？");
            yesButton.setText("保留壁纸");
            noButton.setText("删除壁纸 ");
            yesButton.setOnClickListener(v -> onSaveClick(v));
            noButton.setOnClickListener(v -> onDeleteClick(v));
            return mainView;
        } else if (mode == 8) {//清除足迹
            messageText.setText("是否清除历史足迹？");
            yesButton.setText("保留");
            noButton.setText("清除 ");
            yesButton.setOnClickListener(v -> onKeepClick(v));
            noButton.setOnClickListener(v -> onClearClick(v));
            return mainView;
        } else if (mode == 6) {//清空历史记录
            messageText.setText("是否清空历史记录？");
            yesButton.setText("是");
            // Modes 6, 15, 2 and 7 only change the labels and then fall through to the default
            // listeners below.
            noButton.setText("否 ");

        } else if (mode == 15) {//读写权限
            messageText.setText("导入图片需要获取存储权限，以便正常使用导入功能，谢谢您的支持~");
            yesButton.setText("获取权限");
            noButton.setText("取消");

        } else if (mode == 2) {//退出应用
            messageText.setText("是否退出应用？");
            yesButton.setText("是");
            noButton.setText("否");
        } else if (mode == 3) {//同意协议
            messageText.setText("你还未同意并勾选用户协议 ！");
            yesButton.setText("知道了");
            // Mode 3 hides the no button, which leaves yesButton with its default wiring and
            // dialogAglin1 as the only actions.
            noButton.setVisibility(View.GONE);


        } else if (mode == 4) {//注销
            messageText.setText("是否注销该账号 ? 注销后将会清除所有数据！");
            yesButton.setText("继续使用");
            noButton.setText("注销账号 ");
            yesButton.setOnClickListener(v -> onContinueClick(v));
            noButton.setOnClickListener(v -> onLogoutClick(v));
            return mainView;
        } else if (mode == 7) {//未登陆
            messageText.setText("还未登陆，是否立即登录？");
            yesButton.setText("去登录");
            noButton.setText("返回");
        } else if (mode == 12) {//退出账户
            messageText.setText("是否退出账户？");
            yesButton.setText("继续使用");
            noButton.setText("退出账号");
            yesButton.setOnClickListener(v -> onStayClick(v));
            noButton.setOnClickListener(v -> onExitAccountClick(v));
            return mainView;
        }
        // Reached for modes 6, 15, 2, 3 and 7 and for any unlisted value such as 0; for an
        // unlisted value the layout's own message text stays in place.
        yesButton.setOnClickListener(v -> onDefaultYesClick(v));
        noButton.setOnClickListener(v -> onDismissClick(v));
        return mainView;
    }

    public PublicDialog setCallback(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }

    private void onAglinClick(View v) {
        dismiss();
    }

    private void onSaveClick(View v) {
        dismiss();
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    //收藏删除壁纸
    private void onDeleteClick(View view) {
        callback.ok("1");
        dismiss();
    }

    //清除历史足迹
    private void onKeepClick(View v) {
        dismiss();
    }

    private void onClearClick(View v) {
        callback.ok("1");
        dismiss();
    }

    //注销账户
    private void onContinueClick(View v) {
        dismiss();
    }

    private void onLogoutClick(View v) {
        // Unlike the other callback handlers, this one passes the stored static text instead of
        // "1".
        callback.ok(text);
        dismiss();
    }

    //退出账户
    private void onStayClick(View v) {
        dismiss();
    }

    private void onExitAccountClick(View v) {
        callback.ok("1");
        dismiss();
    }

    //默认是
    private void onDefaultYesClick(View v) {
        callback.ok("1");
        dismiss();
    }
}
