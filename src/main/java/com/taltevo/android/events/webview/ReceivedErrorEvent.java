package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * Loading failingUrl in view failed with description.
 */
public class ReceivedErrorEvent {

    public final WebView view;
    /**
     * The failing url and the error text travel separately, so receivers can show either without
     * parsing.
     */
    public final String failingUrl;
    public final String description;

    public ReceivedErrorEvent(WebView view, String failingUrl, String description) {
        this.view = view;
        this.failingUrl = failingUrl;
        this.description = description;
    }
}
