/*
 * A bar of three text actions separated by two dividers, built by inflating a layout into this
 * LinearLayout and reading text, visibility and divider style from XML attributes. The constructor
 * reads attributes, then inflates and applies visibility and divider style, then sets text, so
 * stored fields are ready before the child views use them. Visibility changes and style changes
 * both go through updateDividers, which shows a divider only between visible slots. Taps on any
 * slot reach one shared click listener, which forwards them by view id to the caller's
 * OnClickListener.
 */
package com.taltevo.android.oa.punch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

public class ZlActionView extends LinearLayout {
    private TextView mTvFirst, mTvSecond, mTvThird;
    private View mDividerFirst, mDividerSecond;

    private String mFirstText, mSecondText, mThirdText;
    /**
     * initAttributes overwrites these with attribute values whose defaults match: first and second
     * shown, third hidden.
     */
    private boolean mFirstVisible = true, mSecondVisible = true, mThirdVisible = false;

    private OnClickListener mOnClickListener;

    /**
     * False only for styles other than the three named ones, and updateDividers reads it so later
     * visibility changes cannot re-show dividers.
     */
    private boolean mDividerEnable = true;
    /**
     * Replaced in initAttributes, where a missing divider_style attribute yields None instead of
     * this value.
     */
    private int mDividerStyle = DividerStyle.GreyCenter;

    /**
     * setDividerStyle treats any int other than WhiteFill, GreyFill or GreyCenter like None.
     */
    public interface DividerStyle {
        int None = 0x0, WhiteFill = 0x01, GreyFill = 0x02, GreyCenter = 0x03;
    }

    public interface OnClickListener {
        void onFirstActionClick(TextView view);

        void onSecondActionClick(TextView view);

        void onThirdActionClick(TextView view);
    }

    public enum Position {
        FIRST, SECOND, THIRD
    }

    public ZlActionView(Context context) {
        this(context, null);
    }

    public ZlActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZlActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before initViews, which applies the stored visibility flags and divider style
        // to the inflated children.
        initAttributes(attrs, defStyleAttr);
        initViews();

        initText();
    }

    private void initViews() {
        // Attaching to this puts the layout's children directly under this view, so the
        // findViewById lookups below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_zl_action_view, this, true);

        mTvFirst = findViewById(R.id.tv_first);
        mTvSecond = findViewById(R.id.tv_second);
        mTvThird = findViewById(R.id.tv_third);

        mDividerFirst = findViewById(R.id.divider_first);
        mDividerSecond = findViewById(R.id.divider_second);

        initListeners();

        // Each call also runs updateDividers and rechecks whether the whole bar should hide, using
        // the flags read from attributes.
        setVisibility(Position.FIRST, mFirstVisible);
        setVisibility(Position.SECOND, mSecondVisible);
        setVisibility(Position.THIRD, mThirdVisible);

        // Runs after the visibility calls so updateDividers sees the final flags; for None it
        // disables and hides both dividers.
        setDividerStyle(mDividerStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ZlActionView, defStyleAttr, 0);

        // getResourceId gives 0 for a literal string or a missing attribute, so the text falls
        // back to getString, which is null when the attribute is absent.
        int firstResId = typedArray.getResourceId(R.styleable.ZlActionView_first_text, 0);
        mFirstText = firstResId > 0 ? getResources().getText(firstResId).toString() : typedArray.getString(R.styleable.ZlActionView_first_text);

        int secondResId = typedArray.getResourceId(R.styleable.ZlActionView_second_text, 0);
        mSecondText = secondResId > 0 ? getResources().getText(secondResId).toString() : typedArray.getString(R.styleable.ZlActionView_second_text);

        int thirdResId = typedArray.getResourceId(R.styleable.ZlActionView_third_text, 0);
        mThirdText = thirdResId > 0 ? getResources().getText(thirdResId).toString() : typedArray.getString(R.styleable.ZlActionView_third_text);

        // With no divider_style attribute the dividers stay hidden.
        mDividerStyle = typedArray.getInt(R.styleable.ZlActionView_divider_style, DividerStyle.None);

        mFirstVisible = typedArray.getBoolean(R.styleable.ZlActionView_first_visible, true);
        mSecondVisible = typedArray.getBoolean(R.styleable.ZlActionView_second_visible, true);
        mThirdVisible = typedArray.getBoolean(R.styleable.ZlActionView_third_visible, false);

        // The TypedArray must not be read after recycle, so all values are copied into fields
        // first.
        typedArray.recycle();
    }

    private void initListeners() {
        // One listener serves all three slots and tells them apart by view id.
        mTvFirst.setOnClickListener(mMildClickListener);
        mTvSecond.setOnClickListener(mMildClickListener);
        mTvThird.setOnClickListener(mMildClickListener);
    }

    private void initText() {
        // A slot whose text attribute was missing receives null here.
        mTvFirst.setText(mFirstText);
        mTvSecond.setText(mSecondText);
        mTvThird.setText(mThirdText);
    }

    /**
     * 设置事件监听
     *
     * @param l
     */
    public void setOnClickListener(OnClickListener l) {
        // This overloads, not overrides, View.setOnClickListener; passing null turns off callbacks
        // because the dispatcher checks for null.
        this.mOnClickListener = l;
    }

    /**
     * 设置文本内容
     *
     * @param resId
     */
    public void setText(Position position, int resId) {
        // 0 means no resource and is ignored so getString is never called with it.
        if (resId == 0) {
            return;
        }

        // The String overload also ignores text that Utils.isNullString rejects.
        setText(position, getResources().getString(resId));
    }

    /**
     * 通过位置获取文本视图
     *
     * @param position
     * @return
     */
    public TextView getTextViewByPosition(Position position) {
        if (position == null) {
            return null;
        }

        TextView textView = null;
        // Every Position constant has a case, so a non-null position always yields a view.
        switch (position) {
            case FIRST:
                textView = mTvFirst;
                break;
            case SECOND:
                textView = mTvSecond;
                break;
            case THIRD:
                textView = mTvThird;
                break;
        }
        return textView;
    }

    public void setTag(Position position, Object tag) {
        if (position == null) {
            return;
        }

        TextView textView = getTextViewByPosition(position);
        if (null != textView) {
            textView.setTag(tag);
        }
    }

    /**
     * 设置文本内容
     *
     * @param text
     */
    public void setText(Position position, String text) {
        // Text rejected by Utils.isNullString leaves the current text in place, so this method
        // cannot clear a slot.
        if (position == null || Utils.isNullString(text)) {
            return;
        }

        TextView textView = getTextViewByPosition(position);
        if (null != textView) {
            textView.setText(text);
        }
    }

    public void setTextColor(Position position, int color) {
        if (position == null) {
            return;
        }

        // 0 is fully transparent and is treated as no color, so transparent cannot be set through
        // this method.
        if (color == 0) {
            return;
        }

        TextView textView = getTextViewByPosition(position);
        if (null != textView) {
            textView.setTextColor(color);
        }
    }

    public void setBackgroundColor(Position position, int color) {
        if (position == null) {
            return;
        }

        // As with text color, 0 is ignored, so a transparent background cannot be set here.
        if (color == 0) {
            return;
        }

        TextView textView = getTextViewByPosition(position);
        if (null != textView) {
            textView.setBackgroundColor(color);
        }
    }

    /**
     * 设置可见性
     *
     * @param position
     * @param visible
     */
    public void setVisibility(Position position, boolean visible) {
        if (position == null) {
            return;
        }

        // The flag is stored as well as applied because updateDividers reads the flags, not the
        // views.
        switch (position) {
            case FIRST:
                mFirstVisible = visible;
                mTvFirst.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            case SECOND:
                mSecondVisible = visible;
                mTvSecond.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            case THIRD:
                mThirdVisible = visible;
                mTvThird.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
        }

        updateDividers();

        // Calls the inherited View.setVisibility(int); for example, hiding FIRST while SECOND and
        // THIRD are already gone collapses the whole bar, and showing any slot brings it back.
        if (mTvFirst.getVisibility() == View.GONE && mTvSecond.getVisibility() == View.GONE && mTvThird.getVisibility() == View.GONE) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    private void updateDividers() {
        // The first divider follows the first slot; with first and third visible and second gone
        // it still shows. WhiteFill uses INVISIBLE so the divider keeps its space but is not
        // drawn.
        if (mDividerEnable && mFirstVisible && (mSecondVisible || mThirdVisible)) {
            mDividerFirst.setVisibility(mDividerStyle == DividerStyle.WhiteFill ? View.INVISIBLE : View.VISIBLE);
        } else {
            mDividerFirst.setVisibility(View.GONE);
        }

        // The second divider needs both slots around it visible.
        if (mDividerEnable && mSecondVisible && mThirdVisible) {
            mDividerSecond.setVisibility(mDividerStyle == DividerStyle.WhiteFill ? View.INVISIBLE : View.VISIBLE);
        } else {
            mDividerSecond.setVisibility(View.GONE);
        }
    }

    public void setDividerStyle(int style) {
        mDividerStyle = style;

        // Only GreyCenter uses this margin, as top and bottom insets.
        int margin = getResources().getDimensionPixelOffset(R.dimen.margin_small);
        switch (style) {
            // WhiteFill leaves the current divider margins unchanged.
            case DividerStyle.WhiteFill:
                mDividerEnable = true;
                break;
            // The casts require each divider's parent in the inflated layout to be a FrameLayout;
            // margins are edited in place on the existing params.
            case DividerStyle.GreyFill:
                mDividerEnable = true;

                ((FrameLayout.LayoutParams) mDividerFirst.getLayoutParams()).setMargins(0, 0, 0, 0);
                ((FrameLayout.LayoutParams) mDividerSecond.getLayoutParams()).setMargins(0, 0, 0, 0);
                break;
            case DividerStyle.GreyCenter:
                mDividerEnable = true;

                ((FrameLayout.LayoutParams) mDividerFirst.getLayoutParams()).setMargins(0, margin, 0, margin);
                ((FrameLayout.LayoutParams) mDividerSecond.getLayoutParams()).setMargins(0, margin, 0, margin);
                break;
            // Returns early so updateDividers cannot show the dividers again.
            default:
                mDividerEnable = false;
                mDividerFirst.setVisibility(View.GONE);
                mDividerSecond.setVisibility(View.GONE);
                return;
        }

        updateDividers();
    }

    /**
     * Taps arriving before setOnClickListener is called are dropped.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_first) {
                if (mOnClickListener != null) {
                    mOnClickListener.onFirstActionClick((TextView) v);
                }
            } else if (v.getId() == R.id.tv_second) {
                if (mOnClickListener != null) {
                    mOnClickListener.onSecondActionClick((TextView) v);
                }
            } else if (v.getId() == R.id.tv_third) {
                if (mOnClickListener != null) {
                    mOnClickListener.onThirdActionClick((TextView) v);
                }
            }
        }
    };
}
