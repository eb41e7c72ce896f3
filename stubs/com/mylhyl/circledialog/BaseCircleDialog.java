/*
 * Builds the whole dialog view in code from a CircleDialog.Builder. newInstance copies the
 * builder's width, touch-outside and cancel flags, and it fixes the corner radius at 10 dp.
 * createView stacks a title, text, an indeterminate progress bar with its label, and a row of up
 * to two equal-width buttons, adding each only when its text is non-null. createView reads the
 * builder, so the dialog must come from newInstance.
 */
package com.mylhyl.circledialog;

// Stand-in for CircleDialog's BaseCircleDialog (com.mylhyl:circleDialog, not served): the dialog
// the builder CircleDialog.Builder shows, with its title, text, progress and two buttons.

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseCircleDialog extends AbsBaseCircleDialog {

    private CircleDialog.Builder params;

    public static BaseCircleDialog newInstance(CircleDialog.Builder params) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.params = params;
        dialog.width = params.width;
        dialog.setRadius(10);
        dialog.setCanceledOnTouchOutside(params.dialogParams.canceledOnTouchOutside);
        dialog.setCancelable(params.cancelable);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup container) {
        int padding = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        if (params.title != null) {
            TextView title = text(context, params.title, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
        }
        if (params.text != null) {
            TextView text = text(context, params.text, 15);
            text.setPadding(0, padding / 2, 0, padding / 2);
            root.addView(text);
        }
        if (params.progressText != null) {
            // Style 1 is the spinner, any other the horizontal bar.
            ProgressBar progressBar = params.progressStyle == 1
                    ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(true);
            root.addView(progressBar);
            root.addView(text(context, params.progressText, 15));
        }
        if (params.negativeText != null || params.positiveText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setPadding(0, padding / 2, 0, 0);
            if (params.negativeText != null) {
                buttons.addView(button(context, params.negativeText, params.negativeListener));
            }
            if (params.positiveText != null) {
                buttons.addView(button(context, params.positiveText, params.positiveListener));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    // The dialog closes when there is no listener or the listener returns true.
    private View button(Context context, String label, CircleDialog.OnButtonClickListener listener) {
        TextView button = text(context, label, 16);
        button.setTextColor(Color.parseColor("#007AFF"));
        int padding = dp(context, 10);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) {
                dismiss();
            }
        });
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private TextView text(Context context, String value, int sp) {
        TextView textView = new TextView(context);
        textView.setText(value);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
