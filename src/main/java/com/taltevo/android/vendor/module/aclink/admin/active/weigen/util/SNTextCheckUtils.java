/*
 * Watches the given text views and, after any edit in any of them, tells the listener whether
 * every view now has content as judged by Utils.isNullString. The watchers are attached in the
 * constructor, so setOnCompleteListener must be called before the user first edits a field.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.taltevo.android.utils.Utils;

/**
 * SN码的输入框
 * 判断是否都有内容 有则返回true
 */
public class SNTextCheckUtils {

    private final TextView[] mTextViews;
    public SNTextCheckUtils.OnCompleteListener onCompleteListener;

    public SNTextCheckUtils(TextView... views) {
        this.mTextViews = views;
        init();
    }

    /**
     * 设置监听
     */
    private void init() {
        for (TextView textView : mTextViews) {
            textView.addTextChangedListener(new MyTextWatcher());
        }
    }

    /**
     * 判断是否都有内容
     *
     * @return 全部输入框都有内容时返回true
     */
    private boolean isAllHasContent() {
        // Stops at the first view whose text Utils.isNullString flags. If no views were passed in,
        // the loop is skipped and the method returns true.
        for (TextView textView : mTextViews) {
            if (!Utils.isNullString(textView.getText().toString())) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    public interface OnCompleteListener {
        public void isComplete(boolean state);
    }

    public void setOnCompleteListener(SNTextCheckUtils.OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reports after every edit, even when the answer has not changed, so the listener can
            // receive the same value many times in a row.
            if (isAllHasContent()) {
                onCompleteListener.isComplete(true);
            } else {
                onCompleteListener.isComplete(false);
            }
        }
    }
}
