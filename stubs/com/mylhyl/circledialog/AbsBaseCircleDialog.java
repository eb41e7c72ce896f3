/*
 * Stands in for a dialog fragment. onCreate drops the title bar, and onCreateView hands the layout
 * to the subclass's createView. Once a dialog exists, onStart applies the stored colour, the
 * corner radius (scaled from dp by screen density), the gravity and the width share to its window.
 */
package com.mylhyl.circledialog;

// Stand-in for CircleDialog's AbsBaseCircleDialog (com.mylhyl:circleDialog, not served): a
// DialogFragment whose subclass builds the view in createView(...); the radius is in dp.

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {

    private int radius;
    private int backgroundColor = Color.WHITE;
    private boolean canceledOnTouchOutside = true;
    private int gravity = Gravity.CENTER;
    // Share of the screen width the dialog takes.
    protected float width = 0.9f;

    public abstract View createView(Context context, LayoutInflater layoutInflater, ViewGroup container);

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(getContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius * metrics.density);
        window.setBackgroundDrawable(background);
        window.setGravity(gravity);
        window.setLayout((int) (metrics.widthPixels * width), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
