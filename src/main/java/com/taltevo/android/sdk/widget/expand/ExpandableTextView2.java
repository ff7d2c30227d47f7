package com.taltevo.android.sdk.widget.expand;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around a text view (its first TextView child in the layout) that shows at
 * most maxCollapsedLines lines of the text; when the text is longer a toggle below it switches
 * between collapsed ("expand" text) and full ("collapse" text).
 */
public class ExpandableTextView2 extends LinearLayout {

    private TextView mTextView;
    private TextView mToggleView;
    private int mMaxCollapsedLines = 5;
    private boolean mCollapsed = true;
    private CharSequence mExpandText = "展开";
    private CharSequence mCollapseText = "收起";

    public ExpandableTextView2(Context context) {
        this(context, null);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    private static TextView findTextView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = findTextView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void ensureViews() {
        if (mTextView == null) {
            mTextView = findTextView(this);
            if (mTextView == null) {
                mTextView = new TextView(getContext());
                addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        if (mToggleView == null) {
            mToggleView = new TextView(getContext());
            mToggleView.setTextColor(Color.parseColor("#2E7CF6"));
            mToggleView.setGravity(Gravity.END);
            mToggleView.setVisibility(GONE);
            mToggleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCollapsed = !mCollapsed;
                    applyState();
                }
            });
            addView(mToggleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setExpandText(CharSequence expandText) {
        mExpandText = expandText;
        applyState();
    }

    public void setCollapseText(CharSequence collapseText) {
        mCollapseText = collapseText;
        applyState();
    }

    public void setMaxCollapsedLines(int maxCollapsedLines) {
        mMaxCollapsedLines = maxCollapsedLines;
        mCollapsed = true;
        applyState();
    }

    public void setText(CharSequence text) {
        ensureViews();
        mCollapsed = true;
        mTextView.setText(text);
        applyState();
    }

    public CharSequence getText() {
        ensureViews();
        return mTextView.getText();
    }

    private void applyState() {
        ensureViews();
        mTextView.setMaxLines(Integer.MAX_VALUE);
        mTextView.post(new Runnable() {
            @Override
            public void run() {
                int lines = mTextView.getLineCount();
                boolean expandable = lines > mMaxCollapsedLines;
                mToggleView.setVisibility(expandable ? VISIBLE : GONE);
                if (expandable) {
                    mTextView.setMaxLines(mCollapsed ? mMaxCollapsedLines : Integer.MAX_VALUE);
                    mToggleView.setText(mCollapsed ? mExpandText : mCollapseText);
                }
            }
        });
    }
}
