package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatButton;

import com.taltevo.android.sdk.widget.indicator.BallBeatIndicator;
import com.taltevo.android.sdk.widget.indicator.BaseIndicatorController;
import com.taltevo.android.sdk.widget.statemachine.IStateMachine;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;

/**
 * Button with the same three states as SubmitMaterialButton (0 = disable, 1 = idle, 2 = busy with
 * a beating-ball indicator); there is no state listener.
 */
public class SubmitButton extends AppCompatButton implements IStateMachine {
    /**
     * Indicator box size in dp, converted to pixels in onMeasure.
     */
    public static final int DEFAULT_WIDTH = 32;
    public static final int DEFAULT_HEIGHT = 22;


    // 0 = disable, 1 = idle, 2 = busy
    private int mState = 1;
    /**
     * Set on the first layout so applyAnimation runs once for each view instance.
     */
    private boolean mHasAnimation;

    private CharSequence mIdleText;
    private CharSequence mDiasbleText;
    private int mIndicatorColor = Color.WHITE;

    private BallBeatIndicator mIndicatorController;
    private Paint mPaint;


    public SubmitButton(Context context) {
        super(context);
        init();
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init(); the one-argument constructor keeps state 1, no
        // disable text and a white indicator.
        initAttributes(attrs, 0);
        init();
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
        init();
    }

    private void initAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SubmitButton, defStyleAttr, 0);
        // Any value outside 0, 1 and 2 is later shown as idle by updateState.
        mState = typedArray.getInt(R.styleable.SubmitButton_state, 1);

        int disableTextResId = typedArray.getResourceId(R.styleable.SubmitButton_disable_text, 0);
        // A resource id wins over a literal string; null here makes setDiasbleText fall back to
        // the idle text.
        mDiasbleText = disableTextResId > 0 ? getResources().getText(disableTextResId).toString() : typedArray.getString(R.styleable.SubmitButton_disable_text);

        mIndicatorColor = typedArray.getColor(R.styleable.SubmitButton_indicator_color, Color.WHITE);

        typedArray.recycle();

    }

    private void init() {
        // Idle text must be captured before updateState replaces the visible text.
        setIdleText(getText().toString());
        // The attribute text goes through the setter so the idle-text fallback also applies to a
        // missing disable_text.
        setDiasbleText(mDiasbleText);
        updateState(mState);

        mPaint = new Paint();
        mPaint.setColor(mIndicatorColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        // Created after updateState, so updateState must never reach the indicator controller.
        applyIndicator();
    }


    @Override
    public void updateState(int newState) {
        // Unknown values are stored as given and shown as idle.
        mState = newState;

        switch (mState) {
            case 1: // idle
            default:
                setEnabled(true);
                setText(mIdleText);
                postInvalidate();
                break;
            case 2: // busy
                setEnabled(false);
                // The text is cleared so only the indicator drawn in onDraw is visible while busy.
                setText("");
                postInvalidate();
                break;
            case 0: // disable
                setEnabled(false);
                setText(mDiasbleText);
                postInvalidate();

                break;
        }
    }

    public int getState() {
        return mState;
    }


    public void setDiasbleText(CharSequence diasbleText) {
        mDiasbleText = diasbleText;

        // Fallback copies the idle text at this moment; a later setIdleText does not refresh it.
        if (Utils.isNullString(mDiasbleText)) {
            mDiasbleText = mIdleText;
        }

        if (mState == 0) {
            setText(mDiasbleText);
        }
    }

    public void setIdleText(CharSequence idleText) {
        mIdleText = idleText;

        if (mState == 1) {
            setText(mIdleText);
        }

    }


    public void setIndicatorColor(@ColorInt int indicatorColor) {
        mIndicatorColor = indicatorColor;

        // mPaint is null until init runs; the colour is still stored and used when the paint is
        // created.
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

        // mIndicatorController is created in init, so measuring always finds it set.
        mIndicatorController.setWidth(DensityUtils.dp2px(getContext(), DEFAULT_WIDTH));
        // Height is capped so the indicator never exceeds the measured view height.
        mIndicatorController.setHeight(Math.min(getMeasuredHeight(), DensityUtils.dp2px(getContext(), DEFAULT_HEIGHT)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // One-time start of the indicator animation after the first layout.
        if (!mHasAnimation) {
            mHasAnimation = true;
            applyAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The indicator is drawn only in the busy state; the other states show text alone.
        if (mState == 2) {
            // Centres the indicator box before drawing, e.g. height 48 and indicator 44 gives a y
            // offset of 2.
            canvas.translate((getMeasuredWidth() - mIndicatorController.getWidth()) / 2f, (getMeasuredHeight() - mIndicatorController.getHeight()) / 2f);
            mIndicatorController.draw(canvas, mPaint);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only real visibility changes start or end the animation.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            // GONE and INVISIBLE end the animation; VISIBLE starts it again.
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
        // Detaching cancels the animation whatever the visibility.
        mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.CANCEL);
    }

    /**
     * Called once from onLayout, after the view has been measured.
     */
    private void applyAnimation() {
        // Runs after the first measure, so the indicator already has its width and height.
        mIndicatorController.initAnimation();
    }

}
