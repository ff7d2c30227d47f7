package com.taltevo.android.router;

import android.content.Context;
import android.net.Uri;

/**
 * Told about one Router.open call: before it, after a successful open, when no route matches, and
 * when opening threw.
 */
public interface RouterCallback {

    /**
     * Called when no mapping matches the link.
     */
    void notFound(Context context, Uri uri);

    void beforeOpen(Context context, Uri uri);

    void afterOpen(Context context, Uri uri);

    void error(Context context, Uri uri, Throwable e);
}
