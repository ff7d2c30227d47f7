package com.taltevo.android.modual.standardlaunchpad.view;

import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.GalleryNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsCommand;

import java.util.List;

/**
 * Launchpad "ApplyGallery" widget: the group's apps as pictures (each as wide as its item width in
 * columns, as high as its picture's proportions), opened with a tap. The apps are shown from the
 * apps cache and fetched again from the server (ListAllAppsRequest stores them in the cache).
 */
public class ApplyGalleryView extends LaunchPadBaseView implements RestCallback, ChangeNotifier.ContentListener,
        OnNavigatorItemListener, LaunchPadTitleViewController.OnClickListener {

    private SpanVariableGridView mGridView;
    private GalleryNavigatorViewAdapter mAdapter;
    private ChangeNotifier mObserver;
    private ListAllAppsRequest mRequest;
    private String mCacheKey;

    public ApplyGalleryView(FragmentActivity context, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(context, layoutInflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mGridView = new SpanVariableGridView(mContext);
        mGridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter = new GalleryNavigatorViewAdapter(mContext, mLayoutInflater);
        mAdapter.setOnNavigatorItemListener(this);
        mGridView.setAdapter(mAdapter);
        return mGridView;
    }

    @Override
    public void bindView() {
        // The grid keeps its own column count when the group gives none or a count that is not
        // positive.
        if (mItemGroup != null && mItemGroup.getColumnCount() != null && mItemGroup.getColumnCount() > 0) {
            mGridView.setColCount(mItemGroup.getColumnCount());
        }
        configAndShowTitleView(this);
        // The null check stops repeated binds from registering a second listener; onDestroy
        // unregisters it.
        if (mObserver == null) {
            mObserver = new ChangeNotifier(mContext, CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, this).register();
        }
        // Cleared so the key is rebuilt from the current group and launchpad type on every bind.
        mCacheKey = null;
        loadFromCache();
        // The loading state shows only when the cache was empty. Cached apps stay on screen while
        // the request refreshes them.
        if (mAdapter.getCount() == 0) {
            updateStatus(Status.LOADING);
        }
        updateData();
    }

    private ListAllAppsRequest newRequest() {
        ListAllLaunchPadAppsCommand command = new ListAllLaunchPadAppsCommand();
        command.setContext(ContextHelper.getAppContext(mLaunchPadType));
        // The group id is null when there is no item group.
        return new ListAllAppsRequest(mContext, command, mItemGroup == null ? null : mItemGroup.getGroupId());
    }

    /**
     * The key comes from a throwaway request, so the cache is read under the same key the real
     * request writes to.
     */
    private String getCacheKey() {
        if (mCacheKey == null) {
            mCacheKey = newRequest().getCustomCacheKey();
        }
        return mCacheKey;
    }

    private void loadFromCache() {
        List<LaunchPadApp> apps = LaunchPadAppsCache.get(mContext, getCacheKey());
        mAdapter.setData(apps);
        if (mAdapter.getCount() > 0) {
            updateStatus(Status.LOAD_FINISHED);
        }
    }

    @Override
    public void updateData() {
        super.updateData();
        // Any request still running is dropped so only the latest reply reaches this view.
        cancelUpdateData();
        mRequest = newRequest();
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // The callback is cleared before cancelling so a late reply or state change cannot
            // update this view.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    @Override
    public void onDestroy() {
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }
        super.onDestroy();
    }

    /**
     * The reply is not read here. The request stores the apps in the cache, and onContentDirty
     * redraws them.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
        onLoadFailed();
        ELog.logToFile(ApplyGalleryView.class.getSimpleName(), request.getApi() + " error:" + errorCode + "\nerrDesc:" + errDesc, null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT ends the request without a reply, so it is treated like an error.
        if (state == RestRequestBase.RestState.QUIT) {
            onLoadFailed();
        }
    }

    private void onLoadFailed() {
        // Apps already shown stay after a failure; the error shows only when the list is empty.
        updateStatus(mAdapter.getCount() == 0 ? Status.LOAD_FAILED : Status.LOAD_FINISHED);
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // Cache changes can be reported off the main thread, so the reload is posted to the UI
        // thread. The checks run again inside because the activity may finish or the view may be
        // gone by then.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null || mContext.isFinishing() || mView == null) {
                    return;
                }
                loadFromCache();
                // After a cache change an empty list is final, so it shows EMPTY instead of
                // LOADING.
                updateStatus(mAdapter.getCount() == 0 ? Status.EMPTY : Status.LOAD_FINISHED);
            }
        });
    }

    @Override
    public void onItemClicked(View view, LaunchPadApp launchPadApp) {
        if (launchPadApp != null) {
            // Opens by router, passing the access control type taken from the app's DTO.
            ModuleDispatchingController.forward(mContext, launchPadApp.getAccessControlType(), launchPadApp.getRouter());
        }
    }

    @Override
    public void onItemLongClicked(View view, LaunchPadApp launchPadApp) {
        // gallery apps can't be edited
    }

    @Override
    public void onItemAdd(View view, LaunchPadApp launchPadApp) {
        // gallery apps can't be edited
    }

    @Override
    public void onItemDelete(View view, LaunchPadApp launchPadApp) {
        // gallery apps can't be edited
    }

    @Override
    public void onViewMoreClicked() {
        if (mLaunchPadMoreAction != null) {
            // Only the router is used; no access control type is passed.
            ModuleDispatchingController.forward(mContext, null, mLaunchPadMoreAction.getRouter());
        }
    }
}
