/*
 * Pager adapter that shows one HotlinesFragment for each hotline subject. The constructor builds
 * all fragments up front and stores them by index, so the page count, the pages and the titles all
 * follow the order of the subject list.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.modual.hotlines.fragment.HotlinesFragment;
import com.taltevo.rest.servicehotline.HotlineSubject;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HotlinesViewpagerAdapter extends FragmentPagerAdapter {

    private List<HotlineSubject> mHotlineSubjects = new ArrayList<>();
    private SparseArray<Fragment> fragments;

    public HotlinesViewpagerAdapter(FragmentManager fm, List<HotlineSubject> hotlineSubjects) {
        super(fm);
        fragments = new SparseArray<>();
        mHotlineSubjects = hotlineSubjects;
        // A null or empty subject list leaves no fragments, which gives zero pages.
        if(mHotlineSubjects != null && mHotlineSubjects.size() != 0){
            int i = 0;
            for (HotlineSubject subject : mHotlineSubjects){
                fragments.append(i++, HotlinesFragment.buildFragement(subject));
            }
        }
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
    public CharSequence getPageTitle(int position) {
        // Titles come from the subject list while pages come from the fragment array; both use the
        // same indices because fragments are appended in list order starting at 0.
        return mHotlineSubjects.get(position).getTitle();
    }
}
