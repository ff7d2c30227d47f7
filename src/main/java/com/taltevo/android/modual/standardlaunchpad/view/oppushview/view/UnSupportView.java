package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * OPPush style this version doesn't know: a line saying so instead of the cards.
 */
public class UnSupportView extends OPPushBaseView {

    public UnSupportView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getItemLayout() {
        // Never inflated. bindCards is overridden to do nothing, and getView never creates
        // mItemContainer.
        return 0;
    }

    @Override
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        mInflater = inflater;
        // mItemContainer stays null, so even the base bindCards would return at once.
        TextView textView = new TextView(mActivity);
        textView.setGravity(Gravity.CENTER);
        int padding = mActivity.getResources().getDimensionPixelSize(R.dimen.padding_large);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(R.string.launchpad_unsupport_style);
        return textView;
    }

    @Override
    protected void bindCards() {
        // nothing of the cards can be shown
    }
}
