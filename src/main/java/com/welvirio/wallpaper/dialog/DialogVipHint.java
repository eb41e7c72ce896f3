/*
 * Membership prompt dialog in which tapping the imgclickVip image reports "1" to the callback and
 * closes, while dialogAglin1 closes without calling back. Create it through newInstance for the 10
 * radius and transparent background, then call setCallback before the image can be tapped.
 */
package com.welvirio.wallpaper.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hongmu.bizhidaquan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.welvirio.wallpaper.entity.IDialogCallBack;

/**会员提示框
 */
public class DialogVipHint extends AbsBaseCircleDialog {

    public IDialogCallBack callback;


    public static DialogVipHint newInstance() {
        DialogVipHint dialogDefault = new DialogVipHint();
        dialogDefault.setRadius(10);
        dialogDefault.setBackgroundColor(Color.TRANSPARENT);
        return dialogDefault;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup container) {

        View mainView = layoutInflater.inflate(R.layout.dialog_vip_hint, container, false);
        mainView.findViewById(R.id.imgclickVip).setOnClickListener(v -> onVipClick(v));
        // Uses an anonymous listener instead of a lambda, but it only dismisses, like the close
        // handlers in the other dialogs.
        mainView.findViewById(R.id.dialogAglin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mainView;
    }


    private void onVipClick(View view) {


        callback.ok("1");
        dismiss();
    }


    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }
}
