package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * Loading progress (0-100) of view.
 */
public class ProgressChangedEvent {

    public final WebView view;
    /**
     * A percentage, 0 to 100: 50 means half loaded, not a fraction of 1.
     */
    public final int progress;

    public ProgressChangedEvent(WebView view, int progress) {
        this.view = view;
        this.progress = progress;
    }
}
