/*
 * Shows one community business banner in the launchpad, first from the local cache and then
 * refreshed from the server, and opens the banner's link when tapped. newView must run before
 * bindView, because bindView's data path draws into the image view that newView creates. bindView
 * reads the cached record, draws it, then sends the remote request. The callbacks replace the
 * shared record, redraw and rewrite the cache. Errors and quits mark the widget failed only when
 * no record is held; otherwise the shown banner stays.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.CommunityBizCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.communitybiz.FindCommunityBizForAppRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.CommunityBizDTO;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppCommand;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppRestResponse;

public class NavigatorTempView extends LaunchPadBaseView implements RestCallback{
    private CommunityBizDTO mCommunityBizDTO;
    private NetworkImageView mImageView;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // A tap does nothing until a record with a non-empty business URL has been loaded.
            if (mCommunityBizDTO != null && !Utils.isNullString(mCommunityBizDTO.getBizUrl())) {
                UrlHandler.redirect(mContext, mCommunityBizDTO.getBizUrl());
            }
        }
    };

    public NavigatorTempView(FragmentActivity context, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(context, layoutInflater, handler, requestHandler);
    }


    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_navigator_temp_view, null);
        mImageView = (NetworkImageView) mView.findViewById(R.id.imageview);
        mImageView.setOnClickListener(mMildClickListener);
        // Kept separately because onDestroy sets mView to null, yet the listener still needs the
        // tree observer to remove itself.
        final View root = mView;
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The view was destroyed before it was laid out, so only detach the listener.
                if (mView == null) {
                    root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    return;
                }
                // Width is zero until the first layout pass, so the listener stays attached until
                // a real width appears, then removes itself and runs once.
                if (mView.getWidth() > 0) {
                    mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = mView.getWidth() - mView.getPaddingLeft() - mView.getPaddingRight();
                    // The image keeps a 3:1 ratio; for example, width 1080 with 30 padding on each
                    // side gives 1020 by 340.
                    int height = width / 3;
                    mImageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                }
            }
        });
        return mView;
    }

    @Override
    public void bindView() {
        loadData();
    }

    @Override
    public void updateData() {
        super.updateData();
        loadFromRemote();
    }

    @Override
    public void onDestroy() {
        // Nulling mView lets a still-pending layout callback see that the widget is gone.
        mView = null;
        super.onDestroy();
    }


    /**
     * fetchDone tells a cache read from a server result, so a missing cache entry does not show
     * EMPTY while the request is still in flight.
     */
    private void updateUI(boolean fetchDone) {
        if (mCommunityBizDTO != null) {
            RequestManager.applyPortrait(mImageView, R.drawable.default_bg, mCommunityBizDTO.getLogoUrl());
            updateStatus(Status.LOAD_FINISHED);
        } else {
            if (fetchDone) {
                updateStatus(Status.EMPTY);
            }
        }
    }

    private void loadData() {
        // The cache key is the API key of the same request sent remotely, so cache and server
        // results for the current community share one entry.
        mCommunityBizDTO = CommunityBizCache.get(mContext, getRequest().getApiKey());
        updateUI(false);
        loadFromRemote();
    }

    /**
     * Built fresh on every call, so it always carries the current community id.
     */
    private FindCommunityBizForAppRequest getRequest() {
        FindCommunityBizForAppCommand cmd = new FindCommunityBizForAppCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        return new FindCommunityBizForAppRequest(mContext, cmd);
    }

    private void loadFromRemote() {
        RestRequestBase req = getRequest();
        req.setRestCallback(this);
        mRequestHandler.call(req.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response replaces the record even when it is null, which updateUI then shows as
        // EMPTY, and the cache entry is overwritten to match.
        mCommunityBizDTO = ((FindCommunityBizForAppRestResponse)response).getResponse();
        updateUI(true);
        CommunityBizCache.deleteOldThenInsertNew(mContext, request.getApiKey(), mCommunityBizDTO);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
        onGetFailed();
        ELog.logToFile(NavigatorTempView.class.getSimpleName(), request.getApi() + " error:" + errorCode + "\nerrDesc:" + errDesc, null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                onGetFailed();
                ELog.logToFile(NavigatorTempView.class.getSimpleName(), request.getApi()+" request quit!!!", null);
                break;
        }
    }


    /**
     * Cached data keeps the widget in the finished state despite the failed refresh.
     */
    private void onGetFailed() {
        if (mCommunityBizDTO == null) {
            updateStatus(Status.LOAD_FAILED);
        } else {
            updateStatus(Status.LOAD_FINISHED);
        }
    }
}
