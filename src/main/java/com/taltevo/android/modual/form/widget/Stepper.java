/*
 * A numeric input made of an EditText with optional minus and plus buttons, whose value is kept
 * between a minimum and a maximum. Each button click reads the current text back into mCurrentNum,
 * moves it by the step length, clamps it and calls updateUI. updateUI rewrites the text and
 * disables a button when the value sits exactly on its limit. Most setters only store state:
 * setMin and setMax refresh the buttons at once, gravity takes effect on the next setStepEnable,
 * and a decimal pattern takes effect on the next updateUI.
 */
package com.taltevo.android.modual.form.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

import java.text.DecimalFormat;

/**
 * 数字输入框，可选带加减按钮，数值限制在最小值与最大值之间
 */
public class Stepper extends LinearLayout {

    private View mRoot;
    private EditText mEditText;

    private DecimalFormat mDecimalFormat;// 显示小数位的格式

    /**
     * Limits default to the int range stored as doubles, so without setMin or setMax the clamping
     * in the click handler does not restrict ordinary values.
     */
    private double mMin = Integer.MIN_VALUE, mMax = Integer.MAX_VALUE, mStepLength = 1;

    private AppCompatButton mIbMinus;
    private AppCompatButton mIbAdd;
    /**
     * Stays null until a click parses the text or falls back to 0; while null, updateUI leaves the
     * text untouched and keeps both buttons enabled.
     */
    private Double mCurrentNum = null;// 当前数量
    private boolean mStepEnable = false;// 加减号是否有效
    private int mInputLayoutDefaultWidth = 0;// 输入框的默认宽度

    private int mEditGravity = Gravity.RIGHT;


    public Stepper(Context context) {
        super(context);
        initViews();
    }

    public Stepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public Stepper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the returned root is this view itself.
        mRoot = LayoutInflater.from(getContext()).inflate(R.layout.widget_stepper, this, true);
        ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.theme_color_selector);
        mIbMinus = (AppCompatButton) mRoot.findViewById(R.id.btn_minus);
        // SRC_IN draws the selector's colour in place of the background's own colour while keeping
        // its shape; both buttons share one selector.
        ViewCompat.setBackgroundTintList(mIbMinus, colorStateList);
        ViewCompat.setBackgroundTintMode(mIbMinus, PorterDuff.Mode.SRC_IN);
        mIbAdd =  (AppCompatButton)mRoot.findViewById(R.id.btn_add);
        ViewCompat.setBackgroundTintList(mIbAdd, colorStateList);
        ViewCompat.setBackgroundTintMode(mIbAdd, PorterDuff.Mode.SRC_IN);
        mEditText = (EditText) mRoot.findViewById(R.id.edit_text);

        // Runs before any value exists, so here it only enables both buttons.
        updateUI();
        initListeners();
    }

    private void initListeners() {
        mIbMinus.setOnClickListener(mMildClickListener);
        mIbAdd.setOnClickListener(mMildClickListener);
    }

    /**
     * 设置输入框的最大宽度
     * @param width 加减号无效时使用的宽度
     */
    public void setMaxWidth(int width) {
        ViewGroup.LayoutParams layoutParams = mEditText.getLayoutParams();
        // When the buttons are shown the width argument is ignored and a fixed dimension is used,
        // so call this after setStepEnable or setReadOnly to get the intended branch.
        if (isStepEnable()) {
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.form_stepper_width);
        }else {
            layoutParams.width = width;
        }
        mEditText.setLayoutParams(layoutParams);
    }

    public void setMin(double min) {
        this.mMin = min;
        // Refreshes the buttons' enabled state against the new limit; the current value itself is
        // not re-clamped.
        updateUI();
    }

    public double getMinLimit() {
        return mMin;
    }

    public void setMax(double max) {
        this.mMax = max;
        updateUI();
    }

    public double getMaxLimit() {
        return mMax;
    }

    public void setStepLength(double stepLength) {
        // Read only on the next click, so no redraw is needed.
        this.mStepLength = stepLength;
    }

    public void setStepEnable(boolean enable) {
        this.mStepEnable = enable;
        mIbAdd.setVisibility(enable ? View.VISIBLE : View.GONE);
        mIbMinus.setVisibility(enable ? View.VISIBLE : View.GONE);
        // With buttons visible the text is centred; otherwise the stored mEditGravity is used.
        mEditText.setGravity(enable ? Gravity.CENTER : mEditGravity);
    }

    public boolean isStepEnable(){
        return mStepEnable;
    }

    /**
     * 设置EditText的文本对齐方式
     * @param gravity 默认靠右对齐
     */
    public void setEditGravity(int gravity){
        // Only stored; applied the next time setStepEnable(false) runs, directly or through
        // setReadOnly(true).
        this.mEditGravity = gravity;
    }

    public void setReadOnly(boolean readOnly) {
        if (readOnly) {
            setStepEnable(false);
            mEditText.setEnabled(false);
        }else {
            // Leaving read-only always shows the step buttons, whatever setStepEnable was given
            // before.
            setStepEnable(true);
            mEditText.setEnabled(true);
        }
    }

    /**
     * 设置显示小数位的格式
     * @param pattern "0.00"表示保留2位小数
     */
    public void setDecimalFormatPattern(String pattern) {
        // A null pattern keeps any earlier format; a new format is used from the next updateUI and
        // does not reformat text already shown.
        if (null == pattern) {
            return;
        }
        mDecimalFormat = new DecimalFormat(pattern);
    }

    public EditText getEditText() {
        return mEditText;
    }

    private void parseNumber() {
        String input = mEditText.getText().toString();
        try {
            // Empty text, or text that fails to parse, leaves mCurrentNum at its previous value
            // rather than clearing it.
            if (!Utils.isNullString(input))
                mCurrentNum = Double.parseDouble(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateUI() {
        if (null != mCurrentNum) {
            String text = String.valueOf(mCurrentNum);
            if (null != mDecimalFormat) {
                text = mDecimalFormat.format(mCurrentNum);
            } else {
                // Without a pattern, whole numbers drop the fraction: 3.0 shows as "3", while 2.5
                // stays "2.5".
                int intValue = mCurrentNum.intValue();
                if (intValue == mCurrentNum) {
                    text = String.valueOf(intValue);
                }
            }
            mEditText.setText(text);
            if(null != mEditText.getText()){
                // move cursor to end
                mEditText.setSelection(mEditText.getText().length());
            }
        }
        // Exact equality only; since a click that overshoots is clamped to the limit itself,
        // reaching a limit by clicks disables that button.
        mIbMinus.setEnabled(null == mCurrentNum || mCurrentNum != mMin);
        mIbAdd.setEnabled(null == mCurrentNum || mCurrentNum != mMax);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // One listener serves both buttons and branches on the view id.
            if (v.getId() == R.id.btn_minus) {
                // Focus moves to the input, then its text is parsed so manual edits are picked up
                // before stepping.
                mEditText.requestFocus();
                parseNumber();
                if (null == mCurrentNum) {
                    mCurrentNum = 0.0;
                }
                mCurrentNum -= mStepLength;
                // Only the lower limit is checked here. Example: min 0, step 1, text "0.5" gives
                // -0.5, clamped to 0, and updateUI then disables minus.
                if (mCurrentNum < mMin) {
                    mCurrentNum = mMin;
                }
                updateUI();
            } else if (v.getId() == R.id.btn_add) {
                mEditText.requestFocus();
                parseNumber();
                if (null == mCurrentNum) {
                    mCurrentNum = 0.0;
                }
                mCurrentNum += mStepLength;
                // Only the upper limit is checked here. Example: max 10, step 3, value 9 becomes
                // 12 and is clamped to 10.
                if (mCurrentNum > mMax) {
                    mCurrentNum = mMax;
                }
                updateUI();
            }
        }
    };


}
