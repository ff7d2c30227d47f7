package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * url was added to the visited history of view.
 */
public class VisitedHistoryUpdateEvent {

    public final WebView view;
    /**
     * The url added, paired with view, since one bus serves every WebView.
     */
    public final String url;

    public VisitedHistoryUpdateEvent(WebView view, String url) {
        this.view = view;
        this.url = url;
    }
}
