package com.taltevo.android.forum.utils;

import com.taltevo.android.R;

/**
 * Icons of the post category filter, indexed like the information types of the info flow
 * (all posts, topics, activities, polls, repair, advice).
 */
public class ActionsMenuHelper {

    public static final int[] categoryResourceId = {
            R.drawable.forum_category_all_icon,
            R.drawable.forum_category_topic_icon,
            R.drawable.forum_category_activity_icon,
            R.drawable.forum_category_poll_icon,
            R.drawable.forum_category_repair_icon,
            R.drawable.forum_category_advice_icon,
    };

    private ActionsMenuHelper() {
    }
}
