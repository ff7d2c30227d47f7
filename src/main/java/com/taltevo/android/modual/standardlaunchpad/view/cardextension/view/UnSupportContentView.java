package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Content of a card extension whose route this version doesn't know: nothing to show, so the
 * card hides itself.
 */
public class UnSupportContentView extends BaseContentView {

    private View mView;

    public UnSupportContentView(Context context, Bundle extras, LayoutInflater inflater) {
        super(context, extras, inflater);
        // The card has no content, so its title is turned off as well.
        mTitleEnable = false;
    }

    @Override
    public View getView() {
        mView = new View(mContext);
        // GONE, so the view takes no space even when no listener is set.
        mView.setVisibility(View.GONE);
        if (mOnContentViewListener != null) {
            mOnContentViewListener.onViewHided();
        }
        return mView;
    }

    @Override
    public void refresh() {
        // Each refresh reports the card hidden again.
        if (mOnContentViewListener != null) {
            mOnContentViewListener.onViewHided();
        }
    }

    @Override
    public void destroy() {
        mView = null;
    }

    @Override
    public void updateAppearanceStyle(int appearanceStyle) {
        mAppearanceStyle = appearanceStyle;
    }
}
