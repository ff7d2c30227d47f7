package com.taltevo.android.browser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;

/**
 * Opens a url in the in-app browser (started by UrlHandler with the extras KEY_URL,
 * "displayName" and KEY_DECLARE_FLAG); the page itself is a WebViewFragment.
 */
public class WebViewActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, String url, String displayName) {
        // Goes through UrlHandler rather than starting this screen directly, so the url is handled
        // there first.
        UrlHandler.redirect(context, url, displayName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity_webview);
        // Only on first creation. After a restore the fragment manager brings the fragment back,
        // and a new one would replace it and load the page again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Reads UrlHandler.KEY_URL; the fragment gets it under its own "url" key. false: not a
            // main-screen tab.
            WebViewFragment fragment = WebViewFragment.newInstance(intent.getStringExtra(UrlHandler.KEY_URL),
                    intent.getStringExtra("displayName"), false);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        WebViewFragment fragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
        // The page first steps back in its history. Only when it cannot does the screen handle
        // back itself.
        if (fragment != null && fragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
