package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;

import com.taltevo.android.R;

/**
 * OPPush style "LargeImageListView": a list, each card a full-width picture above its title.
 */
public class LargeImageListView extends OPPushBaseView {

    public LargeImageListView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.oppush_item_large_image;
    }

    @Override
    protected boolean isHorizontal() {
        // false stacks the cards in a vertical LinearLayout that doesn't scroll by itself.
        return false;
    }
}
