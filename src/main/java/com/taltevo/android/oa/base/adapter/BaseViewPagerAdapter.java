/*
 * Backs a ViewPager with two caller-supplied lists, fragments and titles, that are matched by
 * position. The page count comes from the fragment list alone, so the title list needs at least as
 * many entries or getPageTitle fails.
 */
package com.taltevo.android.oa.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitleList;
    private List<Fragment> mFragmentList;

    public BaseViewPagerAdapter(FragmentManager fm, List<String> pageTitleList, List<Fragment> modelFragmentList) {
        super(fm);
        mTitleList = pageTitleList;
        mFragmentList = modelFragmentList;
    }

    @Override
    public long getItemId(int position) {
        // The id is taken from the fragment object rather than the position, so a different
        // fragment at the same index gets a new id.
        return mFragmentList.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    public void setTitleList(List<String> titleList) {
        mTitleList = titleList;
        // Tells the pager to read the titles again after the list is replaced.
        notifyDataSetChanged();
    }

}
