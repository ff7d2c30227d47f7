/*
 * Pages one ActivitiesFragment per activity category inside a fragment pager, building every
 * fragment up front into a position-keyed SparseArray. The constructor and update both fill that
 * array from the category list, so getItem, getCount, getPageTitle and getItemId read matching
 * positions. update removes the old fragments from the FragmentManager before rebuilding, and
 * getItemPosition returning POSITION_NONE makes the pager discard every page on the following
 * notifyDataSetChanged.
 */
package com.taltevo.android.vendor.main.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.vendor.main.fragment.ActivitiesFragment;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.common.ActivityActionData;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesTabAdapter extends FragmentPagerAdapter {

    private ActivityActionData mActionData;
    /**
     * Starts empty so that a null category list gives a pager with zero pages.
     */
    private List<ActivityCategoryDTO> mActivityCategoryDTOs = new ArrayList<>();

    private SparseArray<ActivitiesFragment> mFragments = new SparseArray<>();

    public ActivitiesTabAdapter(FragmentManager fm, ActivityActionData activityActionData, List<ActivityCategoryDTO> activityCategoryDTOs) {
        super(fm);
        this.mActionData = activityActionData;
        if (activityCategoryDTOs != null) {
            this.mActivityCategoryDTOs = activityCategoryDTOs;
        }
        int index = 0;
        for (ActivityCategoryDTO categoryDTO : mActivityCategoryDTOs) {
            // Keys run 0..n-1 in list order, matching the positions getPageTitle uses to read
            // category names.
            mFragments.put(index++, ActivitiesFragment.newInstance(mActionData, categoryDTO));
        }
    }

    public void update(FragmentManager fm, ActivityActionData activityActionData, List<ActivityCategoryDTO> activityCategoryDTOs) {
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            try {
                ActivitiesFragment fragment = mFragments.get(i);
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Removals are queued before clear() drops the only references held here; allowing state
        // loss lets this run even after the host has saved its state.
        transaction.commitAllowingStateLoss();
        mFragments.clear();

        this.mActionData = activityActionData;
        // A null list keeps the previous categories, so the pages are rebuilt from the old list
        // with the new action data.
        if (activityCategoryDTOs != null) {
            this.mActivityCategoryDTOs = activityCategoryDTOs;
        }
        int index = 0;
        for (ActivityCategoryDTO categoryDTO : mActivityCategoryDTOs) {
            mFragments.put(index++, ActivitiesFragment.newInstance(mActionData, categoryDTO));
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop every current
        // page and call getItem again for each position.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mActivityCategoryDTOs.get(position).getName();
    }

    public void onCurrentPageClick() {
        for (int i = 0,size=mFragments.size(); i < size; i++) {
            // Forwards the event to every built page, not only the one currently shown.
            mFragments.get(i).onCurrentPageClick();
        }
    }

    /**
     * 每个Fragment实例使用独立的id，避免更新后复用旧的Fragment
     */
    @Override
    public long getItemId(int position) {
        return mFragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
