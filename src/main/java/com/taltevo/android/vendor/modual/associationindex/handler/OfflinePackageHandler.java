/*
 * Produces the page fragment for an offline-package entry. getFragment takes the target address
 * from the uri's url parameter, or from entryUrl when url is empty. It appends the uri's other
 * query parameters to mExtraQuery and splices them into the address. It then starts
 * OfflineAppsUpgradeService with the realm parameter and resolves a browser route carrying the
 * encoded address. It returns null when there is no uri or no address, and a RouterErrorFragment
 * when UTF-8 encoding fails.
 */
package com.taltevo.android.vendor.modual.associationindex.handler;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterErrorFragment;
import com.taltevo.android.services.OfflineAppsUpgradeService;
import com.taltevo.android.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;
import java.util.regex.Matcher;

public class OfflinePackageHandler extends BaseAssociationHandler {
    public OfflinePackageHandler(Context context, Uri uri, String extraQuery) {
        super(context, uri, extraQuery);
    }

    @Override
    public Fragment getFragment() {
        if (mUri == null) {
            return null;
        }
        String url = mUri.getQueryParameter("url");

        if (Utils.isNullString(url)) {
            url = mUri.getQueryParameter("entryUrl");
        }

        if (!Utils.isNullString(url)) {
            Set<String> queryNames = mUri.getQueryParameterNames();
            if (queryNames != null) {
                for (String queryName : queryNames) {
                    // The four routing keys are skipped. For example,
                    // "?url=X&realm=r&clientHandlerType=3" adds "realm=r" to mExtraQuery, joined
                    // with '&' when it already has content.
                    if (!queryName.equals("url") && !queryName.equals("entryUrl") && !queryName.equals("clientHandlerType") && !queryName.equals("displayName")) {
                        mExtraQuery += (Utils.isNullString(mExtraQuery) ? "" : "&") + queryName + "=" + mUri.getQueryParameter(queryName);
                    }
                }
            }
            if (!Utils.isNullString(mExtraQuery)) {
                if (url.contains("?")) {
                    url = url.replaceFirst("\\?", Matcher.quoteReplacement("?" + mExtraQuery + "&"));
                } else if (url.contains("&")) {
                    url = url.replaceFirst("&", Matcher.quoteReplacement("&" + mExtraQuery + "&"));
                } else if (url.contains("#")) {
                    url = url.replaceFirst("#", Matcher.quoteReplacement((url.contains("?") ? "&" : "?") + mExtraQuery + "#"));
                } else {
                    url = url + "?" + mExtraQuery;
                }
            }
        }

        // The upgrade service is started with the realm value before the null check on url, so it
        // runs even when null is returned just below.
        String bundleId = mUri.getQueryParameter("realm");
        OfflineAppsUpgradeService.startService(mContext, bundleId);

        Uri uri = null;
        try {
            // The URL is encoded so that it survives as a single 'url' parameter of the browser
            // route. If url is still null here, the url names no page and null is returned.
            if (url == null) {
                return null;
            }
            uri = Uri.parse("zl://browser/i?url=" + URLEncoder.encode(url, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new RouterErrorFragment();
        }

        // Returns whatever fragment the router resolves for the browser route.
        return Router.resolveFragment(uri);
    }
}
