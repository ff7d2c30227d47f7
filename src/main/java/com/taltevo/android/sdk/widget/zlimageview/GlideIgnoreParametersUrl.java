package com.taltevo.android.sdk.widget.zlimageview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A Glide url whose cache key leaves out the query parameters named in ignoreParameters (e.g.
 * signatures or tokens that change for the same image), so the same image is cached once. With a
 * Context the list is the content cache config of the stored system info.
 */
public class GlideIgnoreParametersUrl extends GlideUrl {

    /**
     * Worked out once in the constructor; changing the ignore list later does not change this key.
     */
    private final String mCacheKey;

    public GlideIgnoreParametersUrl(Context context, String url) {
        this(readIgnoreParameters(context), url);
    }

    public GlideIgnoreParametersUrl(List<String> ignoreParameters, String url) {
        super(url);
        mCacheKey = buildCacheKey(url, ignoreParameters);
    }

    /**
     * Gives an empty list when there is no context, no system info or no ignore list, so the cache
     * key is then the url unchanged.
     */
    private static List<String> readIgnoreParameters(Context context) {
        if (context == null) {
            return new ArrayList<>();
        }
        SystemInfoResponse info = LocalPreferences.getUserSystemInfo(context);
        if (info != null && info.getContentCacheConfig() != null && info.getContentCacheConfig().getIgnoreParameters() != null) {
            return info.getContentCacheConfig().getIgnoreParameters();
        }
        return new ArrayList<>();
    }

    /**
     * The url without the ignored query parameters; the url itself when none of them is present.
     */
    static String buildCacheKey(String url, List<String> ignoreParameters) {
        // Example: "img.png?sig=abc&w=2" with ["sig"] gives "img.png?w=2", and the same image with
        // a new sig gets the same key.
        if (TextUtils.isEmpty(url) || ignoreParameters == null || ignoreParameters.isEmpty()) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Set<String> names;
        try {
            names = uri.getQueryParameterNames();
        } catch (UnsupportedOperationException e) {
            return url;
        }
        if (names.isEmpty()) {
            return url;
        }
        boolean changed = false;
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : names) {
            if (ignoreParameters.contains(name)) {
                changed = true;
                continue;
            }
            // Every value of a repeated parameter is kept, in the order the parsed Uri lists
            // names.
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        // The rebuilt url may be encoded differently, so the original url is returned when nothing
        // was dropped.
        return changed ? builder.build().toString() : url;
    }

    @Override
    public String getCacheKey() {
        return mCacheKey;
    }
}
