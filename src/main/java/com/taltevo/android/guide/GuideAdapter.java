package com.taltevo.android.guide;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter over the guide pages, keyed by page index from 0.
 */
public class GuideAdapter extends FragmentPagerAdapter {

    private final SparseArray<Fragment> mFragments;

    public GuideAdapter(FragmentManager fm, SparseArray<Fragment> fragments) {
        // Only the page on screen is resumed; neighbouring pages the pager keeps stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null array gives an adapter with no pages.
        mFragments = fragments == null ? new SparseArray<>() : fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Keys must run from 0 to size-1 without gaps: the count is the array size, and a missing
        // key gives null.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
