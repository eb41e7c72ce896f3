/*
 * Privacy-consent dialog that back and outside touches cannot close, so the user has to pick one
 * of its two buttons. createView builds the message from two string resources placed around the
 * app name. It turns the first match of the agreement text into a blue clickable link, and, only
 * if that matched, does the same for the first match of the policy text. The links open
 * HttpPrivacy3Activity with 1 or 2. Both buttons dismiss first and then call the optional
 * HttpCallback.
 */
package com.welvirio.wallpaper.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.main.app.util.AppUtil;

import com.hongmu.bizhidaquan.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.welvirio.wallpaper.ui.HttpPrivacy3Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**隐私协议弹窗
 */
public class HttpDialog extends AbsBaseCircleDialog {


    public static HttpDialog newInstance() {
        HttpDialog dialogDefault = new HttpDialog();
        dialogDefault.setRadius(15);
        dialogDefault.setCancelable(false);
        dialogDefault.setCanceledOnTouchOutside(false);
        dialogDefault.setGravity(Gravity.CENTER);
        return dialogDefault;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup container) {
        View mainView = layoutInflater.inflate(R.layout.dialog_spl_http, container, false);
        mainView.findViewById(R.id.tvClickYes).setOnClickListener(v -> onYesClick(v));
        mainView.findViewById(R.id.tvClickNo).setOnClickListener(v -> onNoClick(v));
        TextView textView = mainView.findViewById(R.id.tvTextSet);
        // The link texts are searched for in this combined string, so they only become links if
        // they appear in the hynsy or ckwzb_text2 resources.
        String text = getString(R.string.hynsy) + AppUtil.getAppName(context) + getString(R.string.ckwzb_text2);
        SpannableString spannableString = new SpannableString(text);
        // The resource text is compiled as a regular expression, so any regex metacharacters in it
        // change what is matched.
        Pattern xy = Pattern.compile(getString(R.string.yhxy));
        Pattern zy =Pattern.compile(getString(R.string.yszc));
        Matcher xyMatcher = xy.matcher(text);
        Matcher zyMatcher = zy.matcher(text);
        // find() moves the matcher to the first occurrence only, and the start() and end() calls
        // below refer to that match.
        if (xyMatcher.find()){  spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                HttpPrivacy3Activity.startIntent(getContext(),1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super skips ClickableSpan's default underline and
                // link colour, so the colour comes from the ForegroundColorSpan instead.
                ds.setLinearText(false);
            }
        },xyMatcher.start(), xyMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0066cc")),xyMatcher.start(),xyMatcher.end(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This check sits inside the first if, so the policy link is added only when the
            // agreement text was also found.
            if (zyMatcher.find()) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        HttpPrivacy3Activity.startIntent(getContext(),2);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setLinearText(false);
                    }
                }, zyMatcher.start(), zyMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0066cc")),zyMatcher.start(),zyMatcher.end(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
            // setText and LinkMovementMethod also run only when the agreement text matched;
            // otherwise the TextView keeps its layout text. The movement method is what lets taps
            // on a ClickableSpan reach onClick.
            textView.setText(spannableString);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        return mainView;
    }

    public HttpCallback callback;

    private void onYesClick(View view) {
       // The dialog is asked to close before the callback runs. When no callback is set, the tap
       // only closes the dialog.
       dismiss();
       if (callback!=null){
           callback.onYes();
       }

    }

    private void onNoClick(View view) {
        dismiss();
        if (callback!=null){
            callback.onNo();
        }
    }

    public void setCallback(HttpCallback callback){
        this.callback=callback;
    }

    /**
     * Lets the host react to acceptance or refusal; neither method receives any data.
     */
    public interface HttpCallback {
        void onYes();

        void onNo();
    }
}
