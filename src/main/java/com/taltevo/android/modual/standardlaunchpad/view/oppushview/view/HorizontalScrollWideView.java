package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;

import com.taltevo.android.R;

/**
 * OPPush style "HorizontalScrollWideView": wide pictures with their titles in a row that scrolls sideways.
 */
public class HorizontalScrollWideView extends OPPushBaseView {

    public HorizontalScrollWideView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getItemLayout() {
        // One wide card per entry. Ids missing from the layout are skipped when the card is bound.
        return R.layout.oppush_item_wide;
    }

    @Override
    protected boolean isHorizontal() {
        // true makes the base class wrap the cards in a row that scrolls sideways.
        return true;
    }
}
