package com.taltevo.android.core.customtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens a URL outside the app, in the browser the system picks for it (the custom-tab page of the
 * original needs the Chrome custom-tabs library, which this build does not have).
 */
public class CustomTabs {

    private final Activity mActivity;
    private final String mUrl;

    public CustomTabs(Activity activity, String url) {
        mActivity = activity;
        mUrl = url;
    }

    /**
     * Returns false (and says so in a toast) when no app can open the URL.
     */
    public boolean open() {
        // Without an activity or a URL nothing starts and no toast shows.
        if (mActivity == null || mUrl == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
        // BROWSABLE limits the match to apps that accept links opened from a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            mActivity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // The toast text is the URL itself.
            Toast.makeText(mActivity, mUrl, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
