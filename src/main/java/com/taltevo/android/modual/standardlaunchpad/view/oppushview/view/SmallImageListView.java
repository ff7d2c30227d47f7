package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;

import com.taltevo.android.R;

/**
 * OPPush style "ListView": a list, each card a small picture beside its title and subtitle.
 */
public class SmallImageListView extends OPPushBaseView {

    public SmallImageListView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getItemLayout() {
        // Ids missing from this layout are skipped when a card is bound.
        return R.layout.oppush_item_small_image;
    }

    @Override
    protected boolean isHorizontal() {
        // false stacks the cards in a vertical LinearLayout that doesn't scroll by itself.
        return false;
    }
}
