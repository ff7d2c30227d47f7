package com.taltevo.android.vendor.modual.associationindex.handler;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;

/**
 * A tab whose router url names a web page to show in the app's browser (clientHandlerType INSIDE_URL).
 */
public class InsideUrlHandler extends BaseAssociationHandler {

    public InsideUrlHandler(Context context, Uri uri, String extraQuery) {
        super(context, uri, extraQuery);
    }

    @Override
    public Fragment getFragment() {
        String url = targetUrl();
        // Null when the router url names no page, and also when the browser uri can't be built.
        if (Utils.isNullString(url)) {
            return null;
        }
        // Mode "i" opens the page in the app's browser.
        Uri uri = browserUri("i", url);
        return uri == null ? null : Router.resolveFragment(uri);
    }
}
