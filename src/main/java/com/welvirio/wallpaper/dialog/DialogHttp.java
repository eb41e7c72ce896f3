/*
 * Inflates dialog_http and binds three views (tvClickYes, tvnoclicks and dialogAglin1) to dismiss.
 * Unlike its sibling dialogs it has no newInstance factory, so nothing in this class sets a radius
 * or background.
 */
package com.welvirio.wallpaper.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hongmu.bizhidaquan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

/**
 * Every button here only closes the dialog. There is no callback, so callers cannot tell which
 * button was pressed.
 */
public class DialogHttp extends AbsBaseCircleDialog {


    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup container) {
        View mainView = layoutInflater.inflate(R.layout.dialog_http, container, false);
        mainView.findViewById(R.id.tvClickYes).setOnClickListener(v -> onYesClick(v));
        mainView.findViewById(R.id.tvnoclicks).setOnClickListener(v -> onNoClick(v));
        // dialogAglin1 uses an inline anonymous listener instead of a named handler, but it
        // behaves exactly like onYesClick and onNoClick.
        mainView.findViewById(R.id.dialogAglin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mainView;
    }

    private void onYesClick(View view) {

        dismiss();
    }

    private void onNoClick(View view) {


        dismiss();
    }


}
