package com.taltevo.android.utils;

import android.webkit.WebView;

/**
 * WebView hardening.
 */
public class WebViewUtils {

    /**
     * Removes the interfaces older systems inject into every WebView.
     */
    public static void removeJavascriptInterface(WebView webView) {
        // These are the bridge names some older system WebViews add to page scripts. Each is
        // removed by its fixed name, and a null view does nothing.
        if (webView == null) {
            return;
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }
}
