/*
 * Groups launchpad apps by category and shows each category as a tab. Each tab is a page of an
 * outer ViewPager, and each page holds an inner ViewPager of 4-column grids with up to 8 apps per
 * grid. bindData rebuilds the categories in first-seen order, installs a fresh outer adapter and
 * sets the tab titles; with exactly one category it hides the tabs and shows a plain title
 * instead. getView must run before bindData, because bindData uses the views that getView looks
 * up. Heights are fixed lazily: the first grid cell created sizes the outer pager, and a one-shot
 * layout listener then copies the measured page height onto the background placeholder.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.LaunchPadCategory;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.widget.NavigatorTab;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.NoScrollViewPager;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.messaging.ModuleBadge;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.collections4.CollectionUtils;

public class TabNavigatorView extends BaseNavigatorView implements NavigatorTab.OnTabListener { // 带分类

    /**
     * Caps the number of grid rows counted when sizing the pager; with 4 columns and 8 apps per
     * page, a grid page never needs more than these 2 rows.
     */
    private static final int mMaxRowSize = 2;
    private static final int mMaxColumnSize = 4;
    /**
     * Apps per grid page, equal to mMaxRowSize times mMaxColumnSize (2 × 4); both the inner page
     * count and each grid's slice are derived from it.
     */
    private static final int mPageSize = 8;
    /**
     * Passed to every grid and used in the pager height formula; nothing shown changes it from 0.
     */
    private int mHorizontalSpacing = 0;
    private int mVerticalSpacing = 0;

    private View mView;
    private NavigatorTab mNavigatorTab; // tab 分类
    private TextView mTvTitle; // 如果只有1个分类，用这个显示
    private NoScrollViewPager mViewPager; // 分类应用的 ViewPager
    private TabViewPagerAdapter mAdapter; // tab 分类应用的 adapter
    private View mViewHolder; // 占位的背景容器
    private View mLayoutPager;

    /**
     * Zero means not yet measured; bindData resets this and mViewPagerHeight so the next data set
     * is measured again.
     */
    private int mViewHolderHeight; // 占位容器的高度
    private int mViewPagerHeight; // ViewPager 的高度
    private int mIndicatorHeight; // 指示器的高度
    private int mGridPaddingTop = 0;
    private int mGridPaddingBottom = 0;

    private List<LaunchPadCategory> mCategryItemDTOS = new ArrayList<>();

    public TabNavigatorView(Activity context, LayoutInflater inflater,
                            int scene, Long itemGroupId, ItemGroupDTO items, OnDataListener listener) {
        super(context, inflater, scene, itemGroupId, items, listener);
    }

    @Override
    public View getView(LinearLayout containerView, ViewGroup container) {
        mView = mInflater.inflate(R.layout.navigator_tab, container, false);
        mNavigatorTab = (NavigatorTab) mView.findViewById(R.id.navigator_tab);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mViewPager = (NoScrollViewPager) mView.findViewById(R.id.view_pager);
        mViewHolder = mView.findViewById(R.id.bg_holder);
        mLayoutPager = mView.findViewById(R.id.layout_pager);

        initListener();
        return mView;
    }

    @Override
    protected void bindData() {
        // LinkedHashMap keeps categories in the order their first app appears, so tab index i and
        // outer page index i refer to the same category. Apps sharing a categoryId are merged even
        // when they are not adjacent. Each category takes its name and icon from its first app.
        Map<Long, LaunchPadCategory> map = new LinkedHashMap<>();
            if (CollectionUtils.isNotEmpty(mLaunchPadApps)) {
                for (LaunchPadApp launchPadApp: mLaunchPadApps) {
                    LaunchPadCategory launchPadCategory = map.get(launchPadApp.getCategoryId());
                    if (null == launchPadCategory) {
                        launchPadCategory = new LaunchPadCategory();
                        launchPadCategory.setName(launchPadApp.getCategoryName());
                        launchPadCategory.setIconUrl(launchPadApp.getCategoryIconUrl());
                        launchPadCategory.setLaunchPadApps(new ArrayList<>());
                        map.put(launchPadApp.getCategoryId(), launchPadCategory);
                    }
                    launchPadCategory.getLaunchPadApps().add(launchPadApp);
                }
            }

        // The list is cleared and refilled in place rather than replaced, because the adapter
        // built on the next line holds this same list.
        mCategryItemDTOS.clear();
        mCategryItemDTOS.addAll(map.values());
        // Resetting both heights lets updateViewHeight and its layout listener run again for the
        // new categories.
        mViewPagerHeight = 0;
        mViewHolderHeight = 0;
        mAdapter = new TabViewPagerAdapter(mCategryItemDTOS);
        mViewPager.setAdapter(mAdapter);

        List<NavigatorTab.TabItem> tabItems = new ArrayList<>();
        String title = null;
        int i = 0;
        // Only the first category's name is kept; it is displayed only when there is exactly one
        // category.
        for (LaunchPadCategory categry:mCategryItemDTOS) {
            tabItems.add(new NavigatorTab.TabItem(categry.getName()));
            if (i == 0) {
                title = categry.getName();
            }
            i++;
        }
        mNavigatorTab.setTabItemList(tabItems);
        // With zero categories the tab strip stays visible with no items and the title is hidden
        // with null text.
        mNavigatorTab.setVisibility(mCategryItemDTOS.size() == 1 ? View.GONE : View.VISIBLE);
        mTvTitle.setVisibility(mCategryItemDTOS.size() == 1 ? View.VISIBLE : View.GONE);
        mTvTitle.setText(title);
    }

    @Override
    public boolean isDataEmpty() {
        // True when bindData produced no categories, which happens only when mLaunchPadApps is
        // null or empty.
        return CollectionUtils.isEmpty(mCategryItemDTOS);
    }

    @Override
    public void updateAppearanceStyle(int style) {
        // do nothing
    }

    private void initListener() {
        mNavigatorTab.setOnTabListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Waits for the first layout pass that gives the pager area a nonzero width, then copies
        // that width to the placeholder. While the width is still 0 the listener stays registered
        // and checks again on the next pass.
        mLayoutPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int width = 0;
            @Override
            public void onGlobalLayout() {
                width = mLayoutPager.getWidth();
                if (width > 0) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mViewHolder.getLayoutParams();
                    params.width = width;
                    mViewHolder.setLayoutParams(params);

                    // The removal method was renamed at JELLY_BEAN; the older name is used on
                    // earlier API levels.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mLayoutPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mLayoutPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions map straight to outer pages because both are built from mCategryItemDTOS
        // in the same order.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * 计算总高度
     */
    private void updateViewHeight(final View imgView) {
        // Runs once per bound data set: the first ViewHolder created fixes the pager height, and later
        // holders skip this block because mViewPagerHeight is no longer 0.
        if (mViewPagerHeight == 0) {
            // measure(0, 0) uses UNSPECIFIED specs, which gives the cell's natural height before
            // any real layout has happened.
            imgView.measure(0, 0);
            int viewHeight = imgView.getMeasuredHeight();
            int maxRow = 0;
            for (LaunchPadCategory categryItemDTO : mCategryItemDTOS) {
                int size = categryItemDTO.getLaunchPadApps() == null ? 0 : categryItemDTO.getLaunchPadApps().size();
                // Ceiling division: 9 apps gives 9/4 = 2 plus 1 for the remainder, so 3 rows. The
                // maximum is taken over all categories, so the pager fits the tallest category and
                // keeps the same height when tabs change.
                int row = size / mMaxColumnSize + (size % mMaxColumnSize > 0 ? 1 : 0);
                if (row > maxRow) {
                    maxRow = row;
                }
            }

            // Example: categories of 3 and 9 apps give 1 and 3 rows, so maxRow is 3 and it is
            // capped to 2.
            int size = maxRow > mMaxRowSize ? mMaxRowSize : maxRow;
            // Runs on the next layout pass, after the new pager height has been applied, so the
            // placeholder takes the resized page height. It then unregisters itself.
            mLayoutPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mViewHolderHeight == 0) {
                        mLayoutPager.measure(0, 0);
                        mViewHolderHeight = mLayoutPager.getMeasuredHeight();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mViewHolder.getLayoutParams();
                        params.height = mLayoutPager.getMeasuredHeight();
                        mViewHolder.setLayoutParams(params);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mLayoutPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mLayoutPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            });

            // Example: 100 px cells, 2 rows, 0 spacing, mIndicatorHeight 20 and paddings of 10 and
            // 10 give 200 + 0 + 20 + 10 + 10 = 240 px. mIndicatorHeight and the paddings are set
            // in TabViewPagerAdapter.instantiateItem.
            mViewPagerHeight = viewHeight * size + (size - 1) * mVerticalSpacing + mIndicatorHeight + mGridPaddingTop + mGridPaddingBottom;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
            params.height = mViewPagerHeight;
            mViewPager.setLayoutParams(params);
        }
    }


    /**
     * Shows one window of a category's app list, starting at mStartIndex and holding at most
     * mPageSize apps.
     */
    private class GridAdapter extends BaseAdapter {
        private List<LaunchPadApp> mApps;
        private int mStartIndex;

        public GridAdapter(Context context, List<LaunchPadApp> data, int startIndex) {
            super();
            mApps = data;
            this.mStartIndex = startIndex;
        }

        @Override
        public int getCount() {
            // Example with 11 apps: start 0 gives 8 items, and start 8 gives 11 - 8 = 3 because 8
            // + 8 >= 11.
            return mApps == null ? 0 : (mStartIndex + mPageSize >= mApps.size() ? mApps.size() - mStartIndex : mPageSize);
        }

        @Override
        public LaunchPadApp getItem(int i) {
            // Positions are relative to the page, so the start offset is added to index the shared
            // category list.
            return mApps.get(mStartIndex + i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View cvertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A cell is inflated only when no recycled view is offered, so a ViewHolder, and its
            // updateViewHeight call, is created once per inflated cell.
            if (cvertView == null) {
                cvertView = mInflater.inflate(R.layout.navigator_item_default, parent, false);
                viewHolder = new ViewHolder(cvertView);
                cvertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) cvertView.getTag();
            }
            viewHolder.bindView(getItem(i));

            return cvertView;
        }

        private class ViewHolder implements View.OnClickListener {

            private NetworkImageView ivIcon;
            private TextView tvDesc;
            private BadgeDotView dotView;
            private LaunchPadApp appDTO;

            public ViewHolder(View view) {
                ivIcon = (NetworkImageView) view.findViewById(R.id.img);
                tvDesc = (TextView) view.findViewById(R.id.tv_desc);

                // The badge view is kept in the icon's tag so that only one badge is attached to
                // any icon view.
                dotView = (BadgeDotView) ivIcon.getTag();
                if (dotView == null) {
                    dotView = new BadgeDotView(ivIcon.getContext());
                    dotView.setOffset(5, 7, 5, 0);
                    dotView.setTargetView(ivIcon);
                    ivIcon.setTag(dotView);
                }

                view.setOnClickListener(this);

                // Every new cell calls this, but it has an effect only while mViewPagerHeight is
                // still 0.
                updateViewHeight(view);
            }
            public void bindView(LaunchPadApp appDTO) {
                this.appDTO = appDTO;
                RequestManager.applyPortrait(ivIcon, R.drawable.uikit_default_icon, appDTO.getIconUrl());
                tvDesc.setText(appDTO.getName());
                ModuleBadge badge = appDTO.getModuleBadge();
                // The count defaults to 0 when there is no badge or no count number.
                int count = 0;
                if (badge != null) {
                    if (badge.getCountNum() != null) {
                        count = badge.getCountNum();
                    }
                }

                if (badge != null) {
                    // A null badge type is treated as 0, which is the numeric style.
                    int badgeType = badge.getBadgeType() == null ? 0 : badge.getBadgeType();
                    dotView.setCount(count);
                    if (badgeType == 0) {// num
                        // Counts above 9 take two or more digits, so the badge gets a wider
                        // horizontal offset.
                        if (count > 9) {
                            dotView.setOffset(12, 7, 12, 0);
                        } else {
                            dotView.setOffset(7, 7, 7, 0);
                        }
                        dotView.setDotMode(BadgeDotView.DotMode.ELLIPSIS);
                    } else {// dot
                        dotView.setOffset(5, 7, 5, 0);
                        dotView.setDotMode(BadgeDotView.DotMode.DEFAULT);
                    }
                } else {
                    // Hiding is needed because a recycled holder may still show the badge of the
                    // app it displayed before.
                    dotView.hide();
                }
            }

            @Override
            public void onClick(View v) {
                // Clicks before the first bindView are ignored; otherwise the dispatcher opens the
                // app using its access control type and router.
                if (appDTO != null) {
                    ModuleDispatchingController.forward(mContext, appDTO.getAccessControlType(), appDTO.getRouter());
                }
            }
        }
    }

    private class TabViewPagerAdapter extends PagerAdapter {

        private List<LaunchPadCategory> categryItemDTOS;
        /**
         * Holds page views removed in destroyItem so that instantiateItem can reuse them instead
         * of inflating new ones.
         */
        private Stack<View> viewStack;// 回收利器


        public TabViewPagerAdapter(List<LaunchPadCategory> categryItemDTOS) {
            this.categryItemDTOS = categryItemDTOS;
            this.viewStack = new Stack<>();
        }

        @Override
        public int getCount() {
            return categryItemDTOS == null ? 0 : categryItemDTOS.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            View rootView = null;

            // 试着从缓存中取
            if(viewStack != null && !viewStack.empty()){
                try {
                    rootView = viewStack.pop();
                } catch(Exception e){
                    rootView = null;
                }
            }

            if (rootView == null){
                rootView = View.inflate(container.getContext(), R.layout.pager_tab_navigator, null);
            }
            // Unspecified measure so that the page height can be read below before layout.
            rootView.measure(0, 0);

            ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewpager_grid);
            final HorizontalStripeIndicator indicator = (HorizontalStripeIndicator) rootView.findViewById(R.id.indicator);
            // A fresh inner adapter is built on every call, so a recycled page view shows the apps
            // of the new position, not those of its last one.
            NavigatorViewPagerAdapter adapter = new NavigatorViewPagerAdapter(mContext, categryItemDTOS.get(position).getLaunchPadApps());
            viewPager.setAdapter(adapter);
            container.addView(rootView);

            indicator.setCount(adapter.getCount());
            // INVISIBLE rather than GONE keeps the indicator's space when there is a single page
            // or none.
            indicator.setVisibility(adapter.getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
            // Keeps the stripe indicator in step with the inner grid page.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    indicator.setCurrentIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            mIndicatorHeight = rootView.getMeasuredHeight();
            // Each padding is captured from the first page that reports a nonzero value and then
            // kept.
            if (mGridPaddingTop == 0) {
                mGridPaddingTop = viewPager.getPaddingTop();
            }

            if (mGridPaddingBottom == 0) {
                mGridPaddingBottom = viewPager.getPaddingBottom();
            }

            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View)object;
            container.removeView(view);// 销毁视图
            // The removed view goes onto the stack for the next instantiateItem.
            viewStack.push(view);// 回收移除出去的view
        }
    }

    private class NavigatorViewPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<LaunchPadApp> launchpadItems;

        public NavigatorViewPagerAdapter(Context context, List<LaunchPadApp> launchpadItems) {
            this.mContext = context;
            this.launchpadItems = launchpadItems;
        }

        @Override
        public int getCount() {
            // Ceiling division by mPageSize: 17 apps gives 2 full pages plus 1 partial page, so 3
            // pages.
            return launchpadItems != null ? (launchpadItems.size() / mPageSize + (launchpadItems.size() % mPageSize != 0 ? 1 : 0)) : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        //实例化当前的子项，并添加到容器中
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            GridView gridView = (GridView) View.inflate(container.getContext(), R.layout.layout_tab_navigator_page, null);

            // Four columns with at most 8 apps per page gives at most two rows per grid.
            gridView.setNumColumns(mMaxColumnSize);
            gridView.setHorizontalSpacing(mHorizontalSpacing);
            gridView.setVerticalSpacing(mVerticalSpacing);
            // Each grid page starts at its page index times 8, so page 2 begins at the app at
            // index 16.
            GridAdapter navigatorAdapter= new GridAdapter(mContext, launchpadItems, position * mPageSize);
            gridView.setAdapter(navigatorAdapter);
            container.addView(gridView);
            return gridView;
        }
    }
}
