package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.custom.rongjiang.adapter.RongJiangMainPagerAdapter;
import com.taltevo.android.vendor.main.adapter.BaseMainPageAdapter;
import com.taltevo.android.vendor.main.adapter.MainFragmentPagerAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerHelper;

/**
 * The main screen's tabs: a pager with one page per configured tab and a bottom bar to switch
 * between them. The tabs come from the server's index config when there is one (the Rongjiang
 * namespace has its own), otherwise from the app's local combo config. A tap on the tab already
 * shown is passed to the listener its page registered.
 */
public class StandardMainFragment extends BaseFragment {

    private static final String KEY_CURRENT_ITEM = "key_current_item";

    /**
     * Told when the user taps the tab of the page already shown.
     */
    public interface OnCurrentPageListener {
        void onCurrentPageClick();
    }

    private ViewPager mViewPager;
    private LinearLayout mTabBar;
    private BaseMainPageAdapter mAdapter;
    private final SparseArray<View> mTabViews = new SparseArray<>();
    /**
     * Keyed by tab position, one listener per page. A later registration for the same page
     * replaces the earlier one.
     */
    private final SparseArray<OnCurrentPageListener> mOnCurrentPageListeners = new SparseArray<>();
    private BadgeDotView mMessageBadge;
    private int mCurrentItem = 0;

    public static StandardMainFragment newInstance() {
        return new StandardMainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standard_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            mCurrentItem = savedInstanceState.getInt(KEY_CURRENT_ITEM, 0);
        }
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabBar = (LinearLayout) findViewById(R.id.layout_main_tabs);

        mAdapter = createAdapter(getContext());
        // Kept at least 1 even if the adapter asks for less.
        mViewPager.setOffscreenPageLimit(Math.max(mAdapter.getOffScreenPageLimit(), 1));
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
            }
        });
        // Tabs must exist before selection below, which marks their views.
        buildTabs();
        // A saved position can be past the end if the tab config shrank. Fall back to the first
        // tab.
        if (mCurrentItem >= mAdapter.getCount()) {
            mCurrentItem = 0;
        }
        mViewPager.setCurrentItem(mCurrentItem, false);
        // setCurrentItem reports no change when the item is already current, as 0 is on a fresh
        // pager. This call sets the tab icons and action bar either way.
        onTabSelected(mCurrentItem);
    }

    /**
     * Server-configured tabs win over the local combos; the Rongjiang namespace lays them out its
     * own way.
     */
    private BaseMainPageAdapter createAdapter(Context context) {
        if (StandardMainPagerAdapter.getConfigIndexCount(context) > 0) {
            if (NamespaceHelper.isZhiHuiRongJiang()) {
                return new RongJiangMainPagerAdapter(context, getChildFragmentManager(),
                        StandardMainPagerAdapter.getConfigIndexDTOs(context));
            }
            return new StandardMainPagerAdapter(context, getChildFragmentManager());
        }
        return new MainFragmentPagerAdapter(context, getChildFragmentManager());
    }

    private void buildTabs() {
        mTabBar.removeAllViews();
        mTabViews.clear();
        int count = mAdapter.getCount();
        // A single page needs no bar to switch pages
        mTabBar.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tabView = inflater.inflate(R.layout.item_main_tab, mTabBar, false);
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            tabView.setLayoutParams(params);
            StandardMainPagerHelper.TabItem item = mAdapter.getTabItem(i);
            TextView title = (TextView) tabView.findViewById(R.id.tv_title);
            title.setText(item != null ? item.getName() : "");
            tabView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    onTabClick(position);
                }
            });
            mTabBar.addView(tabView);
            mTabViews.put(i, tabView);
        }
        int sessionIndex = mAdapter.getSessionFragmentIndex();
        // A badge is made only when the adapter names a message page that has a tab.
        if (sessionIndex >= 0 && mTabViews.get(sessionIndex) != null) {
            mMessageBadge = new BadgeDotView(getContext());
            mMessageBadge.setTargetView(mTabViews.get(sessionIndex).findViewById(R.id.icon));
            updateMessageBadge();
        }
    }

    private void onTabClick(int position) {
        // A tap on the shown tab goes to its page's listener. Any other tab switches pages without
        // animation.
        if (position == mViewPager.getCurrentItem()) {
            OnCurrentPageListener listener = mOnCurrentPageListeners.get(position);
            if (listener != null) {
                listener.onCurrentPageClick();
            }
        } else {
            mViewPager.setCurrentItem(position, false);
        }
    }

    private void onTabSelected(int position) {
        mCurrentItem = position;
        int count = mTabViews.size();
        for (int i = 0; i < count; i++) {
            View tabView = mTabViews.valueAt(i);
            int index = mTabViews.keyAt(i);
            boolean selected = index == position;
            tabView.setSelected(selected);
            StandardMainPagerHelper.bindIcon(getContext(), (ImageView) tabView.findViewById(R.id.icon),
                    mAdapter.getTabItem(index), selected);
        }
        ActionBar actionBar = getSupportActionBar();
        // The adapters fill the tab item and the action-bar flag of a position together.
        if (actionBar != null && position < mAdapter.getCount()) {
            // The adapters fill the tab item and the action-bar flag of a position together
            StandardMainPagerHelper.TabItem item = mAdapter.getTabItem(position);
            if (item != null && mAdapter.isShowActionBar(position)) {
                actionBar.setTitle(item.getName());
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    /**
     * Shows the unread message count on the message tab, if there is one.
     */
    public void updateMessageBadge() {
        if (mMessageBadge == null) {
            return;
        }
        int unreadCount = TaltevoApp.getUserMessageApp().getUnreadCount();
        // Zero or less hides the badge entirely.
        if (unreadCount > 0) {
            mMessageBadge.setCount(unreadCount);
            mMessageBadge.setDotMode(BadgeDotView.DotMode.DEFAULT_NUM);
        } else {
            mMessageBadge.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count may have changed while the screen was away.
        updateMessageBadge();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_ITEM, mCurrentItem);
    }

    /**
     * Lets the page that holds the given fragment (it, or a fragment it sits in) hear taps on its
     * own tab.
     */
    public void registOnCurrentPageListener(Fragment fragment, OnCurrentPageListener listener) {
        // A fragment on no page is ignored.
        int index = getFragmentIndex(fragment);
        if (index >= 0) {
            mOnCurrentPageListeners.put(index, listener);
        }
    }

    public void unregistOnCurrentPageListener(OnCurrentPageListener listener) {
        // Only the first position holding this listener is removed.
        int index = mOnCurrentPageListeners.indexOfValue(listener);
        if (index >= 0) {
            mOnCurrentPageListeners.removeAt(index);
        }
    }

    /**
     * The tab position of the page that is, or holds, the given fragment; -1 if none.
     */
    public int getFragmentIndex(Fragment fragment) {
        if (mAdapter == null) {
            return -1;
        }
        Fragment f = fragment;
        // Walks up the parents until a page matches, stopping at this fragment or the top.
        while (f != null && f != this) {
            int index = mAdapter.getFragmentIndex(f);
            if (index >= 0) {
                return index;
            }
            f = f.getParentFragment();
        }
        return -1;
    }

    public BaseMainPageAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        // Before the view exists, this returns the position kept for it.
        return mViewPager != null ? mViewPager.getCurrentItem() : mCurrentItem;
    }

    public void setCurrentItem(int position) {
        // Without a view, the position is kept and applied when the view is built, falling back to
        // 0 if past the end.
        if (mViewPager != null && mAdapter != null && position >= 0 && position < mAdapter.getCount()) {
            mViewPager.setCurrentItem(position, false);
        } else {
            mCurrentItem = position;
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mAdapter != null) {
            // The shown page handles back first. Only if it declines does the default apply.
            BaseFragment current = mAdapter.getCurrentFragment(getCurrentItem());
            if (current != null && current.onBackPressed()) {
                return true;
            }
        }
        return super.onBackPressed();
    }
}
