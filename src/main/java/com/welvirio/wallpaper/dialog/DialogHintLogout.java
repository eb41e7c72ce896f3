/*
 * Logout hint dialog built from dialog_hint_logout, wired the same way as the exit dialog. Only
 * tvClickYes reaches the callback, passing "1", and the other two buttons just dismiss. The
 * callback field is public with no setter, so it has to be assigned before yes is tapped.
 */
package com.welvirio.wallpaper.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hongmu.bizhidaquan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;

/**用户注销提示框
 */
public class DialogHintLogout extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup container) {

        View mainView = layoutInflater.inflate(R.layout.dialog_hint_logout, container, false);
        mainView.findViewById(R.id.dialogAglin1).setOnClickListener(v -> onAglinClick(v));
        mainView.findViewById(R.id.tvnoclicks).setOnClickListener(v -> onNoClick(v));
        mainView.findViewById(R.id.tvClickYes).setOnClickListener(v -> onYesClick(v));
        return mainView;
    }




    private void onAglinClick(View v) {
        dismiss();
    }

    private void onNoClick(View v) {
        dismiss();
    }

    private void onYesClick(View view) {


        // The callback runs first and dismiss follows.
        callback.ok("1");
        dismiss();
    }

}
