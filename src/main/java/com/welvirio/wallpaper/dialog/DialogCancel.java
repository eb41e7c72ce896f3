/*
 * Shows a dialog with a password field. Its confirm button passes the typed text to an
 * IDialogCallBack and then closes the dialog, while the two other buttons only close it. Create it
 * with newInstance to get a 10 radius and a transparent background. Call setCallback before the
 * confirm button can be tapped, because onConfirmClick calls callback without a null check.
 */
package com.welvirio.wallpaper.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hongmu.bizhidaquan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;

/**取消dialog
 */
public class DialogCancel extends AbsBaseCircleDialog {

    public IDialogCallBack callback;


    public static DialogCancel newInstance() {
        DialogCancel dialogDefault = new DialogCancel();
        dialogDefault.setRadius(10);
        dialogDefault.setBackgroundColor(Color.TRANSPARENT);
        return dialogDefault;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup container) {

        // The dialog_cancel layout must provide the password, dialogAglin1, tvnoclicks and
        // tvClickYes ids that are looked up below.
        View mainView = layoutInflater.inflate(R.layout.dialog_cancel, container, false);
        EditText editText = mainView.findViewById(R.id.password);
        mainView.findViewById(R.id.dialogAglin1).setOnClickListener(v -> onAglinClick(v));
        mainView.findViewById(R.id.tvnoclicks).setOnClickListener(v -> onNoClick(v));
        TextView positive = mainView.findViewById(R.id.tvClickYes);
        // The label is set in code, so it replaces whatever text the layout gives tvClickYes.
        positive.setText("注销");
        positive.setOnClickListener(v -> onConfirmClick(editText,v));
        return mainView;
    }


    private void onAglinClick(View v) {
        dismiss();
    }

    private void onNoClick(View v) {
        dismiss();
    }

    private void onConfirmClick(EditText editText, View view) {
        // Passes the raw text, which may be empty, and calls back before dismiss, so the callback
        // runs while the dialog is still showing.
        callback.ok(
                editText.getText().toString()
                );

        dismiss();
    }
    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

}
