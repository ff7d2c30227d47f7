package com.taltevo.android.browser.cache.webresource;

import java.util.HashMap;
import java.util.Map;

/**
 * How the web resource cache connects: timeouts and extra request headers. Built with Builder.
 */
public class WebResourceConnectionConfig {

    /**
     * Public and final, so a built config does not change.
     */
    public final int CONNECT_TIMEOUT_MILLIS;
    public final int READ_TIMEOUT_MILLIS;
    public final Map<String, String> customRequestHeaders;

    private WebResourceConnectionConfig(Builder builder) {
        CONNECT_TIMEOUT_MILLIS = builder.connectTimeoutMillis;
        READ_TIMEOUT_MILLIS = builder.readTimeoutMillis;
        // Copied, so headers added to the builder later do not reach an already built config.
        customRequestHeaders = new HashMap<>(builder.customRequestHeaders);
    }

    public static class Builder {
        /**
         * The defaults are 5 s to connect and 15 s to read.
         */
        private int connectTimeoutMillis = 5000;
        private int readTimeoutMillis = 15000;
        private final Map<String, String> customRequestHeaders = new HashMap<>();

        public Builder setConnectTimeoutMillis(int millis) {
            connectTimeoutMillis = millis;
            return this;
        }

        public Builder setReadTimeoutMillis(int millis) {
            readTimeoutMillis = millis;
            return this;
        }

        public Builder addCustomRequestHeader(String key, String value) {
            customRequestHeaders.put(key, value);
            return this;
        }

        public WebResourceConnectionConfig build() {
            return new WebResourceConnectionConfig(this);
        }
    }
}
