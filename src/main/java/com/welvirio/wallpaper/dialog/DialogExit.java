/*
 * Exit-confirmation dialog in which the yes button reports "1" to the callback and closes, while
 * dialogAglin1 and tvnoclicks only close it. The callback field has no setter here, so the caller
 * assigns it directly before yes can be tapped.
 */
package com.welvirio.wallpaper.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hongmu.bizhidaquan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;

/**退出应用对话框
 */
public class DialogExit extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup container) {

        View mainView = layoutInflater.inflate(R.layout.dialog_exit, container, false);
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


        // The constant "1" carries no data, so the callback only learns that yes was tapped.
        callback.ok("1");
        dismiss();
    }

}
