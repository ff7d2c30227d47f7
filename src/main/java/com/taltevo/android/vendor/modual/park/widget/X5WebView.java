package com.taltevo.android.vendor.modual.park.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 (TBS) web view of the park notices: scripts on, pages fitted to the screen width, no
 * zoom controls.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        // Without settings the view keeps its defaults.
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        // Together with overview mode, the page is laid out at its viewport width and zoomed out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pinch zoom and the zoom buttons are both off.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // This encoding applies to pages that declare no charset.
        settings.setDefaultTextEncodingName("utf-8");
    }
}
