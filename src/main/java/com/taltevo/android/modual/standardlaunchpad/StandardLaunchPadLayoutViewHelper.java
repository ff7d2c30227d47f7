/*
 * Wraps a StandardLaunchPadLayoutController and links it to an optional scroll container. Either
 * init builds the controller and registers this helper as its data listener. When a container is
 * given, init puts the controller's view in the container, enables lazy loading, and installs a
 * scroll listener that requests the rest of the content near the bottom. A load-more flag is set
 * by that listener and cleared in onDataLoadFinished. onDataLoadFinished also notifies the outer
 * listener, may start the automatic punch service, and asks for more when the content is too short
 * to scroll. Most other methods delegate to the controller and do nothing or return null before
 * init or after destroy.
 */
package com.taltevo.android.modual.standardlaunchpad;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.services.AutomaticPunchService;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.List;

public class StandardLaunchPadLayoutViewHelper implements StandardLaunchPadLayoutController.OnDataListener {

    private String TAG = StandardLaunchPadLayoutViewHelper.class.getSimpleName();
    private FragmentActivity mActivity;
    private ObservableNestedScrollView mContentContainer;
    private StandardLaunchPadLayoutController mLaunchPadLayoutController;
    private ViewGroup mLaunchPadLayoutView;
    /**
     * Becomes true at the end of either init and false again in destroy.
     */
    private boolean mIsReady = false;
    private OnDataListener mOnDataListener;
    /**
     * Stops further scroll events from requesting more content until the current load reports
     * completion.
     */
    private boolean mIsLoadingMore = false;
    /**
     * Distance in pixels from the bottom at which the next load is triggered, because measured
     * heights are in pixels.
     */
    private int mPreloadOffset = 500;
    /**
     * Time in milliseconds of the previous load finish. Starting at 0 means the first finish
     * always counts as more than a minute after it.
     */
    private long lastTime = 0l;

    private NestedScrollView.OnScrollChangeListener mOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Fires when the view is within mPreloadOffset of the bottom. For example, with
            // content 3000, viewport 1000 and offset 500, it fires once scrollY reaches 1500.
            // Child 0 is the layout view that init added.
            if(scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() - mPreloadOffset
                    && !mIsLoadingMore) {
                synchronized (this) {
                    // The flag is set before the request, so scroll events that arrive while
                    // loading skip this branch.
                    mIsLoadingMore = true;
                    mLaunchPadLayoutController.loadTheRemain();
                }
            }
        }
    };
    /**
     * Builds the controller from an item group id. Without a container, lazy mode stays off and
     * the caller must attach getLaunchPadLayoutView itself.
     */
    public void init(FragmentActivity activity,
                     ObservableNestedScrollView contentContainer,
                     int scene,
                     Long itemGroupId,
                     RequestHandler handler,
                     StandardLaunchPadLayoutController.OnLayoutListener onLayoutListener) {
        this.mActivity = activity;
        this.mContentContainer = contentContainer;
        mLaunchPadLayoutController = new StandardLaunchPadLayoutController(
                mActivity,
                scene,
                itemGroupId,
                handler,
                onLayoutListener);
        mLaunchPadLayoutController.setOnDataListener(this);
        mLaunchPadLayoutView = mLaunchPadLayoutController.getView();

        if(mContentContainer != null) {
            // Lazy mode is only turned on here, because only this scroll listener drives loading
            // of the remaining content.
            mLaunchPadLayoutController.setLazyLoadMode(true);
            mContentContainer.addView(mLaunchPadLayoutView);
            mContentContainer.setOnScrollChangeListener(mOnScrollChangeListener);
        }
        mIsReady = true;
    }

    /**
     * Same as the other init, except that the controller is built from a layout name.
     */
    public void init(FragmentActivity activity,
                     ObservableNestedScrollView contentContainer,
                     int scene,
                     String layoutName,
                     RequestHandler handler,
                     StandardLaunchPadLayoutController.OnLayoutListener onLayoutListener) {
        this.mActivity = activity;
        this.mContentContainer = contentContainer;
        mLaunchPadLayoutController = new StandardLaunchPadLayoutController(
                mActivity,
                scene,
                layoutName,
                handler,
                onLayoutListener);
        mLaunchPadLayoutController.setOnDataListener(this);
        mLaunchPadLayoutView = mLaunchPadLayoutController.getView();

        if(mContentContainer != null) {
            mLaunchPadLayoutController.setLazyLoadMode(true);
            mContentContainer.addView(mLaunchPadLayoutView);
            mContentContainer.setOnScrollChangeListener(mOnScrollChangeListener);
        }
        mIsReady = true;
    }

    public void setAppearanceStyle(int appearanceStyle){
        if(mLaunchPadLayoutController != null){
            mLaunchPadLayoutController.setAppearanceStyle(appearanceStyle);
        }
    }

    public Long getLayoutId() {
        if(mLaunchPadLayoutController != null) {
            return mLaunchPadLayoutController.getLayoutId();
        }
        return null;
    }

    public Byte getType() {
        if(mLaunchPadLayoutController != null) {
            return mLaunchPadLayoutController.getType();
        }
        return null;
    }

    public void smoothScrollToTop() {
        if(mContentContainer != null) {
            mContentContainer.smoothScrollTo(0, 0);
        }
    }

    /**
     * Shows the loading indicator by default.
     */
    public boolean update() {
        return update(true);
    }

    /**
     * Returns false only when there is no controller, which means before init or after destroy.
     */
    public boolean update(boolean showLoading) {
        if(mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.update(showLoading);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Releases the controller. Afterwards the getters return null and update returns false, but
     * the container and layout view references are kept.
     */
    public void destroy() {
        if(mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.onDestroy();
            mLaunchPadLayoutController = null;
            mIsReady = false;
        }
    }

    public void addEditView() {
        if(mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.addEditView();
        }
    }

    public boolean isReady() {
        return mIsReady;
    }

    public List<ItemGroupDTO> getItemGroupDTOs() {
        if(mLaunchPadLayoutController != null) {
            return mLaunchPadLayoutController.getItemGroupDTOs();
        }
        return null;
    }

    public void configLoadingIndicatorStyle(int loadingIndicatorStyle, int indicatorColor, int bgColor) {
        if(mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.configLoadingIndicatorStyle(loadingIndicatorStyle, indicatorColor, bgColor);
        }
    }

    public ObservableNestedScrollView getContentContainer() {
        return mContentContainer;
    }

    public ViewGroup getLaunchPadLayoutView() {
        return mLaunchPadLayoutView;
    }

    /**
     * Requires init to have been given a non-null container.
     */
    public void setOnScrollListener(ObservableNestedScrollView.OnScrollChangedListener l) {
        mContentContainer.setOnScrollListener(l);
    }


    public interface OnDataListener {
        void onDataLoadFinished(StandardLaunchPadLayoutViewHelper helper);
    }

    public OnDataListener getOnDataListener() {
        return mOnDataListener;
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        mOnDataListener = onDataListener;
    }

    /**
     * Runs each time the controller finishes a load. It first clears the flag, then notifies the
     * outer listener, then handles the punch service, and finally checks whether to fill the
     * screen.
     */
    @Override
    public void onDataLoadFinished() {
        ELog.e(TAG, "onDataLoadFinished...");
        mIsLoadingMore = false;
        if(mOnDataListener != null) {
            mOnDataListener.onDataLoadFinished(this);
        }

        performActionByDataLoadFinished();

        // Child 0 is the layout view that init added, so the height check runs only when a
        // container was given.
        if(mContentContainer != null && mContentContainer.getChildCount() > 0
                && mContentContainer.getChildAt(0) != null) {
            int contentHeight = mContentContainer.getChildAt(0).getMeasuredHeight();
            int containerHeight = mContentContainer.getMeasuredHeight();

            ELog.e(TAG, "containerHeight="+containerHeight+" contentHeight="+contentHeight);

            // If the content can't scroll past the preload zone, no scroll event would ever
            // trigger loading, so it is requested here. For example, a container of 1000 and
            // content of 1200 gives 1200 < 1500, so more is loaded.
            if(contentHeight < containerHeight + mPreloadOffset) {
                mLaunchPadLayoutController.lazyLoadMore();
            }
        }
    }

    private void performActionByDataLoadFinished() {
        long currentTime = System.currentTimeMillis();
        // The limit is 60,000 ms. Because lastTime is updated on every call, the service starts
        // only when more than a minute has passed since the previous finish. Finishes 30 s apart
        // never start it.
        if(currentTime - lastTime > 60 * 1000) {
            startAutoPunchService();
        }
        lastTime = currentTime;
    }

    private void startAutoPunchService() {
        long ornId = WorkbenchHelper.getOrgId();
        // Automatic punching is only enabled for one specific organization
        if(ornId == 1035830L && mActivity != null) {
            AutomaticPunchService.startService(mActivity, ornId);
        }
    }

    /**
     * Delegates to the controller and returns null when there is none.
     */
    public String getUserBadgeCounterApiKey() {
        if(mLaunchPadLayoutController != null) {
            return mLaunchPadLayoutController.getUserBadgeCounterApiKey();

        }
        return null;
    }
}
