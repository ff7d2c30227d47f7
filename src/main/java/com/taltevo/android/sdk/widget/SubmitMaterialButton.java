/*
 * A MaterialButton that runs a three-value state machine: state 1 shows the idle label and is
 * enabled, state 0 shows the disable label and is disabled, and state 2 clears the label, disables
 * the button and draws a BallBeatIndicator centred in its place. Constructors read optional XML
 * attributes into the fields, then init stores the current text as the idle label, resolves the
 * disable label, applies the state, builds the fill paint and creates the indicator. Measuring
 * sizes the indicator, the first layout initialises its animation, and visibility changes and
 * detachment set its animation status. A call to updateState that changes the value is reported to
 * an optional listener.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.taltevo.android.sdk.widget.indicator.BallBeatIndicator;
import com.taltevo.android.sdk.widget.indicator.BaseIndicatorController;
import com.taltevo.android.sdk.widget.statemachine.IStateMachine;
import com.taltevo.android.utils.DensityUtils;
import com.google.android.material.button.MaterialButton;

public class SubmitMaterialButton extends MaterialButton implements IStateMachine {

    /**
     * Indicator width in dp, converted to pixels in onMeasure.
     */
    public static final int DEFAULT_WIDTH = 32;
    public static final int DEFAULT_HEIGHT = 22 ;

    // 0 = disable, 1 = idle, 2 = busy
    private int mState = 1;
    /**
     * Set on the first layout and never cleared, so initAnimation runs at most once per instance.
     */
    private boolean mHasAnimation;

    private CharSequence mIdleText;
    private CharSequence mDiasbleText;
    private int mIndicatorColor = Color.WHITE;

    private BallBeatIndicator mIndicatorController;
    private Paint mPaint;
    private OnStateListener mOnStateListener;

    public SubmitMaterialButton(Context context) {
        super(context);
        init();
    }

    public SubmitMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
        init();
    }

    public SubmitMaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
        init();
    }

    private void initAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // defStyleAttr is forwarded so a theme style can supply these values; the TypedArray must
        // be recycled once read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SubmitButton, defStyleAttr, 0);
        mState = typedArray.getInt(R.styleable.SubmitButton_state, 1);
        int disableTextResId = typedArray.getResourceId(R.styleable.SubmitButton_disable_text, 0);

        // A resource reference is resolved and flattened with toString, a literal string is taken
        // as is, and an absent attribute leaves null, which setDiasbleText then replaces with the
        // idle label.
        mDiasbleText = disableTextResId > 0 ? getResources().getText(disableTextResId).toString(): typedArray.getString(R.styleable.SubmitButton_disable_text);

        mIndicatorColor = typedArray.getColor(R.styleable.SubmitButton_indicator_color, Color.WHITE);

        typedArray.recycle();
    }

    private void init(){
        // The idle label must be stored first because setDiasbleText falls back to it; each setter
        // changes the visible text only when mState already matches its state.
        setIdleText(getText().toString());
        setDiasbleText(mDiasbleText);
        // mState is unchanged by this call, so no listener is notified; it only applies the
        // enabled flag and label for the XML state.
        updateState(mState);

        mPaint = new Paint();
        mPaint.setColor(mIndicatorColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        applyIndicator();
    }


    @Override
    public void updateState(int newState) {
        int oldState = mState;
        mState = newState;

        // Any value other than 0 or 2 takes the idle branch but is still stored, so updateState(5)
        // shows the idle label while getState returns 5 and onDraw draws no indicator.
        switch (mState) {
            case 1: // idle
            default:
                setEnabled(true);
                setText(mIdleText);
                postInvalidate();
                break;
            case 2: // busy
                setEnabled(false);
                setActivated(true);
                setText("");
                postInvalidate();
                break;
            case 0: // disable
                setEnabled(false);
                // SDK_INT must exceed 21, so on Lollipop and older the activated flag stays as the
                // busy state left it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    setActivated(false);
                }
                setText(mDiasbleText);
                postInvalidate();
                break;
        }

        // Calling updateState(2) twice notifies only once, since the second call finds the old
        // value equal.
        if (mState != oldState && mOnStateListener != null) {
            mOnStateListener.onStateChanged(mState);
        }
    }

    public int getState() {
        return mState;
    }


    public void setDiasbleText(CharSequence diasbleText) {
        mDiasbleText = diasbleText;

        // Both null and empty text fall back, e.g. idle "Submit" with no disable text shows
        // "Submit" when disabled; later idle changes do not update this copy.
        if (TextUtils.isEmpty(mDiasbleText)) {
            mDiasbleText = mIdleText;
        }

        if (mState == 0) {
            setText(mDiasbleText);
        }
    }

    public void setIdleText(CharSequence idleText) {
        mIdleText=idleText;
        // Only exact state 1 updates the visible text, not the unknown values the default branch
        // also treats as idle.
        if (mState == 1) {
            setText(mIdleText);
        }
    }


    public void setIndicatorColor(@ColorInt int indicatorColor) {
        mIndicatorColor = indicatorColor;

        // mPaint is created near the end of init, so a call before then only stores the colour.
        if (mPaint != null) {
            mPaint.setColor(mIndicatorColor);
        }

        invalidate();
    }

    private void applyIndicator() {
        mIndicatorController = new BallBeatIndicator();
        mIndicatorController.setTarget(this);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mIndicatorController.setWidth(DensityUtils.dp2px(getContext(), DEFAULT_WIDTH));
        // The height is capped by the measured view: on a 3x screen 22 dp is 66 px, so a button
        // measured 40 px tall gets a 40 px indicator.
        mIndicatorController.setHeight(Math.min(getMeasuredHeight(), DensityUtils.dp2px(getContext(), DEFAULT_HEIGHT)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!mHasAnimation) {
            mHasAnimation = true;
            applyAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn after super.onDraw so it sits over the background; busy text is empty, so nothing
        // overlaps it.
        if (mState == 2) {
            // Centres the indicator: a 300 px wide view with a 96 px indicator shifts right by
            // (300 - 96) / 2 = 102 px.
            canvas.translate((getMeasuredWidth() - mIndicatorController.getWidth())/2f, (getMeasuredHeight() - mIndicatorController.getHeight()) / 2f);
            mIndicatorController.draw(canvas, mPaint);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Repeated calls with the current value do nothing, so the indicator status is set only on
        // a real change, whatever the button state.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.END);
            } else {
                mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.START);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.CANCEL);
    }

    /**
     * Called once from onLayout, after the view has been measured.
     */
    private void applyAnimation() {
        mIndicatorController.initAnimation();
    }

    public void setOnStateListener(OnStateListener l) {
        mOnStateListener = l;
    }

    /**
     * Receives the newly stored state value, including values outside 0 to 2.
     */
    public interface OnStateListener {
        void onStateChanged(int state);
    }


}
