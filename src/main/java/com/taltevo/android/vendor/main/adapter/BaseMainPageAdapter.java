/*
 * Holds the shared state and lookups for the main screen's tab pager: fragments, tab items and
 * per-tab action-bar flags, each in a SparseArray keyed by pager position that a subclass fills.
 * getItem, getCount and getItemId read the fragment array, and getItemPosition returning
 * POSITION_NONE makes every notifyDataSetChanged rebuild all pages. The index lookups unwrap any
 * FragmentDelayer to the fragment it holds before comparing, so a lazily created tab is matched by
 * the fragment it wraps.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;

public abstract class BaseMainPageAdapter extends FragmentPagerAdapter {
    protected int mOffScreenPageLimit = 0;
    protected SparseArray<Fragment> fragments = new SparseArray<>();
    protected SparseArray<StandardMainPagerHelper.TabItem> tabItems = new SparseArray<>();
    protected SparseArray<Boolean> actionBarArray = new SparseArray<>();
    protected Context mContext;
    protected FragmentManager mFragmentManager;
    protected boolean mWorkbenchComboEnable = false;

    public BaseMainPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.mContext = context;
        this.mFragmentManager = fm;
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
        // The id is the instance's hashCode, so a page rebuilt with a new fragment instance
        // normally gets a different id and the pager does not hand back the old fragment.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void destory() {
        // Removes every fragment held here in one transaction; allowing state loss lets this run
        // after the host has saved its state.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            transaction.remove(fragments.get(i));
        }
        transaction.commitAllowingStateLoss();
    }

    public int getOffScreenPageLimit() {
        return mOffScreenPageLimit;
    }

    public SparseArray<StandardMainPagerHelper.TabItem> getTabItems() {
        // Returns an empty array instead of null, since setTabItems accepts any value, including
        // null.
        return tabItems != null ? tabItems : new SparseArray<StandardMainPagerHelper.TabItem>();
    }

    public void setTabItems(SparseArray<StandardMainPagerHelper.TabItem> tabItems) {
        this.tabItems = tabItems;
    }

    public StandardMainPagerHelper.TabItem getTabItem(int position) {
        return tabItems.get(position);
    }

    public boolean isShowActionBar(int position) {
        // Reads the flag a subclass stored for this position when it built the tabs.
        return actionBarArray.get(position);
    }

    public SparseArray<Fragment> getFragments() {
        return fragments;
    }

    public boolean isWorkbenchComboEnable() {
        return mWorkbenchComboEnable;
    }

    /**
     * Get WorkbenchFragment Index
     *
     * @return workbench fragment  index
     */
    public int getWorkbenchFragmentIndex() {
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null) {
                // A lazily created tab is stored as a FragmentDelayer, so the fragment it wraps is
                // checked instead.
                if (fragment instanceof FragmentDelayer) {
                    fragment = ((FragmentDelayer) fragment).getFragment();
                }

                if (fragment instanceof WorkbenchFragment) {
                    return i;
                }
            }
        }
        // -1 when no tab holds a WorkbenchFragment.
        return -1;
    }

    /**
     * Get SessionFragment  Index
     *
     * @return session fragment index
     */
    public int getSessionFragmentIndex() {
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null) {
                if (fragment instanceof FragmentDelayer) {
                    fragment = ((FragmentDelayer) fragment).getFragment();
                }

                if (fragment instanceof SessionFragment) {
                    return i;
                }
            }
        }
        // -1 when no tab holds a SessionFragment.
        return -1;
    }

    /**
     * Get Fragment  Index
     *
     * @return fragment index
     */
    public int getFragmentIndex(Fragment f) {
        if (f != null) {
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                    if (fragment instanceof FragmentDelayer) {
                        fragment = ((FragmentDelayer) fragment).getFragment();
                    }

                    // Matches by identity, so only the exact instance passed in is found, never an
                    // equal or same-class fragment.
                    if (fragment != null && fragment == f) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Get Fragment  Index
     *
     * @return fragment index
     */
    public int getFragmentIndex(Class fragmentClass) {
        if (fragmentClass != null) {
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                    if (fragment instanceof FragmentDelayer) {
                        fragment = ((FragmentDelayer) fragment).getFragment();
                    }

                    // isAssignableFrom is true when the tab's class is fragmentClass itself or one
                    // of its superclasses or interfaces, so passing a subclass of a tab's class
                    // still finds that tab; the first matching position wins.
                    if (fragment != null && fragment.getClass().isAssignableFrom(fragmentClass)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Get Fragment at position
     *
     * @return the fragment if it is a BaseFragment, otherwise null
     */
    public BaseFragment getCurrentFragment(int position) {
        if (position < 0 || position >= fragments.size())
            return null;

        // Unlike the index lookups, this does not unwrap a FragmentDelayer; the stored object is
        // returned only if it is itself a BaseFragment.
        Fragment fragment = fragments.get(position);
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }

        return null;
    }
}
