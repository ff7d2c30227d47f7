/*
 * Supplies the three tabs of a ViewPager: topic posts, activities and polls, at positions 0, 1 and
 * 2. The constructor builds every fragment and its title up front in two SparseArrays keyed by the
 * same position constants, and getItem, getCount and getPageTitle only read them. A type of 2
 * gives the post tabs layoutType 1 and the activity tab an action_type of 1; any other type gives
 * 2 for both. The activity tab is created through FragmentDelayer from MyActivitiesFragment's
 * class name and these arguments.
 */
package com.taltevo.android.modual.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.forum.fragment.PostShotsFragment;
import com.taltevo.android.modual.mine.fragment.MyActivitiesFragment;
import com.taltevo.rest.user.UserFavoriteTargetType;

public class PostAndActivityOfMineFragmentPagerAdapter extends FragmentPagerAdapter {

    private final static int FRAGMENT_TOPIC = 0;
    private final static int FRAGMENT_ACTIVITY = 1;
    private final static int FRAGMENT_POLL = 2;

    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
    private SparseArray<String> items;

    public PostAndActivityOfMineFragmentPagerAdapter(Context context, FragmentManager fm, int type) {
        super(fm);

        // For example, type 2 gives layoutType 1 and action_type 1, while type 1 gives layoutType
        // 2 and action_type 2.
        int layoutType = 2;
        Bundle args = new Bundle();
        if(type == 2){
            layoutType = 1;
            args.putInt("action_type", 1);
        }else{
            args.putInt("action_type", 2);
        }

        fragments.append(FRAGMENT_TOPIC, PostShotsFragment.newInstance(layoutType, UserFavoriteTargetType.TOPIC.getCode()));
        fragments.append(FRAGMENT_ACTIVITY, FragmentDelayer.newInstance(MyActivitiesFragment.class.getName(), args));
        fragments.append(FRAGMENT_POLL, PostShotsFragment.newInstance(layoutType, UserFavoriteTargetType.POLL.getCode()));

        items = new SparseArray<String>();
        items.append(FRAGMENT_TOPIC, context.getString(R.string.forum_post_general));
        items.append(FRAGMENT_ACTIVITY, context.getString(R.string.forum_post_activity));
        items.append(FRAGMENT_POLL, context.getString(R.string.forum_post_poll));
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor; FragmentPagerAdapter calls getItem only
        // when the FragmentManager has no fragment for this position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Always 3, the number of tabs added in the constructor.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }
}
