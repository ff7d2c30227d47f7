package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a title, one text field and up to two buttons. The setters return the dialog so
 * calls can be chained before show(). With required set, the positive button is enabled only
 * while the text is not blank; maxLength (> 0) limits the text; setDecimalPoint(true) allows at
 * most two digits after the decimal point.
 */
public class ZlInputDialog {

    public interface OnButtonClickListener {
        void onClick(ZlInputDialog dialog, int which);
    }

    private final Context mContext;
    private CharSequence mTitle;
    private CharSequence mHint;
    private String mContent;
    private boolean mRequired;
    private int mMaxLength;
    private boolean mSingleLine = true;
    private int mInputType = InputType.TYPE_CLASS_TEXT;
    private boolean mDecimalPoint;

    private CharSequence mPositiveText;
    private OnButtonClickListener mPositiveListener;
    private CharSequence mNegativeText;
    private OnButtonClickListener mNegativeListener;

    private EditText mEditText;
    private AlertDialog mDialog;

    public ZlInputDialog(Context context) {
        mContext = context;
    }

    public ZlInputDialog(Context context, String title, String hint, String content, boolean required, int maxLength) {
        this(context);
        mTitle = title;
        mHint = hint;
        mContent = content;
        mRequired = required;
        mMaxLength = maxLength;
    }

    public ZlInputDialog(Context context, String title, String hint, String content, boolean required, int maxLength, boolean singleLine) {
        this(context, title, hint, content, required, maxLength);
        mSingleLine = singleLine;
    }

    public ZlInputDialog setTitle(int resId) {
        return setTitle(mContext.getString(resId));
    }

    public ZlInputDialog setTitle(CharSequence title) {
        mTitle = title;
        if (mDialog != null) {
            mDialog.setTitle(title);
        }
        return this;
    }

    public ZlInputDialog setHint(int resId) {
        return setHint(mContext.getString(resId));
    }

    public ZlInputDialog setHint(CharSequence hint) {
        mHint = hint;
        if (mEditText != null) {
            mEditText.setHint(hint);
        }
        return this;
    }

    public ZlInputDialog setContent(String content) {
        mContent = content;
        if (mEditText != null) {
            mEditText.setText(content);
        }
        return this;
    }

    public ZlInputDialog setRequired(boolean required) {
        mRequired = required;
        return this;
    }

    public ZlInputDialog setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        return this;
    }

    public ZlInputDialog setInputType(int inputType) {
        mInputType = inputType;
        if (mEditText != null) {
            mEditText.setInputType(inputType);
        }
        return this;
    }

    public ZlInputDialog setDecimalPoint(boolean decimalPoint) {
        mDecimalPoint = decimalPoint;
        return this;
    }

    public ZlInputDialog setPositiveButton(int resId, OnButtonClickListener listener) {
        return setPositiveButton(mContext.getString(resId), listener);
    }

    public ZlInputDialog setPositiveButton(CharSequence text, OnButtonClickListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    public ZlInputDialog setNegativeButton(int resId, OnButtonClickListener listener) {
        return setNegativeButton(mContext.getString(resId), listener);
    }

    public ZlInputDialog setNegativeButton(CharSequence text, OnButtonClickListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        return this;
    }

    /**
     * The text in the field (the initial content before show()).
     */
    public String getContent() {
        if (mEditText != null) {
            return mEditText.getText() == null ? "" : mEditText.getText().toString();
        }
        return mContent;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public ZlInputDialog show() {
        mEditText = new EditText(mContext);
        mEditText.setInputType(mInputType);
        mEditText.setSingleLine(mSingleLine);
        if (mHint != null) {
            mEditText.setHint(mHint);
        }
        java.util.List<InputFilter> filters = new java.util.ArrayList<>();
        if (mMaxLength > 0) {
            filters.add(new InputFilter.LengthFilter(mMaxLength));
        }
        if (mDecimalPoint) {
            filters.add(new DecimalFilter());
        }
        mEditText.setFilters(filters.toArray(new InputFilter[0]));
        if (mContent != null) {
            mEditText.setText(mContent);
            mEditText.setSelection(mEditText.getText().length());
        }
        FrameLayout container = new FrameLayout(mContext);
        int padding = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(mEditText);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setView(container);
        if (mTitle != null) {
            builder.setTitle(mTitle);
        }
        if (mPositiveText != null) {
            builder.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mPositiveListener != null) {
                        mPositiveListener.onClick(ZlInputDialog.this, which);
                    }
                }
            });
        }
        if (mNegativeText != null) {
            builder.setNegativeButton(mNegativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mNegativeListener != null) {
                        mNegativeListener.onClick(ZlInputDialog.this, which);
                    }
                }
            });
        }
        mDialog = builder.create();
        mDialog.show();
        if (mRequired) {
            updatePositiveButton();
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updatePositiveButton();
                }
            });
        }
        return this;
    }

    private void updatePositiveButton() {
        Button positive = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setEnabled(!TextUtils.isEmpty(getContent().trim()));
        }
    }

    /**
     * Allows at most two digits after the decimal point.
     */
    private static class DecimalFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            int dot = result.indexOf('.');
            if (dot >= 0 && (result.length() - dot - 1 > 2 || result.indexOf('.', dot + 1) >= 0)) {
                return "";
            }
            return null;
        }
    }
}
