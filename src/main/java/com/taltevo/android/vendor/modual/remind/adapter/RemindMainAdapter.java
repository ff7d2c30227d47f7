package com.taltevo.android.vendor.modual.remind.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the remind main screen (mine, trustee, workmate). setFragments replaces the pages; the
 * item position and id follow the fragment identity, so a page that moved (the workmate page when
 * the trustee page comes or goes) keeps its fragment; a position-indexed state adapter can't move pages.
 */
public class RemindMainAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();

    public RemindMainAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        setFragments(fragments);
    }

    public void setFragments(List<BaseFragment> fragments) {
        // The list is copied, so later changes to the caller's list leave the pages alone until
        // the next setFragments. Null gives no pages.
        this.fragments = fragments == null ? new ArrayList<BaseFragment>() : new ArrayList<>(fragments);
        notifyDataSetChanged();
    }

    @NonNull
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
        // The id follows the fragment object, not its position, so FragmentPagerAdapter finds the
        // existing fragment of a page that moved.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        // A fragment no longer in the list gets POSITION_NONE and is removed; the others report
        // their new index.
        return index < 0 ? POSITION_NONE : index;
    }
}
