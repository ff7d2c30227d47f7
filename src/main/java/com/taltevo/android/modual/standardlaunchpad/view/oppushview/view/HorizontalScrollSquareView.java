package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;

import com.taltevo.android.R;

/**
 * OPPush style "HorizontalScrollSquareView": square pictures with their titles in a row that scrolls sideways.
 */
public class HorizontalScrollSquareView extends OPPushBaseView {

    public HorizontalScrollSquareView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getItemLayout() {
        // One square card per row entry. Ids missing from the layout are skipped when the card is
        // bound.
        return R.layout.oppush_item_square;
    }

    @Override
    protected boolean isHorizontal() {
        // true makes the base class wrap the cards in a row that scrolls sideways.
        return true;
    }
}
