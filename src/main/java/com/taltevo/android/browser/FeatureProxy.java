/*
 * Gives a feature a handle on the page, web view and hosting activity it runs in, and routes
 * activity work through them. The web page and view are fixed at construction. The ActivityProxy
 * is attached later through setActivityProxy, which also hands it to the internal RequestProxy.
 * Until then, startActivity, startActivityForResult, setDataForResult and finish only log a
 * warning and return. Subclasses supply the container view for each ParentLayout and the loading
 * bar behaviour.
 */
package com.taltevo.android.browser;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.developer.ELog;

abstract public class FeatureProxy {


    private final WebPage webPage;
    private final MyWebView webView;

    private RequestProxy requesProxy;

    private static final String TAG = FeatureProxy.class.getSimpleName();

    public FeatureProxy(WebPage webPage, MyWebView webView) {
        this.webPage = webPage;
        this.webView = webView;
        requesProxy = new RequestProxy();
    }

    /**
     * Both invoke methods forward their arguments unchanged to the WebPage, which performs the
     * dispatch.
     */
    public Object invokeDirect(String className, String methodName, int pageID, String features) {
        return webPage.invokeDirect(className, methodName, pageID, features);
    }

    public void invokeIndirect(String className, String methodName, JsContext callback) {
        webPage.invokeIndirect(className, methodName, callback);
    }

    /**
     * Null until setActivityProxy is called; while it is null, getContext returns null as well.
     */
    private ActivityProxy activityProxy;
    public void setActivityProxy(ActivityProxy activityProxy) {
        this.activityProxy = activityProxy;
        requesProxy.setActivityProxy(activityProxy);
    }

    public ActivityProxy getActivityProxy() {
        return activityProxy;
    }

    public MyWebView getWebView() {
        return webView;
    }

    public WebPage getWebPage() {
        return webPage;
    }

    public Bridge getBridge() {
        return webPage.getBridge();
    }

    public  enum ParentLayout {
        TOP, BOTTOM, LEFT, RIGHT, COVER
    }

    public abstract ViewGroup getParent(ParentLayout layout);

    /**
     * Inflates with attachToRoot false: the parent only supplies layout parameters, so the caller
     * must add the returned view itself. Returns null when the subclass has no parent for that
     * layout.
     */
    public View inflateView(int resource, ParentLayout layout) {
        ViewGroup parent = getParent(layout);
        if(parent == null) {
            ELog.w(TAG, "try to call inflateView, but Parent is null!");
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(webView.getContext());
        View loadingBar = inflater.inflate(resource, parent, false);
        return loadingBar;
    }

    /**
     * Does nothing when the subclass returns no parent for the layout.
     */
    public void removeView(View loadingBar, ParentLayout layout) {
        ViewGroup parent = getParent(layout);
        if(parent == null) {
            return;
        }
        parent.removeView(loadingBar);
    }

    public abstract void enableLoadingBar(boolean enabled);

    public final void startActivity(Intent intent) {
        if(activityProxy == null) {
            ELog.w(TAG, "try to call startActivity, but ActivityProxy is null!");
            return;
        }
        requesProxy.startActivity(intent);
    }

    public final void startActivityForResult(final Feature feature, final int requestCode, final Intent intent) {
        if(activityProxy == null) {
            ELog.w(TAG, "try to call startActivityForResult, but ActivityProxy is null!");
            return;
        }
        // The RequestResult is obtained here, before the post, and read inside the posted
        // Runnable. The feature's onActivityResult therefore runs on the web view's UI thread with
        // that result's code and data.
        final RequestProxy.RequestResult result = requesProxy.startActivityForResult(intent);
        getWebView().post(new Runnable() {
            @Override
            public void run() {
                feature.onActivityResult(requestCode, result.getResultCode(), result.getResultData());
            }
        });
    }

    public final void setDataForResult(int resultCode, Intent intent) {
        if(activityProxy == null) {
            ELog.w(TAG, "try to call setDataForResult, but ActivityProxy is null!");
            return;
        }
        activityProxy.setDataForResult(resultCode, intent);
    }

    public final void finish() {
        if(activityProxy == null) {
            ELog.w(TAG, "try to call finish, but ActivityProxy is null!");
            return;
        }
        // finish is posted to the web view's queue, so it runs after work already queued there
        // instead of inside the caller's stack.
        getWebView().post(new Runnable() {
            @Override
            public void run() {
                activityProxy.finish();
            }
        });
    }

    public Context getContext() {
        return (activityProxy == null) ? null : activityProxy.getContext();
    }

}
