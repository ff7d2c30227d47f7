/*
 * Shows a launchpad card as a titled, paged grid of app icons, up to four columns by two rows per
 * page, with a dot-style indicator and an optional background color. newView must run before
 * bindView, which parses the instance config into a Card, applies spacing and color, starts a
 * cursor loader on the launchpad apps cache filtered by the request's API key, registers a
 * cache-change observer and sends the list request. The REST callbacks only handle failure; the
 * grid is always rebuilt from the cache cursor, which is reloaded whenever the cache URI reports a
 * change. Item holders measure themselves so the pager height fits the filled rows.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.rest.launchpadbase.ListLaunchPadAppsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsCommand;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片
 */
public class CardView extends LaunchPadBaseView implements LoaderManager.LoaderCallbacks<Cursor>, RestCallback, ChangeNotifier.ContentListener {

    /**
     * Loader id taken from this instance's hash code, so each card normally gets its own loader in
     * the activity's shared LoaderManager.
     */
    private final int LOADER = hashCode();

    private View mCoverHolder;
    private View mLayoutContent;
    private TextView mTvTitle;
    private ViewPager mViewPager;
    private HorizontalStripeIndicator mIndicator;
    private ChangeNotifier mObserver;

    private ViewPagerAdapter mAdapter;
    private Cursor mCursor;
    private Card mCard;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    /**
     * Page size is 4 columns times 2 rows, so each pager page holds at most 8 apps.
     */
    private static final int mMaxColumnSize = 4;
    private static final int mMaxRowSize = 2;
    /**
     * Rows actually filled on the first page, capped at mMaxRowSize; used only to compute the
     * pager height.
     */
    private int mCurrentRowCount = mMaxRowSize;
    /**
     * Zero means the pager height has not been measured yet for the current data; onLoadFinished
     * resets it.
     */
    private int mViewPagerHeight;
    private static final int mPageSize = mMaxColumnSize * mMaxRowSize;

    public CardView(FragmentActivity context, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(context, layoutInflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_card, null);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mViewPager = (ViewPager) mView.findViewById(R.id.viewpager);
        mIndicator = (HorizontalStripeIndicator) mView.findViewById(R.id.indicator);
        mCoverHolder = mView.findViewById(R.id.cover_holder);
        mLayoutContent = mView.findViewById(R.id.layout_content);
        // At bindView time the content may not be laid out yet; this waits for the first pass with
        // a non-zero width, sizes the cover holder to match the content, then removes itself so it
        // runs once.
        mLayoutContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int width = 0;

            @Override
            public void onGlobalLayout() {
                width = mLayoutContent.getWidth();
                if (width > 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mLayoutContent.getWidth(), mLayoutContent.getHeight());
                    mCoverHolder.setLayoutParams(params);
                    // API 16 renamed the removal method; older devices need the deprecated name.
                    if (Build.VERSION.SDK_INT >= 16) {
                        mLayoutContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mLayoutContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with swipes; onLoadFinished resets it to page 0.
                mIndicator.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return mView;
    }

    @Override
    public void bindView() {

        try {
            // If parsing throws, configView is skipped, leaving spacing and background as they
            // were, but title, loader and request still proceed.
            mCard = GsonHelper.fromJson(mInstanceConfig, Card.class);
            configView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Utils.isNullString(mItemGroup.getGroupName())) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mItemGroup.getGroupName());
            mTvTitle.setVisibility(View.VISIBLE);
        }

        // On a repeated bind the loader already exists, so it is restarted to build a fresh query
        // from the current config's API key instead of reusing the old one.
        Loader<Cursor> loader = mContext.getSupportLoaderManager().getLoader(LOADER);
        if (null == loader) {
            mContext.getSupportLoaderManager().initLoader(LOADER, null, this);
        } else {
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }
        // Unregistered in onDestroy, so bindView must have run before onDestroy or mObserver is
        // still null.
        mObserver = new ChangeNotifier(mContext, CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, this).register();
        updateStatus(Status.LOADING);
        loadDatas();
    }

    @Override
    public void onDestroy() {
        mRoot = null;
        mObserver.unregister();
        super.onDestroy();
    }

    @Override
    public void updateData() {
        loadDatas();
    }

    private void configView() {
        if (mCard == null)
            return;

        // Sizes from the content's current layout, which are zero before the first layout pass;
        // the global layout listener corrects them later.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mLayoutContent.getWidth(), mLayoutContent.getHeight());
        mCoverHolder.setLayoutParams(params);

        // Null spacing values from the config default to 0.
        mHorizontalSpacing = (mCard.getColumnSpacing() == null) ? 0 : mCard.getColumnSpacing();
        mVerticalSpacing = (mCard.getLineSpacing() == null) ? 0 : mCard.getLineSpacing();

        // Halved with integer division before the dp conversion, so a configured 7 becomes 3dp and
        // 10 becomes 5dp.
        mHorizontalSpacing = DensityUtils.dp2px(mContext, mHorizontalSpacing / 2);
        mVerticalSpacing = DensityUtils.dp2px(mContext, mVerticalSpacing / 2);

        try {
            String bgColor = mCard.getBackgroundColor();
            // A missing color or the literal text "null" keeps the current background.
            if (bgColor == null || bgColor.equalsIgnoreCase("null")) {
                return;
            }
            // Accepts colors without the hash, so "FF0000" becomes "#FF0000" before parsing.
            if (!bgColor.startsWith("#")) {
                bgColor = "#" + bgColor;
            }
            mView.setBackgroundColor(Color.parseColor(bgColor));
        } catch (Exception e) {
            // Any unparsable color falls back to white.
            mView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
        }
    }

    private void loadDatas() {
        // Fires the list request; results are not read from the callback, only errors and quit
        // states are.
        ListLaunchPadAppsRequest request = new ListLaunchPadAppsRequest(mContext, getCommand());
        request.setRestCallback(this);
        mRequestHandler.call(request.call());
    }

    /**
     * The same command feeds both the request and getApiKey, so the loader's cache key matches the
     * request's key.
     */
    private ListLaunchPadAppsCommand getCommand() {
        ListLaunchPadAppsCommand cmd = new ListLaunchPadAppsCommand();
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        cmd.setInstanceConfig(mInstanceConfig);
        cmd.setWidget(Widget.CARD.getCode());
        cmd.setLayoutId(mLayoutId);
        return cmd;
    }

    private String getApiKey() {
        // The request is built only to read its key and is never sent.
        ListLaunchPadAppsRequest request = new ListLaunchPadAppsRequest(mContext, getCommand());
        return request.getApiKey();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
        // Shows failure only when no cached rows are displayed.
        onLoadFailed();
        ELog.logToFile(CardView.class.getSimpleName(), request.getApi() + " error:" + errorCode + "\n" + "errDesc:" + errDesc, null);
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response itself is not used here; the view updates only through the cache cursor.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A quit request is treated like an error.
            case QUIT: {
                onLoadFailed();
                ELog.logToFile(CardView.class.getSimpleName(), request.getApi() + " request quit!!!", null);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {

        if (mContext.isFinishing()) {
            return;
        }

        // Compared by reference, so this matches only when the notifier passes the same Uri
        // instance as the constant.
        if (uri == CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE) {

            if (mContext.isFinishing()) {
                return;
            }

            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // For a key abc the selection reads cache_key = 'abc', selecting only rows cached for this
        // card's request.
        String selection = new StringBuilder()
                .append("cache_key")
                .append(" = '")
                .append(getApiKey())
                .append("'")
                .toString();
        return new CursorLoader(mContext, CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, LaunchPadAppsCache.PROJECTION, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        // Kept so onLoadFailed can tell whether cached apps are on screen.
        mCursor = cursor;
        synchronized (this) {
            // Rounds up to whole rows of four: 5 apps give 1 + 1 = 2 rows, 3 give 1, 10 give 3,
            // capped to 2 below; no cursor gives 0.
            mCurrentRowCount =
                    cursor == null ? 0 : (cursor.getCount() / mMaxColumnSize) + ((cursor.getCount() % mMaxColumnSize > 0) ? 1 : 0);
            if (mCurrentRowCount > mMaxRowSize) {
                mCurrentRowCount = mMaxRowSize;
            }
            // Cleared so the first item holder of the new adapter measures again and resizes the
            // pager.
            mViewPagerHeight = 0;
            mAdapter = new ViewPagerAdapter(mContext, cursor);
            mViewPager.setAdapter(mAdapter);
        }

        // Indicator is hidden when there is at most one page.
        mIndicator.setCount(mAdapter.getCount());
        mIndicator.setCurrentIndex(0);
        mIndicator.setVisibility(mAdapter.getCount() <= 1 ? View.GONE : View.VISIBLE);

        // A null or empty cursor shows the empty state rather than a failure.
        if (cursor == null || cursor.getCount() == 0) {
            updateStatus(Status.EMPTY);
        } else {
            updateStatus(Status.LOAD_FINISHED);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor reference and shows an empty pager.
        mCursor = null;
        mAdapter = new ViewPagerAdapter(mContext, null);
        mViewPager.setAdapter(mAdapter);
    }

    private void onLoadFailed() {
        // A failed request with cached rows already shown still reports finished, keeping the
        // cached apps visible.
        if (mCursor == null || mCursor.getCount() == 0) {
            updateStatus(Status.LOAD_FAILED);
        } else {
            updateStatus(Status.LOAD_FINISHED);
        }
    }

    //测量高度
    private void updateViewHeight(int itemViewHeight) {
        // Only the first holder measured after a reset sets the height, as every item shares one
        // layout.
        if (mViewPagerHeight == 0) {

            //每一页cardview的高度=height*行数 + 间距*(行数 - 1)
            mViewPagerHeight = itemViewHeight * mCurrentRowCount + mVerticalSpacing * (mCurrentRowCount - 1);

            //重新设置viewpager的高度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mViewPagerHeight);
            mViewPager.setLayoutParams(params);

            //重新刷新封面的高度
            mLayoutContent.measure(0, 0);
            params = (LinearLayout.LayoutParams) mCoverHolder.getLayoutParams();
            params.height = mLayoutContent.getMeasuredHeight();
            mCoverHolder.setLayoutParams(params);
        }
    }

    /**
     * Copies every cursor row into a list at construction, so later cursor changes need a new
     * adapter, which onLoadFinished creates.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<LaunchPadApp> launchPadApps = new ArrayList<>();

        public ViewPagerAdapter(Context context, Cursor cursor) {
            mContext = context;
            // moveToFirst fails on an empty cursor, leaving the list empty and the page count at
            // zero.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    launchPadApps.add(LaunchPadAppsCache.build(cursor));
                } while (cursor.moveToNext());
            }
        }

        @Override
        public int getCount() {
            int size = 0;
            if (launchPadApps != null) {
                // Pages round up: 17 apps give 17 / 8 = 2 plus 1 for the remainder, so 3 pages.
                size = launchPadApps.size() / mPageSize + (launchPadApps.size() % mPageSize == 0 ? 0 : 1);
            }
            return size;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are the GridViews themselves, as returned by instantiateItem.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh four-column GridView showing the slice starting at position
            // times 8.
            GridView gridView = (GridView) View.inflate(container.getContext(), R.layout.layout_cardview_page, null);
            gridView.setNumColumns(mMaxColumnSize);

            gridView.setHorizontalSpacing(mHorizontalSpacing);
            gridView.setVerticalSpacing(mVerticalSpacing);

            gridView.setAdapter(new GridAdapter(mContext, launchPadApps, position * mPageSize));
            container.addView(gridView);
            return gridView;
        }

        /**
         * Shows one page's window of the shared app list, starting at mStartIndex.
         */
        private class GridAdapter extends BaseAdapter {
            private List<LaunchPadApp> mLaunchPadApps;
            private int mStartIndex;

            public GridAdapter(Context context, List<LaunchPadApp> launchPadApps, int startIndex) {
                mLaunchPadApps = launchPadApps;
                mStartIndex = startIndex;
            }

            @Override
            public int getCount() {
                if (mLaunchPadApps == null) {
                    return 0;
                } else {
                    // The last page may be partial: with 17 apps, page 2 starts at 16, and 16 + 8
                    // >= 17, so it holds 17 - 16 = 1 item.
                    return (mStartIndex + mPageSize) >= mLaunchPadApps.size() ?
                            (mLaunchPadApps.size() - mStartIndex) : mPageSize;
                }

            }

            @Override
            public LaunchPadApp getItem(int position) {
                // Positions are relative to the page, so the page's start index is added.
                return mLaunchPadApps.get(mStartIndex + position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ViewHolder holder = null;
                if (view == null) {
                    // New views are inflated only when none is recycled; recycled views carry
                    // their holder in the tag.
                    view = mLayoutInflater.inflate(R.layout.cardview_item, parent, false);
                    holder = new ViewHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.bindView(getItem(position));
                return view;
            }

            private class ViewHolder {
                private NetworkImageView ivIcon;
                private TextView tvDesc;
                private LaunchPadApp launchPadApp;
                /**
                 * Dispatches to the bound app's router with its access control type; does nothing
                 * before an app is bound.
                 */
                private MildClickListener mildClickListener = new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (launchPadApp != null) {
                            ModuleDispatchingController.forward(mContext, launchPadApp.getAccessControlType(), launchPadApp.getRouter());
                        }
                    }
                };

                public ViewHolder(View view) {
                    ivIcon = (NetworkImageView) view.findViewById(R.id.img);
                    tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                    view.setOnClickListener(mildClickListener);

                    // Measured once per created view with unspecified specs, feeding the pager
                    // height calculation.
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    updateViewHeight(view.getMeasuredHeight());
                }

                public void bindView(LaunchPadApp launchPadApp) {
                    this.launchPadApp = launchPadApp;

                    // Shows the default icon until the app's icon URL loads.
                    RequestManager.applyPortrait(ivIcon, R.drawable.uikit_default_icon, launchPadApp.getIconUrl());
                    tvDesc.setText(launchPadApp.getName());
                }
            }
        }
    }
}
