package com.taltevo.android.router;

import android.content.Context;
import android.net.Uri;

/**
 * A URL to open with Router, and the context to open it from. Builder adds query parameters.
 */
public class Route {

    public final Context context;
    public final String url;

    public Route(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static class Builder {

        private final Context context;
        private Uri.Builder uriBuilder;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder path(String path) {
            // Calling path again starts a new builder and drops parameters added before.
            this.uriBuilder = Uri.parse(path).buildUpon();
            return this;
        }

        /**
         * Adds value as a query parameter (String.valueOf); a null value is left out.
         */
        public Builder withParam(String name, Object value) {
            if (uriBuilder == null) {
                throw new IllegalStateException("path must be set before params");
            }
            if (value != null) {
                uriBuilder.appendQueryParameter(name, String.valueOf(value));
            }
            return this;
        }

        public Route build() {
            // With no path set, the route's url is the empty string.
            return new Route(context, uriBuilder == null ? "" : uriBuilder.build().toString());
        }
    }
}
