/*
 * Feedback form that checks for an 11-character phone number and non-blank content, then shows a
 * success toast and closes. A TextWatcher caps the content at MAX_NUM characters and keeps the
 * "count/max" label current.
 */
package com.welvirio.wallpaper.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.databinding.ActivityFeedBackBinding;

/**
 * 意见反馈
 */
public class FeekCommitActivity extends BaseActivity<ActivityFeedBackBinding> {

    /**
     * Character cap for the content box, used both for truncation and in the counter label.
     */
    private static final int MAX_NUM = 200;

    /**
     * Only the length is checked, so any 11 characters pass. If getText() returns null, the phone
     * check is skipped.
     */
    private void submitFeedback(View view) {
        // 手机号码
        if (viewBinding.nameEdit.getText() != null
                && viewBinding.nameEdit.getText().toString().length() != 11) {
            Toast.makeText(this, "请输入正确的11位手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // 建议内容
        if (TextUtils.isEmpty(viewBinding.remarkEdit.getEditableText().toString().trim())) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
       // On success the shown code only toasts and finishes.
       finish();
    }

    /**
     * 点击事件设置
     */
    private void clicks() {

        // The shared button is looked up by id rather than through viewBinding and relabelled as
        // the submit button.
        TextView btnText = findViewById(R.id.tvClickYes);
        btnText.setText("提交");
        btnText.setOnClickListener(this::submitFeedback);
    }

    @Override
    public void init() {
        setCustomTitle("投诉意见");
        // watcher is a field initialised at construction, so it already exists when init attaches
        // it.
        viewBinding.remarkEdit.addTextChangedListener(watcher);
        clicks();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the list screens, the ad is requested on every resume.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    public TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1,
                                  int i2) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Pasting 250 characters deletes 200..250. That delete fires afterTextChanged again,
            // which finds 200 and just sets "200/200".
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }
            viewBinding.countText.setText(editable.length() + "/" + MAX_NUM);// 当前输入字数/最大字数
        }
    };
}
