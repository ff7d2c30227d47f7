package com.taltevo.android.modual.standardlaunchpad.view.banner;

import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBannerCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.BaseBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.DefaultBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.GalleryBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.GangWanGalleryBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.rest.launchpadbase.ListBannersRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.ListBannersCommand;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.util.List;

/**
 * Launchpad banner widget: shows the cached banners of its layout at once, asks the server for
 * fresh ones (ListBannersRequest writes them to the banner cache) and redraws when the cache
 * changes. The group's style picks the look: "Gallery", "GangWanGallery" or the default pager.
 */
public class Banner extends LaunchPadBaseView implements RestCallback, ChangeNotifier.ContentListener, LaunchPadTitleViewController.OnClickListener {
    public static final String STYLE_GALLERY = "Gallery";
    public static final String STYLE_GANGWAN_GALLERY = "GangWanGallery";

    private FrameLayout mContainer;
    private BaseBannerView mBannerView;
    private Banners mConfig;
    private ChangeNotifier mObserver;
    private ListBannersRequest mRequest;
    private String mApiKey;
    private List<BannerDTO> mBanners;

    public Banner(FragmentActivity context, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(context, layoutInflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mContainer = new FrameLayout(mContext);
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return mContainer;
    }

    @Override
    public void bindView() {
        try {
            // A missing or malformed config falls back to default Banners settings instead of
            // failing the bind.
            mConfig = GsonHelper.fromJson(mInstanceConfig, Banners.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mConfig == null) {
            mConfig = new Banners();
        }

        configAndShowTitleView(this);

        // The match is exact and case-sensitive. Any other value, null included, gives the default
        // pager.
        String style = mItemGroup == null ? null : mItemGroup.getStyle();
        if (STYLE_GALLERY.equals(style)) {
            mBannerView = new GalleryBannerView(mContext, mLayoutInflater, mConfig, mLaunchPadTitleViewController);
        } else if (STYLE_GANGWAN_GALLERY.equals(style)) {
            mBannerView = new GangWanGalleryBannerView(mContext, mLayoutInflater, mConfig, mLaunchPadTitleViewController);
        } else {
            mBannerView = new DefaultBannerView(mContext, mLayoutInflater, mConfig, mLaunchPadTitleViewController);
        }
        // Each bind builds a new banner view, so the previous one is removed first.
        mContainer.removeAllViews();
        mContainer.addView(mBannerView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        if (mObserver == null) {
            // Registered once for both caches, so a change to either reloads banners and the more
            // action together.
            mObserver = new ChangeNotifier(mContext, new Uri[]{
                    CacheProvider.CacheUri.CONTENT_STANDARD_BANNER,
                    CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION
            }, this).register();
        }

        loadFromCache();
        if (mBanners == null || mBanners.isEmpty()) {
            updateStatus(Status.LOADING);
        }
        updateData();
    }

    private void loadFromCache() {
        // Both are read under the api key the request stores them with. The more action is
        // replaced even when no banners are cached.
        mBanners = StandardBannerCache.get(mContext, getApiKey());
        mLaunchPadMoreAction = LaunchPadMoreActionCache.get(mContext, getApiKey());
        if (mBanners != null && !mBanners.isEmpty()) {
            // Banners are bound only when some are cached, so an empty cache leaves the pager
            // showing what it had.
            mBannerView.bindData(mBanners);
            updateStatus(Status.LOAD_FINISHED);
        }
    }

    private ListBannersRequest newRequest() {
        ListBannersCommand command = new ListBannersCommand();
        command.setContext(ContextHelper.getAppContext(mLaunchPadType));
        command.setLayoutId(mLayoutId);
        command.setInstanceConfig(mInstanceConfig);
        return new ListBannersRequest(mContext, command);
    }

    /**
     * The key depends on the layout id and instance config. It is worked out once and kept for the
     * life of this view.
     */
    private String getApiKey() {
        if (mApiKey == null) {
            mApiKey = newRequest().getApiKey();
        }
        return mApiKey;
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
            // The callback is cleared before cancelling so a late reply cannot change the status.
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
     * The reply itself is not read: the request stores the banners in the cache, and the cache
     * change redraws them. A reply without banners empties the widget here.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
        onLoadFailed();
        ELog.logToFile(Banner.class.getSimpleName(), request.getApi() + " error:" + errorCode + "\nerrDesc:" + errDesc, null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                onLoadFailed();
                ELog.logToFile(Banner.class.getSimpleName(), request.getApi() + " request quit!!!", null);
                break;
            case DONE:
                // DONE with nothing cached yet shows EMPTY. A later cache change still replaces it
                // with the banners.
                if (mBanners == null || mBanners.isEmpty()) {
                    updateStatus(Status.EMPTY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Banners already on screen stay after a failure; the error shows only when there are none.
     */
    private void onLoadFailed() {
        if (mBanners == null || mBanners.isEmpty()) {
            updateStatus(Status.LOAD_FAILED);
        } else {
            updateStatus(Status.LOAD_FINISHED);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // mBannerView is null before the first bind, and loadFromCache needs it.
        if (mContext == null || mContext.isFinishing() || mBannerView == null) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null || mContext.isFinishing() || mView == null) {
                    return;
                }
                loadFromCache();
                // Only the empty case sets a status here, because loadFromCache already set
                // LOAD_FINISHED when there are banners.
                if (mBanners == null || mBanners.isEmpty()) {
                    updateStatus(Status.EMPTY);
                }
            }
        });
    }

    @Override
    public void onViewMoreClicked() {
        if (mLaunchPadMoreAction != null) {
            // Only the router is used; no access control type is passed.
            ModuleDispatchingController.forward(mContext, null, mLaunchPadMoreAction.getRouter());
        }
    }
}
