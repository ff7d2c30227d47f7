package com.taltevo.android.volley.vendor;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.rest.RestResponseBase;

/**
 * Base of the screen-independent helpers that build requests: the owning screen runs them
 * (call/cancel), shows progress, receives results and starts activities for results.
 */
public abstract class RequestHandler {

    /**
     * Gets the result of an activity started through requestForResult.
     */
    public interface OnRequestForResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * The Activity stays reachable for as long as the handler is.
     */
    protected final Activity mActivity;

    public RequestHandler(Activity activity) {
        this.mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public abstract void call(Request request);

    public abstract void cancel(Request request);

    public abstract void progressShow();

    public abstract void progressHide();

    public abstract void onComplete(RestRequestBase request, RestResponseBase response);

    public abstract boolean onError(RestRequestBase request, int errorCode, String errorDescription);

    /**
     * Implementations start intent for a result and pass that result to listener.
     */
    public abstract void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode);
}
