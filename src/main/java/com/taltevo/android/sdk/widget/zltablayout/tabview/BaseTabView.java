package com.taltevo.android.sdk.widget.zltablayout.tabview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Custom view of one ZLTabLayout tab: a title text (selected state drives its colour) that
 * subclasses may add icons to. onSelected/onUnselected follow the tab selection.
 */
public abstract class BaseTabView extends LinearLayout {

    /**
     * Made here but not added; each subclass adds it where its layout needs it.
     */
    protected final TextView mTextView;
    /**
     * Overrides of updateState read this, so it is set before they are called.
     */
    protected boolean mSelected;

    public BaseTabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setSingleLine(true);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    public void setTitle(String title) {
        mTextView.setText(title);
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void onSelected() {
        mSelected = true;
        // Both this view and the text set selected, so selector drawables or colour lists on
        // either one follow the tab.
        setSelected(true);
        mTextView.setSelected(true);
        updateState();
    }

    public void onUnselected() {
        mSelected = false;
        setSelected(false);
        mTextView.setSelected(false);
        updateState();
    }

    /**
     * Refreshes what depends on the selection (icons, typeface).
     */
    protected void updateState() {
        // The selected tab's title is drawn bold through the paint, without changing the typeface.
        mTextView.getPaint().setFakeBoldText(mSelected);
        mTextView.invalidate();
    }
}
