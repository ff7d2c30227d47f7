/*
 * Feeds a ViewPager one task list fragment per tab, titled from the tab entry at the same position
 * for the given flow case location type. Both lists are indexed by that position, so the tab list
 * must be at least as long as the fragment list.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.fragment.TaskManageFragment;
import com.taltevo.rest.flow.FlowCaseLocationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心各Tab页的Fragment Adapter
 */
public class TaskManageFragmentAdapter extends FragmentPagerAdapter {

    private List<TaskManageFragment> fragments = new ArrayList<>();
    private List<TaskConstants.TaskTab> taskTabs = new ArrayList<>();
    private FlowCaseLocationType flowCaseLocationType;

    public TaskManageFragmentAdapter(FragmentManager fm,List<TaskManageFragment> fragments,List<TaskConstants.TaskTab> taskTabs, FlowCaseLocationType flowCaseLocationType) {
        super(fm);
        this.fragments = fragments;
        this.taskTabs = taskTabs;
        this.flowCaseLocationType = flowCaseLocationType;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // With the fragment's hash code as its id, a different fragment placed at the same
        // position counts as a new page instead of reusing the attached one.
        return fragments.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return taskTabs.get(position).getName(flowCaseLocationType);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes each notifyDataSetChanged rebuild all pages from the
        // current list.
        return POSITION_NONE;
    }
}
