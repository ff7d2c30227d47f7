package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;

import com.taltevo.android.R;

/**
 * OPPush style "HorizontalScrollView": small square pictures with their titles in a row that scrolls sideways.
 */
public class HorizontalScrollSmallSquareView extends OPPushBaseView {

    public HorizontalScrollSmallSquareView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getItemLayout() {
        // Inflated once for each card. The layout may hold img, tv_title, tv_desc and tv_tag; any
        // of these it lacks is simply left unfilled.
        return R.layout.oppush_item_small_square;
    }

    @Override
    protected boolean isHorizontal() {
        // true puts the cards side by side in a HorizontalScrollView, one row with no scroll bar.
        return true;
    }
}
