/*
 * Shows a two-choice wallpaper dialog and reports the choice as an int through WallpaperCallback.
 * A caller builds it with newInstance, registers a listener with setCallback, then shows it.
 * createView inflates dialog_wallpaper and binds three clickable views. The two choice buttons
 * report first and then dismiss, while dialogAglin1 dismisses without reporting.
 */
package com.welvirio.wallpaper.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hongmu.bizhidaquan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

/**壁纸选择对话框
 */
public class DialogWallpaper extends AbsBaseCircleDialog {

    /**
     * Must be set before either choice button is clicked. Closing through dialogAglin1 never calls
     * it.
     */
    public WallpaperCallback callback;


    /**
     * Use this factory instead of the bare constructor so that the radius of 10 and the
     * transparent background are applied to the dialog.
     */
    public static DialogWallpaper newInstance() {
        DialogWallpaper dialogDefault = new DialogWallpaper();
        dialogDefault.setRadius(10);
        dialogDefault.setBackgroundColor(Color.TRANSPARENT);
        return dialogDefault;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup container) {

        View mainView = layoutInflater.inflate(R.layout.dialog_wallpaper, container, false);
        mainView.findViewById(R.id.dialogAglin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The yes button selects 1 and the no button selects 2. Both report before dismissing.
        mainView.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the callback was never set, this call throws a NullPointerException and
                // dismiss is not reached, so the dialog stays open.
                callback.onSelect(1);
                dismiss();
            }
        });
        mainView.findViewById(R.id.tvnoclicks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelect(2);
                dismiss();
            }
        });
        return mainView;
    }


    /**
     * Replaces any earlier callback, so only the last one set receives onSelect.
     */
    public void setCallback(WallpaperCallback callback) {
        this.callback = callback;
    }

    /**
     * This dialog only ever passes 1 or 2 to onSelect.
     */
    public interface WallpaperCallback {
        void onSelect(int choice);
    }
}
