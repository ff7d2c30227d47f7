/*
 * Shows a launchpad card of pushed content. bindView picks a concrete OPPushBaseView class from
 * the item group's style, reads the instance config for the query limit and the row count to show,
 * registers for cache changes and calls updateData. updateData queries cached rows through a
 * CursorLoader and sends a REST request whose response body is not read here. New rows arrive when
 * the content provider reports that the push cache changed, which restarts the loader. Loader
 * results go to the child view's changeCursor and set the card status, while a second cache
 * supplies the module id and the router used by the title's view-more click.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.OPPushBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.UnSupportView;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.rest.launchpadbase.ListOPPushCardsRequest;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.ListOPPushCardsCommand;
import com.taltevo.rest.widget.OPPushInstanceConfig;

public class OPPushView extends LaunchPadBaseView implements RestCallback, ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>, LaunchPadTitleViewController.OnClickListener {
    /**
     * Loader id taken from this object's hash code, so several cards sharing the activity's
     * LoaderManager usually get different ids.
     */
    private final int LOADER = hashCode();
    private FrameLayout mRoot;
    private Cursor mCursor;
    private ChangeNotifier mObserver;

    private LoaderManager mLoaderManager;
    private OPPushBaseView mOPPushView;
    private View mContentView;
    private String mApiKey;

    private ListOPPushCardsRequest mRequest;
    /**
     * Used as the LIMIT of the cache query; stays 0 when the config gives no news size.
     */
    private int mNewsSize = 0;
    private OPPushInstanceConfig mConfig;

    /**
     * Defaults to 5, but a parsed config replaces it, possibly with null; only 0 hides the content
     * view and triggers the compact layout.
     */
    private Integer mItemShowNum = 5;

    public OPPushView(FragmentActivity context, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(context, layoutInflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mRoot = new FrameLayout(mContext);
        mRoot.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return mRoot;
    }

    @Override
    public void bindView() {
        mLoaderManager = mContext.getSupportLoaderManager();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        Class<? extends OPPushBaseView> viewClass = ViewStyleMapping.getInstance().getViewClassByStyle(mItemGroup.getStyle());
        if (viewClass != null) {
            try {
                // Needs a constructor that takes an Activity. Any reflection or view-building
                // failure lands in the catch and leaves mOPPushView null, and updateData then
                // reports LOAD_FAILED.
                mOPPushView = viewClass.getDeclaredConstructor(Activity.class).newInstance(mContext);
                mContentView = mOPPushView.getView(mLayoutInflater, mRoot);
                if (mRoot != null) {
                    mRoot.addView(mContentView, params);
                }
                // An unsupported style is marked finished and returns here, before the observer,
                // title or any data loading.
                if (mOPPushView instanceof UnSupportView) {
                    updateStatus(Status.LOAD_FINISHED);
                    return;
                } else {
                    // 解析实例配置
                    if (mItemGroup != null) {
                        // Parsed only for supported styles; a null config keeps the defaults of 0
                        // and 5.
                        mConfig = GsonHelper.fromJson(mInstanceConfig, OPPushInstanceConfig.class);
                        if (mConfig != null) {
                            mNewsSize = mConfig.getNewsSize() == null ? 0 : mConfig.getNewsSize();
                            mItemShowNum = mConfig.getItemShowNum();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Watches both caches: push rows restart the loader and more-action changes refresh the
        // title; the observer is unregistered in onDestroy.
        mObserver = new ChangeNotifier(mContext, new Uri[]{
                CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE,
                CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION
        }, this).register();

        configAndShowTitleView(this);

        updateData();

        // Reads the more-action cache off the main thread, keyed by the API key, and hands its
        // module id to the child view.
        new Thread(()->{
            mLaunchPadMoreAction = LaunchPadMoreActionCache.get(mContext, getApiKey());
            if (mLaunchPadMoreAction != null) {
                mOPPushView.setModuleId(mLaunchPadMoreAction.getModuleId());
            }
        }).start();

        // With no items shown, only the title is kept and the divider is moved above the content
        if (mItemShowNum != null && mItemShowNum == 0 && mBottomDivider != null) {
            mBottomDivider.setHeight(DensityUtils.dp2px(mContext, 8));
            RelativeLayout.LayoutParams bodyParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mBottomDivider.getView().setLayoutParams(bodyParam);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
            // The content's top margin equals the divider's new height, so the content sits just
            // below the divider.
            layoutParams.topMargin = mBottomDivider.getHeight();
            layoutParams.bottomMargin = 0;
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            mContentLayout.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onDestroy() {
        mRoot = null;
        if (mObserver != null) {
            mObserver.unregister();
        }
        super.onDestroy();
    }

    @Override
    public void updateData() {
        // Cached rows are queried first so stored content can show while the request is in flight.
        // Any earlier request is cancelled before the new one is created, so only one callback is
        // live.
        super.updateData();
        if (mOPPushView != null) {
            loadFromCache();
            cancelUpdateData();
            mRequest = newRequest();
            mRequest.setRestCallback(this);
            mRequestHandler.call(mRequest.call());
        }else {
            updateStatus(Status.LOAD_FAILED);
        }


    }

    private void loadFromCache() {
        // initLoader reuses an existing loader, while restartLoader forces a fresh query that
        // picks up the current API key and mNewsSize.
        if (mLoaderManager.getLoader(LOADER) == null) {
            mLoaderManager.initLoader(LOADER, null, this);
        } else {
            mLoaderManager.restartLoader(LOADER, null, this);
        }
    }

    private ListOPPushCardsRequest newRequest() {
        ListOPPushCardsCommand command = new ListOPPushCardsCommand();
        command.setContext(ContextHelper.getAppContext(mLaunchPadType));
        command.setLayoutId(mLayoutId);
        command.setInstanceConfig(mInstanceConfig);
        return new ListOPPushCardsRequest(mContext, command);
    }

    /**
     * Built lazily from a throwaway request just to read its key, then kept; both the cache query
     * and the more-action lookup depend on it.
     */
    private String getApiKey() {
        if (mApiKey == null) {
            mApiKey = newRequest().getApiKey();
        }
        return mApiKey;
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // The callback is cleared before cancelling so a late error or quit from the old
            // request does not reach onLoadFailed.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    private void onLoadFailed() {
        // Failure is shown only when there is nothing cached to display; if the cursor holds, say,
        // 3 rows, a network error leaves the card as it is.
        if (mCursor == null || mCursor.getCount() == 0) {
            updateStatus(Status.LOAD_FAILED);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDesc) {
        onLoadFailed();
        ELog.logToFile(OPPushView.class.getSimpleName(), request.getApi() + " error:" + errorCode + "\nerrDesc:" + errorDesc, null);
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is treated as a failure; other states are ignored.
        switch (state) {
            case QUIT:
                onLoadFailed();
                ELog.logToFile(OPPushView.class.getSimpleName(), request.getApi() + " request quit!!!", null);
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (mContext.isFinishing()) {
            return;
        }
        // Matched against the same CacheUri constants registered in bindView.
        if (uri == CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE) {
            mLoaderManager.restartLoader(LOADER, null, this);
        } else if(uri == CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION){
            // Re-reads the module id and rebuilds the title, except for unsupported styles, which
            // never showed a title.
            mLaunchPadMoreAction = LaunchPadMoreActionCache.get(mContext, getApiKey());
            if (mLaunchPadMoreAction != null) {
                mOPPushView.setModuleId(mLaunchPadMoreAction.getModuleId());
            }
            if (!(mOPPushView instanceof UnSupportView)) {
                configAndShowTitleView(this);
            }
        }
    }

    /**
     * Reused across loader creations and emptied at the start of each onCreateLoader.
     */
    StringBuilder where = new StringBuilder();
    StringBuilder order = new StringBuilder();
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        where.delete(0, where.length())
                .append("api_key").append(" = '").append(getApiKey()).append("'");
        // The sort string also carries the limit; for example, mNewsSize 4 gives "_id LIMIT 4".
        order.delete(0, order.length())
                .append("_id").append(" LIMIT ").append(mNewsSize);
        return new CursorLoader(mContext, CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE, LaunchPadOPPushCache.PROJECTION, where.toString(), null, order.toString());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The new cursor goes to the child view; a null or empty result sets EMPTY rather than
        // LOAD_FAILED.
        mCursor = data;
        if (mOPPushView != null) {
            mOPPushView.changeCursor(data);
        }
        if (mCursor != null && mCursor.getCount() != 0) {
            updateStatus(Status.LOAD_FINISHED);
        }else {
            updateStatus(Status.EMPTY);
        }
        // A null mItemShowNum counts as showing, so only an explicit 0 hides the content view.
        mContentView.setVisibility(mItemShowNum == null || mItemShowNum != 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops every reference to the old cursor once the loader is reset.
        mCursor = null;
        if (mOPPushView != null) {
            mOPPushView.changeCursor(null);
        }
    }

    @Override
    public void onViewMoreClicked() {
        // Does nothing until the more-action cache has been read at least once.
        if (mLaunchPadMoreAction != null) {
            ModuleDispatchingController.forward(mContext, null, mLaunchPadMoreAction.getRouter());
        }
    }
}
