package com.taltevo.android.browser.cache.webresource;

/**
 * The process-wide resource cache engine: made once with createInstance (later calls keep the
 * first), it hands out one session per web view.
 */
public class WebResourceEngine {

    private static volatile WebResourceEngine sInstance;

    private final WebResourceRuntime runtime;
    private final WebResourceConnectionConfig config;

    private WebResourceEngine(WebResourceRuntime runtime, WebResourceConnectionConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    /**
     * Synchronized. A second call returns the first engine and ignores its arguments.
     */
    public static synchronized WebResourceEngine createInstance(WebResourceRuntime runtime, WebResourceConnectionConfig config) {
        if (sInstance == null) {
            sInstance = new WebResourceEngine(runtime, config);
        }
        return sInstance;
    }

    /**
     * Null until createInstance has run.
     */
    public static WebResourceEngine getInstance() {
        return sInstance;
    }

    public WebResourceRuntime getRuntime() {
        return runtime;
    }

    public WebResourceConnectionConfig getConfig() {
        return config;
    }

    public WebResourceSession createSession(WebResourceConnectionConfig config) {
        // A null config falls back to the engine's own.
        return new WebResourceSession(this, config == null ? this.config : config);
    }
}
