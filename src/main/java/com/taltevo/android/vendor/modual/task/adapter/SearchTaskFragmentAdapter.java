package com.taltevo.android.vendor.modual.task.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.taltevo.android.vendor.modual.task.fragment.SearchTaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the task search: one result list per tab. A new search swaps the fragment list, and
 * every page then counts as changed so the pager builds the new fragments.
 */
public class SearchTaskFragmentAdapter extends FragmentStatePagerAdapter {

    private List<SearchTaskFragment> fragments = new ArrayList<>();

    public SearchTaskFragmentAdapter(FragmentManager fm, List<SearchTaskFragment> fragments) {
        super(fm);
        setFragments(fragments);
    }

    public void setFragments(List<SearchTaskFragment> fragments) {
        // A null list becomes empty, so getCount is 0 and getItem is never asked for a page.
        this.fragments = fragments == null ? new ArrayList<SearchTaskFragment>() : fragments;
        notifyDataSetChanged();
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
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every page on notifyDataSetChanged and ask getItem
        // again. Without it, swapped-in fragments would not appear. The cost is that all pages are
        // rebuilt.
        return POSITION_NONE;
    }
}
