package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * The page in view has the title title.
 */
public class ReceivedTitleEvent {

    /**
     * Carries the WebView so receivers know which page the title belongs to.
     */
    public final WebView view;
    public final String title;

    public ReceivedTitleEvent(WebView view, String title) {
        this.view = view;
        this.title = title;
    }
}
