package com.taltevo.android.events.webview;

import android.app.Activity;
import android.webkit.WebView;

/**
 * A page finished loading in view, shown by activity context.
 */
public class PageFinishedEvent {

    /**
     * The event holds the Activity, so keeping the event keeps the Activity alive.
     */
    public final Activity context;
    public final WebView view;

    public PageFinishedEvent(Activity context, WebView view) {
        this.context = context;
        this.view = view;
    }
}
