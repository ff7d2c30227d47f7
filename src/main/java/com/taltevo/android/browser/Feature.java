package com.taltevo.android.browser;

import android.app.Activity;
import android.content.Intent;

/**
 * A group of functions that page script can call (see FeatureConfig). One instance lives per web
 * page and feature; it reaches the page's WebView and hosting activity through its FeatureProxy.
 */
public abstract class Feature {

    private final FeatureProxy proxy;

    public Feature(FeatureProxy proxy) {
        this.proxy = proxy;
    }

    public FeatureProxy getProxy() {
        return proxy;
    }

    public MyWebView getWebView() {
        // Returns null when there is no proxy.
        return proxy == null ? null : proxy.getWebView();
    }

    /**
     * The hosting activity; null while the page is not shown by an activity.
     */
    public Activity getContext() {
        return getActivity();
    }

    public Activity getActivity() {
        if (proxy == null || proxy.getActivityProxy() == null) {
            return null;
        }
        return proxy.getActivityProxy().getActivity();
    }

    /**
     * True while the page is shown by a live activity, so UI calls can be made.
     */
    protected boolean valid() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    public void startActivity(Intent intent) {
        // Unlike getActivity, this assumes the proxy is not null.
        proxy.startActivity(intent);
    }

    /**
     * Starts the intent for a result, which comes back in onActivityResult on the WebView's
     * thread. The wait for the result runs on its own thread, so the caller (often the UI thread)
     * is never blocked.
     */
    public void startActivityForResult(final int requestCode, final Intent intent) {
        // Each call starts a new thread, named with the request code to tell concurrent waits
        // apart.
        new Thread(new Runnable() {
            @Override
            public void run() {
                proxy.startActivityForResult(Feature.this, requestCode, intent);
            }
        }, "feature-result-" + requestCode).start();
    }

    public void setDataForResult(int resultCode, Intent data) {
        proxy.setDataForResult(resultCode, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Called when the page is recycled or destroyed; a feature lets go of what it holds here.
     */
    protected void onRecycle() {
    }

    /**
     * Final so subclasses release resources in onRecycle. Only the browser package triggers it.
     */
    final void recycle() {
        onRecycle();
    }
}
