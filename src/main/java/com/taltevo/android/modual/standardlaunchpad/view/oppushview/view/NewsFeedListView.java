package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;

import com.taltevo.android.R;

/**
 * OPPush style "NewsListView": a news list, each card its title and subtitle beside a small picture.
 */
public class NewsFeedListView extends OPPushBaseView {

    public NewsFeedListView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getItemLayout() {
        // Title, subtitle and picture are filled only where the layout has tv_title, tv_desc and
        // img.
        return R.layout.oppush_item_news;
    }

    @Override
    protected boolean isHorizontal() {
        // false stacks the cards in a vertical LinearLayout that doesn't scroll by itself.
        return false;
    }
}
