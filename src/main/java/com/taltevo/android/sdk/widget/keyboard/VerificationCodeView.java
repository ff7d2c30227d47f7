package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.taltevo.android.R;

import java.util.ArrayList;

/**
 * A row of single-character boxes (KeyBoardEdtiText), eight by default, e.g. for a licence plate.
 * The boxes are made once the view has its width; their ids are their indexes (0, 1, ...). Then
 * OnEtLoadEndListener is called, after which getListEditText() gives the boxes.
 */
public class VerificationCodeView extends LinearLayout {

    public interface OnEtLoadEndListener {
        void onLoadEnd();
    }

    private static final int DEFAULT_COUNT = 8;

    private final ArrayList<KeyBoardEdtiText> mListEditText = new ArrayList<>();
    private int mCount = DEFAULT_COUNT;
    private int mEtTextBg = R.drawable.sdk_verification_code_box_bg;
    private OnEtLoadEndListener mOnEtLoadEndListener;
    private boolean mLoaded;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setCount(int count) {
        // The count is fixed once the boxes exist. Zero or negative values are ignored.
        if (!mLoaded && count > 0) {
            mCount = count;
        }
    }

    public void setOnEtLoadEndListener(OnEtLoadEndListener listener) {
        mOnEtLoadEndListener = listener;
        // A listener set after the boxes are made is called at once, so it does not miss the
        // event.
        if (mLoaded && listener != null) {
            listener.onLoadEnd();
        }
    }

    /**
     * The live list, empty until the boxes are made.
     */
    public ArrayList<KeyBoardEdtiText> getListEditText() {
        return mListEditText;
    }

    /**
     * The background resource of a box.
     */
    public int getmEtTextBg() {
        return mEtTextBg;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // post runs creation after the current layout pass, since it adds child views. Several
        // posts may queue; createEditTexts runs only once.
        if (!mLoaded && w > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    createEditTexts();
                }
            });
        }
    }

    private void createEditTexts() {
        if (mLoaded) {
            return;
        }
        // Set first, so a second posted run returns at once.
        mLoaded = true;
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        // Example: width 360, no padding, density 2 gives margin 8. Eight boxes take 360 - 7 * 8 =
        // 304, so 38 px squares.
        int available = getWidth() - getPaddingLeft() - getPaddingRight() - margin * (mCount - 1);
        // At least 1 px, even when the row is too narrow.
        int size = Math.max(available / mCount, 1);
        for (int i = 0; i < mCount; i++) {
            KeyBoardEdtiText editText = new KeyBoardEdtiText(getContext());
            editText.setId(i);
            editText.setGravity(Gravity.CENTER);
            editText.setPadding(0, 0, 0, 0);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // One character per box.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setBackgroundResource(mEtTextBg);
            editText.setCursorVisible(false);
            LayoutParams lp = new LayoutParams(size, size);
            // The margin goes only between boxes, not before the first.
            if (i > 0) {
                lp.leftMargin = margin;
            }
            addView(editText, lp);
            mListEditText.add(editText);
        }
        if (mOnEtLoadEndListener != null) {
            mOnEtLoadEndListener.onLoadEnd();
        }
    }
}
