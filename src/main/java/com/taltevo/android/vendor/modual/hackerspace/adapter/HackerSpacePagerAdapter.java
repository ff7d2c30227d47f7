package com.taltevo.android.vendor.modual.hackerspace.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallFragment;
import com.taltevo.android.vendor.modual.hackerspace.HackerSettledInfoFragment;

/**
 * The two pages of the maker space: its introduction with the way to apply for a place
 * (HackerSettledInfoFragment, by yellow-page type) and its activities (the exchange hall list of
 * the space's tag and category).
 */
public class HackerSpacePagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_INFO = 0;
    private static final int PAGE_COUNT = 2;

    private final Byte mType;
    private final long mForumId;
    private final String mTag;
    private final long mCategoryId;

    public HackerSpacePagerAdapter(FragmentManager fm, Byte type, long forumId, String tag, long categoryId) {
        // Only the visible page is resumed; the other page stays started. Work tied to onResume
        // therefore runs only on the page being shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mType = type;
        mForumId = forumId;
        mTag = tag;
        mCategoryId = categoryId;
    }

    public long getForumId() {
        return mForumId;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than PAGE_INFO gives the activities page. With PAGE_COUNT 2 that is
        // position 1.
        if (position == PAGE_INFO) {
            return HackerSettledInfoFragment.newInstance(mType);
        }
        return CommunicationHallFragment.newInstance(mTag, mCategoryId);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the application context, so the adapter holds no Activity.
        return TaltevoApp.getContext().getString(position == PAGE_INFO ? R.string.hackerspace_info : R.string.hackerspace_activities);
    }
}
