/*
 * Pager adapter over a replaceable list of LazyloadFragment panels. Returning POSITION_NONE makes
 * every notifyDataSetChanged drop and re-add all pages. getItemId, keyed on each fragment's hash,
 * lets FragmentPagerAdapter tell a new fragment from an old one at the same position.
 */
package com.taltevo.android.modual.workbench.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.task.fragment.LazyloadFragment;

import java.util.ArrayList;
import java.util.List;

public class PanelAdapter extends FragmentPagerAdapter {

    private List<LazyloadFragment> fragments = new ArrayList<>();

    public PanelAdapter(FragmentManager fm, List<LazyloadFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setFragments(List<LazyloadFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public LazyloadFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
