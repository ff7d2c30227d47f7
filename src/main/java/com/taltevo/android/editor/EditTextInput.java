/*
 * Builds a titled, single-answer field for an approval form whose value travels as JSON of
 * PostApprovalFormTextValue: getString wraps the typed text in that object and setText unwraps it,
 * sharing one dto instance between them. getView inflates the view once and registers this object
 * as the field's text watcher, which removes line breaks, and as its focus listener, which moves
 * the cursor to the end. A required field fails checkValid with a toast naming the title, and
 * isEmpty reports empty unless the field is visible, holds text and can take focus.
 */
package com.taltevo.android.editor;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

public class EditTextInput extends EditView implements TextWatcher, View.OnFocusChangeListener {

    private android.widget.EditText mEditText;
    private TextView mTvTitle;
    private PostApprovalFormTextValue dto;
    /**
     * Keeps the constructor argument exactly as given and hides the base class field, which swaps
     * null for a default name, so a null tagName here makes the draft methods do nothing.
     */
    private String tagName;
    public int inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    public String mHint;
    public String mTitle;
    public String mContent;
    public boolean mIsRequire;
    private String tag;
    /**
     * Stays 0 until setTextNumLimit is called; only a positive value makes setText and setContent
     * truncate.
     */
    private int textNumLimit;

    private View mView;

    public EditTextInput(int id, String tag, String tagName, String title, String hint, String content, int inputType, boolean mIsRequire) {
        super(tagName);
        this.id_2 = id;
        this.tag = tag;
        this.tagName = tagName;
        this.mTitle = title;
        this.mContent = content;
        this.mHint = hint;
        this.inputType = inputType;
        this.mIsRequire = mIsRequire;
    }

    public EditTextInput(int id, String tag, String tagName, String title, String hint, String content, boolean mIsRequire) {
        // Passes -1 so that the layout's own input type is kept.
        this(id, tag, tagName, title, hint, content, -1, mIsRequire);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (null == mView) {
            mView = inflater.inflate(R.layout.topic_editer_text_input, parent, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mEditText = (android.widget.EditText) mView.findViewById(R.id.et_edit_text_content);
            mTvTitle.setText(mTitle);
            // Preset content and hint are applied only on the first build; the title is set even
            // when it is null.
            if (!TextUtils.isEmpty(mContent)) {
                mEditText.setText(mContent);
            }
            if (!TextUtils.isEmpty(mHint)) {
                mEditText.setHint(mHint);
            }
            mEditText.addTextChangedListener(this);
            mEditText.setOnFocusChangeListener(this);
            if (-1 != inputType) {
                mEditText.setInputType(inputType);
                mEditText.setSingleLine(false);
                mEditText.setHorizontallyScrolling(false);
            }

            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

        return mView;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) {
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    public String getString() {
        if (mEditText != null) {
            // Reuses the dto parsed by setText, so any other values it carried are written back
            // out together with the new text.
            if (dto == null) {
                dto = new PostApprovalFormTextValue();
            }

            String anser = mEditText.getText().toString();
            dto.setText(anser);
            return GsonHelper.toJson(dto);
        }

        return "";
    }

    @Override
    public boolean checkValid() {
        if (mIsRequire) {
            // Needs getView to have run, because mEditText and mTvTitle are used directly; input
            // that is only whitespace counts as missing.
            String anser = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(anser)) {
                ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        boolean isEmpty = true;

        // The do-while(false) lets each failed condition break straight to the return. A hidden,
        // blank or non-focusable field is reported as empty, and only a visible, filled, editable
        // field returns false.
        do {
            if (mView.getVisibility() != View.VISIBLE)
                break;

            if (Utils.isNullString(mEditText.getText().toString()))
                break;

            if (!getEditText().isFocusable() || !getEditText().isFocusableInTouchMode())
                break;

            isEmpty = false;
        } while (false);

        return isEmpty;
    }

    public android.widget.EditText getEditText() {
        return mEditText;
    }

    @Override
    public void useDraft(String draftId, SparseArray<String> draft) {
        if (null != mEditText && null != tagName) {
            // A missing entry yields null, which clears the field instead of keeping its current
            // text.
            mEditText.setText(draft.get((draftId + tagName).hashCode()));
        }
    }

    @Override
    public void saveDraft(String draftId, SparseArray<String> draft) {
        if (null != mEditText && null != tagName) {
            draft.put((draftId + tagName).hashCode(), mEditText.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText re-enters this watcher, but the second pass finds no line break, so the loop
        // ends there; the cursor is then put back at the end.
        String text = s.toString();
        //回车自动删除
        if (text.contains("\n")) {
            text = text.replaceAll("\n", "");
            mEditText.setText(text);
            mEditText.setSelection(text.length());
        }
    }

    public String getTag() {
        return tag;
    }

    public void setText(String text) {
        // Blank input, or a call made before getView, is ignored. The text is parsed as JSON, and
        // with a limit of 5 an answer of "abcdefgh" shows as "abcde".
        if (Utils.isNullString(text))
            return;

        if (null == mEditText)
            return;

        dto = GsonHelper.newGson().fromJson(text, PostApprovalFormTextValue.class);
        String anser = dto.getText() == null ? "" : dto.getText();

        if (TextUtils.isEmpty(anser)) {
            return;
        }

        int anserLength = anser.length();
        if (textNumLimit > 0 && anserLength > textNumLimit) {
            anser = anser.substring(0, textNumLimit);
        }

        mEditText.setText(anser);
        mEditText.setSelection(anser.length());
    }

    public void setContent(String content) {
        // Takes plain text rather than JSON, applies the same truncation as setText and needs
        // getView to have run.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        int contentLength = content.length();

        if (textNumLimit > 0 && contentLength > textNumLimit) {
            content = content.substring(0, textNumLimit);
        }

        mEditText.setText(content);
        mEditText.setSelection(content.length());
    }

    public void setTextNumLimit(int textNumLimit) {
        // Needs mEditText to exist; setting the limit before loading text lets setText and
        // setContent cut text to fit.
        this.textNumLimit = textNumLimit;
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(TaltevoApp.getContext(), mEditText, textNumLimit, "最多输入" + textNumLimit + "个字");
    }

    public void setRequire(boolean mIsRequire) {
        this.mIsRequire = mIsRequire;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Posting with a short delay runs the cursor move after the current focus handling, so
            // the cursor ends up after the last character.
            mEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEditText.setSelection(mEditText.getText().toString().length());
                }
            }, 10);
        }
    }

    @Override
    public int getTitleSize() {
        // Measures the trimmed title in characters, so leading or trailing spaces do not count.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int size) {
        mTvTitle.setMaxEms(size);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
