package com.taltevo.android.vendor.modual.associationindex.handler;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.taltevo.android.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Turns the router url of an association index tab into the fragment the tab shows, by the
 * url's clientHandlerType (inside url, outside url, offline package).
 */
public abstract class BaseAssociationHandler {

    /**
     * Fields shared by the handlers; the uri may be null.
     */
    protected final Context mContext;
    protected final Uri mUri;
    /** Query the tab's router adds to the target page; may be null or empty. */
    protected String mExtraQuery;

    public BaseAssociationHandler(Context context, Uri uri, String extraQuery) {
        mContext = context;
        mUri = uri;
        // Null becomes "", so later code can treat a missing query as empty.
        mExtraQuery = extraQuery == null ? "" : extraQuery;
    }

    /**
     * The fragment of the tab, or null when the url names no page.
     */
    public abstract Fragment getFragment();

    /**
     * The page url of the router url ("url", else "entryUrl") with the extra query added.
     */
    protected String targetUrl() {
        if (mUri == null) {
            return null;
        }
        String url = mUri.getQueryParameter("url");
        if (Utils.isNullString(url)) {
            url = mUri.getQueryParameter("entryUrl");
        }
        if (Utils.isNullString(url) || Utils.isNullString(mExtraQuery)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + mExtraQuery;
    }

    /**
     * The router uri of a browser page ("i" in the app, "e" outside) showing the url.
     */
    protected static Uri browserUri(String mode, String url) {
        // The page url is encoded so its own "?" and "&" stay inside the url parameter.
        try {
            return Uri.parse("zl://browser/" + mode + "?url=" + URLEncoder.encode(url, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
