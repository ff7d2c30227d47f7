/*
 * Backs a numeric form row whose value is stored as JSON and can be computed from a formula over
 * other rows. setDefaultValue turns a default value into a formula through Calculator, records
 * which tagNames it reads and evaluates it, and setPosition rewrites that formula for a row
 * position inside a parent group. addToPool registers the row in DataPoolHelper under the
 * calculator key, and each text edit calls DataPoolHelper.notifyChange with this row's name so
 * rows that subscribe to it can re-run reCalculator(String). Loaded and computed values pass
 * through setData, which rounds to two decimals and trims trailing zeros.
 */
package com.taltevo.android.editor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.editor.helper.Calculator;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

import java.math.BigDecimal;
import java.util.List;

//输入框
public class EditNumberInput extends EditView implements TextWatcher, View.OnFocusChangeListener {
    private String mTag;//fieldName
    private String mTagName;//fieldDisplayName
    public String mTitle;//左侧显示
    public String mHint;//hint
    public String mContent;
    private EditText mEditText;
    public boolean mIsRequire;//是否必填
    private TextView mTvTitle;
    private View mView;
    private PostApprovalFormTextValue dto;
    /**
     * The untouched default value; setPosition derives mFormula from it.
     */
    private String mSourceFormula = "";
    private String mFormula;
    private String mKey;
    private Calculator mCalculator;
    /**
     * -1 means no position set yet; setDefaultValue reapplies an earlier position and addToPool
     * puts it into the pool name.
     */
    private int mPosition = -1;
    private String mParentTagName;
    /**
     * TagNames read by mFormula; reCalculator(String) re-evaluates only when a changed name is in
     * this list.
     */
    private List<String> mSubscribeList;//订阅的tagName


    public EditNumberInput(int id, String tag, String tagName, String title, String hint, String content,
                           boolean isRequire, String key) {
        super(tagName);
        this.id_2 = id;
        this.mTag = tag;
        this.mTagName = tagName;
        this.mTitle = title;
        this.mContent = content;
        this.mHint = hint;
        this.mIsRequire = isRequire;
        this.mKey = key;

        // The same key names this row's group in DataPoolHelper for notifyChange and addToPool.
        mCalculator = new Calculator(key);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_number_input, container, false);
            mTvTitle = mView.findViewById(R.id.tv_title);
            mEditText = mView.findViewById(R.id.et_edit_text_content);

            mTvTitle.setText(mTitle);
            if (!TextUtils.isEmpty(mContent)) {
                mEditText.setText(mContent);
            }
            if (!TextUtils.isEmpty(mHint)) {
                mEditText.setHint(mHint);
            }
            mEditText.addTextChangedListener(this);
            mEditText.setOnFocusChangeListener(this);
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

    /**
     * 获取输入框的内容
     */
    @Override
    public String getString() {
        if (null == mEditText) {
            return "";
        }
        // Reuses the dto parsed by setText, so only its text is replaced before serializing;
        // before getView the result is an empty string.
        if (null == dto) {
            dto = new PostApprovalFormTextValue();
        }

        String text = mEditText.getText().toString().trim();
        dto.setText(text);
        return GsonHelper.toJson(dto);
    }

    @Override
    public boolean checkValid() {
        // Depends on mEditText, so it needs getView first; whitespace-only input counts as empty.
        if (mIsRequire && TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText() + "必填");
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Reports content only when the row is shown, has text and is focusable both ways; a
        // hidden or non-focusable row counts as empty.
        if (mView.getVisibility() == View.VISIBLE && !Utils.isNullString(mEditText.getText().toString())
                && getEditText().isFocusable() && getEditText().isFocusableInTouchMode()) {
            return false;
        }
        return true;
    }

    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public void saveDraft(String keyPrefix, SparseArray<String> drafts) {
        if (null == mEditText || null == mTagName) {
            return;
        }
        // Key is the hash of keyPrefix plus mTagName; useDraft must get the same prefix to read it
        // back.
        drafts.put((keyPrefix + mTagName).hashCode(), mEditText.getText().toString());
    }

    @Override
    public void useDraft(String keyPrefix, SparseArray<String> drafts) {
        if (null == mEditText || null == mTagName) {
            return;
        }
        mEditText.setText(drafts.get((keyPrefix + mTagName).hashCode()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        // setText re-enters this watcher; the second pass finds no newline, so the cleanup runs
        // once and the cursor ends up at the end.
        if (content.contains("\n")) {
            content = content.replaceAll("\n", "");
            mEditText.setText(content);
            mEditText.setSelection(content.length());
        }

        // A row inside a parent group is announced as parent.tagName, otherwise by its bare
        // tagName.
        DataPoolHelper.notifyChange(mKey, TextUtils.isEmpty(mParentTagName) ? mTagName : mParentTagName + "." + mTagName);
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    public void setText(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (null != mEditText) {
            // Content must be the JSON of a PostApprovalFormTextValue; before the view is inflated
            // the content is ignored and dto keeps its old value.
            dto = GsonHelper.newGson().fromJson(content, PostApprovalFormTextValue.class);
            setData(dto.getText());
        }
    }

    private void setData(String number) {
        if (!TextUtils.isEmpty(number)) {
            // For example "12.345" rounds HALF_UP to 12.35 and stays so, "12.5" becomes 12.50 then
            // 12.5, and "3" becomes 3.00, then "3." and finally 3; a non-numeric string makes the
            // BigDecimal constructor throw NumberFormatException.
            BigDecimal decimal = new BigDecimal(number);
            String temp = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString().replaceAll("0+?$", "");
            temp = temp.replaceAll("[.]$", "");
            mEditText.setText(temp);
            mEditText.setSelection(mEditText.getText().toString().length());
        }
    }

    /**
     * 设置输入限制的字数
     *
     * @param maxLength
     */
    public void setTextNumLimit(int maxLength) {
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(TaltevoApp.getContext(), mEditText, maxLength, "最多输入" + maxLength + "个字");
    }

    public void setRequire(boolean isRequire) {
        mIsRequire = isRequire;
    }

    public void setDefaultValue(String defaultValue) {
        if (TextUtils.isEmpty(defaultValue)) {
            return;
        }
        mSourceFormula = defaultValue;
        // The formula is parsed and its subscriptions recorded before any position is applied, and
        // the value is computed at once.
        mFormula = mCalculator.formatString(defaultValue);
        mSubscribeList = mCalculator.subscribe(mFormula);

        if (-1 != mPosition) {
            setPosition(mPosition);
        }

        reCalculator();
    }

    private void reCalculator() {
        // Writes the result through setData, so computed values get the same two-decimal rounding
        // as loaded ones.
        BigDecimal decimal = mCalculator.eval(mFormula);
        setData(decimal.toString());
    }

    public void reCalculator(String tagName) {
        if (null != mSubscribeList && mSubscribeList.contains(tagName)) {
            reCalculator();
        }
    }

    public void setPosition(int position) {
        mPosition = position;
        // Starts from mSourceFormula each time, not from the current mFormula.
        mFormula = mCalculator.motifyFormulaPosition(mSourceFormula, mPosition);
    }

    public void addToPool(String parentTagName) {
        if (TextUtils.isEmpty(parentTagName)) {
            DataPoolHelper.putData(mCalculator.getKey(), mTagName, this);
        } else {
            mParentTagName = parentTagName;
            // The pool name includes mPosition, so setPosition should come first; otherwise the
            // name ends in -1.
            DataPoolHelper.putData(mCalculator.getKey(), parentTagName + "." + mTagName + "." + mPosition, this);
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            // Posted 10 ms later so the cursor moves to the end after the focus change has been
            // handled.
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

        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int size) {
        // Caps the title width at size ems and ends longer titles with an ellipsis.
        mTvTitle.setMaxEms(size);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
