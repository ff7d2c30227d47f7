package com.taltevo.android.oa.approval.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The approval task tabs: fragments added with their titles, in order; a title can be changed later
 * (the to-do tab shows its unread count).
 */
public class MyApprovalTaskFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles and fragments are kept in step: the same index is the same tab.
     */
    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();

    public MyApprovalTaskFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(String title, Fragment fragment) {
        mTitles.add(title);
        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    /**
     * The position of the fragment, or -1 when it is not a tab of this adapter.
     */
    public int indexof(Fragment fragment) {
        // Fragment.equals is identity, so only the same instance is found.
        return mFragments.indexOf(fragment);
    }

    /**
     * Sets the title of the tab at the position; a position out of range is ignored. The caller
     * calls notifyDataSetChanged to show it.
     */
    public void updateTitle(String title, int position) {
        if (position >= 0 && position < mTitles.size()) {
            mTitles.set(position, title);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be in range. This method does no check, unlike updateTitle.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
