package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * A page started loading in view.
 */
public class PageStartedEvent {

    /**
     * Receivers match view to tell apart events from several WebViews.
     */
    public final WebView view;
    public final String url;

    public PageStartedEvent(WebView view, String url) {
        this.view = view;
        this.url = url;
    }
}
