package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadAppCategoryCache;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.BaseNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.DarkWorkBenchExpandNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.DarkWorkBenchNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.DefaultNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.TabNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Launchpad navigator widget (the grid of app icons). The group's style picks the look: "Tab"
 * (apps grouped in category tabs), "DarkWorkBench", "DarkWorkBenchExpand", or the default
 * editable grid. The apps of the group are shown from the apps cache at once, fetched again from
 * the server (ListAllAppsRequest stores them in the cache) and redrawn when the cache changes.
 */
public class Navigator extends LaunchPadBaseView implements OnDataListener, RestCallback,
        ChangeNotifier.ContentListener, LaunchPadTitleViewController.OnClickListener {
    /**
     * Styles are matched ignoring case; a null or unknown style, or a null group, gets
     * DefaultNavigatorView.
     */
    public static final String STYLE_TAB = "Tab";
    public static final String STYLE_DARK_WORKBENCH = "DarkWorkBench";
    public static final String STYLE_DARK_WORKBENCH_EXPAND = "DarkWorkBenchExpand";

    private LinearLayout mLayoutNavigator;
    private BaseNavigatorView mNavigatorView;
    private ChangeNotifier mObserver;
    private ListAllAppsRequest mRequest;
    private String mCacheKey;
    /** When the apps last came from the server (SystemClock.elapsedRealtime), 0 before that. */
    private long mLastRemoteLoad;

    public Navigator(FragmentActivity context, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(context, layoutInflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mLayoutNavigator = new LinearLayout(mContext);
        mLayoutNavigator.setOrientation(LinearLayout.VERTICAL);
        mLayoutNavigator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return mLayoutNavigator;
    }

    private BaseNavigatorView newNavigatorView() {
        String style = mItemGroup == null ? null : mItemGroup.getStyle();
        if (STYLE_TAB.equalsIgnoreCase(style)) {
            return new TabNavigatorView(mContext, mLayoutInflater, mLaunchPadType, mLayoutId, mItemGroup, this);
        } else if (STYLE_DARK_WORKBENCH.equalsIgnoreCase(style)) {
            return new DarkWorkBenchNavigatorView(mContext, mLayoutInflater, mLaunchPadType, mLayoutId, mItemGroup, this);
        } else if (STYLE_DARK_WORKBENCH_EXPAND.equalsIgnoreCase(style)) {
            return new DarkWorkBenchExpandNavigatorView(mContext, mLayoutInflater, mLaunchPadType, mLayoutId, mItemGroup, this);
        }
        return new DefaultNavigatorView(mContext, mLayoutInflater, mLaunchPadType, mLayoutId, mItemGroup, this);
    }

    @Override
    public void bindView() {
        // bindView() can run again; the old navigator view is torn down before a new one replaces
        // it.
        if (mNavigatorView != null) {
            mNavigatorView.onDestory();
        }
        mLayoutNavigator.removeAllViews();
        mNavigatorView = newNavigatorView();
        View view = mNavigatorView.getView(mLayoutNavigator, mLayoutNavigator);
        mLayoutNavigator.addView(view);
        mNavigatorView.updateAppearanceStyle(mAppearanceStyle);
        // The widget's background changes only when the navigator view gives a colour.
        if (mNavigatorView.getContentBackgroundColor() != null) {
            setContentBackgroundColor(mNavigatorView.getContentBackgroundColor());
        }

        configAndShowTitleView(this);

        // Registered once; later binds reuse the same observer until onDestroy().
        if (mObserver == null) {
            mObserver = new ChangeNotifier(mContext, CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, this).register();
        }

        // The group may have changed since the last bind, so the key is worked out again.
        mCacheKey = null;
        loadFromCache();
        // LOADING only when the cache gave nothing, so cached apps stay visible while the fetch
        // runs.
        if (mNavigatorView.isDataEmpty()) {
            updateStatus(Status.LOADING);
        }
        updateData();
    }

    private ListAllAppsRequest newRequest() {
        ListAllLaunchPadAppsCommand command = new ListAllLaunchPadAppsCommand();
        command.setContext(ContextHelper.getAppContext(mLaunchPadType));
        return new ListAllAppsRequest(mContext, command, mItemGroup == null ? null : mItemGroup.getGroupId());
    }

    /**
     * Taken from the request that would be sent, so cache reads, cache writes and the fetch use
     * one key.
     */
    private String getCacheKey() {
        if (mCacheKey == null) {
            mCacheKey = newRequest().getCustomCacheKey();
        }
        return mCacheKey;
    }

    private void loadFromCache() {
        if (mNavigatorView == null || mContext == null) {
            return;
        }
        List<LaunchPadApp> apps = LaunchPadAppsCache.get(mContext, getCacheKey());
        List<LaunchPadCategoryDTO> categories = LaunchPadAppCategoryCache.getAppCategories(mContext, getCacheKey());
        // A missing cache entry becomes an empty list; categories are passed as they are and may
        // be null.
        mNavigatorView.bindData(apps == null ? new ArrayList<LaunchPadApp>() : apps, categories);
        // An empty cache leaves the status as it was.
        if (!mNavigatorView.isDataEmpty()) {
            updateStatus(Status.LOAD_FINISHED);
        }
    }

    @Override
    public void updateData() {
        super.updateData();
        // Only one request is in flight: the previous one is cancelled before the new one is sent.
        cancelUpdateData();
        mRequest = newRequest();
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // The callback is cleared first so that a cancelled request never reaches
            // onRestComplete or onRestError.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    @Override
    public void onAppearanceStyleUpdate() {
        if (mNavigatorView != null) {
            mNavigatorView.updateAppearanceStyle(mAppearanceStyle);
        }
    }

    @Override
    public void onDestroy() {
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }
        if (mNavigatorView != null) {
            mNavigatorView.onDestory();
            mNavigatorView = null;
        }
        super.onDestroy();
    }

    /**
     * The user reordered or removed apps and the server took it: the cache keeps the new order.
     */
    @Override
    public void onDataUpdate(List<LaunchPadApp> launchPadApps) {
        // Apps without an AppDTO are left out of the cache.
        List<AppDTO> dtos = new ArrayList<>();
        if (launchPadApps != null) {
            for (LaunchPadApp app : launchPadApps) {
                if (app != null && app.getAppDTO() != null) {
                    dtos.add(app.getAppDTO());
                }
            }
        }
        // A null list stores an empty list under the key.
        LaunchPadAppsCache.update(mContext, getCacheKey(), dtos);
    }

    @Override
    public void onRequestLoadCache() {
        loadFromCache();
    }

    /**
     * Fetches the apps again unless they came from the server less than timeMillis ago.
     */
    @Override
    public void onRequestLoadRemote(long timeMillis) {
        // 0 means never loaded, so the first call always fetches. With timeMillis 60000 and the
        // last load 30 s ago, nothing is sent; at 60 s or more it is. elapsedRealtime is not moved
        // by changes to the wall clock.
        if (mLastRemoteLoad == 0 || SystemClock.elapsedRealtime() - mLastRemoteLoad >= timeMillis) {
            updateData();
        }
    }

    /**
     * The apps themselves arrive through the cache; an empty group hides the widget.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only a successful reply sets the time, so after an error the next call fetches again.
        mLastRemoteLoad = SystemClock.elapsedRealtime();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
        onLoadFailed();
        ELog.logToFile(Navigator.class.getSimpleName(), request.getApi() + " error:" + errorCode + "\nerrDesc:" + errDesc, null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                onLoadFailed();
                // A request that quits is handled like a failed one.
                ELog.logToFile(Navigator.class.getSimpleName(), request.getApi() + " request quit!!!", null);
                break;
            default:
                break;
        }
    }

    private void onLoadFailed() {
        // A failure with apps already on screen keeps them and shows them as loaded; only with
        // nothing shown is it a failure.
        if (mNavigatorView == null || mNavigatorView.isDataEmpty()) {
            updateStatus(Status.LOAD_FAILED);
        } else {
            updateStatus(Status.LOAD_FINISHED);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Cache changes can be reported off the UI thread, so the reload is posted to it.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may finish, or the widget be destroyed,
                // before the posted task runs.
                if (mContext == null || mContext.isFinishing() || mNavigatorView == null) {
                    return;
                }
                loadFromCache();
                // Here an empty result means EMPTY, not LOAD_FAILED, since the cache did change.
                updateStatus(mNavigatorView.isDataEmpty() ? Status.EMPTY : Status.LOAD_FINISHED);
            }
        });
    }

    @Override
    public void onViewMoreClicked() {
        // Without a "more" action the tap does nothing.
        if (mLaunchPadMoreAction != null) {
            ModuleDispatchingController.forward(mContext, null, mLaunchPadMoreAction.getRouter());
        }
    }
}
