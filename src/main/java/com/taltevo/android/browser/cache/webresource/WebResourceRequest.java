package com.taltevo.android.browser.cache.webresource;

/**
 * One resource the cache fetches: its url and the connection settings to use.
 */
public class WebResourceRequest {
    public final String srcUrl;
    /**
     * When made by the session client, this is the session's config.
     */
    public final WebResourceConnectionConfig connectionConfig;

    public WebResourceRequest(String srcUrl, WebResourceConnectionConfig connectionConfig) {
        this.srcUrl = srcUrl;
        this.connectionConfig = connectionConfig;
    }
}
