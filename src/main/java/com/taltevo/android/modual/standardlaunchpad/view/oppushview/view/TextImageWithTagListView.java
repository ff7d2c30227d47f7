package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;

import com.taltevo.android.R;

/**
 * OPPush style "TextImageWithTagListView": a list, each card its title, subtitle and tag beside a picture.
 */
public class TextImageWithTagListView extends OPPushBaseView {

    public TextImageWithTagListView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getItemLayout() {
        // The only list style whose layout is meant to show tv_tag too. Missing ids are skipped.
        return R.layout.oppush_item_text_image_tag;
    }

    @Override
    protected boolean isHorizontal() {
        // false stacks the cards in a vertical LinearLayout that doesn't scroll by itself.
        return false;
    }
}
