/*
 * Holds a plain builder whose setters store values in public fields and return the builder itself.
 * configDialog runs its callback at once on the shared DialogParams, so a later
 * setCanceledOnTouchOutside call overwrites what the callback set. show wraps the builder in a
 * BaseCircleDialog and shows it under the tag circleDialog.
 */
package com.mylhyl.circledialog;

// Stand-in for CircleDialog (com.mylhyl:circleDialog, not served): its Builder, whose
// show(FragmentManager) shows the dialog and returns it.

import android.view.View;

import androidx.fragment.app.FragmentManager;

public class CircleDialog {

    public interface OnButtonClickListener {
        // Returns true to close the dialog.
        boolean onClick(View v);
    }

    public static class DialogParams {
        public boolean canceledOnTouchOutside = true;
    }

    public interface ConfigDialog {
        void onConfig(DialogParams params);
    }

    public static class Builder {
        public final DialogParams dialogParams = new DialogParams();
        public boolean cancelable = true;
        public float width = 0.9f;
        public String title;
        public String text;
        public String progressText;
        public int progressStyle;
        public String negativeText;
        public OnButtonClickListener negativeListener;
        public String positiveText;
        public OnButtonClickListener positiveListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(dialogParams);
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setNegative(String text, OnButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialogParams.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setProgressText(String text) {
            this.progressText = text;
            return this;
        }

        public Builder setProgressStyle(int style) {
            this.progressStyle = style;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = BaseCircleDialog.newInstance(this);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
