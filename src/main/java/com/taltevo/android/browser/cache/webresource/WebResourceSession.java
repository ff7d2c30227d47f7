package com.taltevo.android.browser.cache.webresource;

import java.util.HashSet;
import java.util.Set;

/**
 * The resource cache of one web view. The bound session client answers the WebView's resource
 * requests; the session tracks the connections in flight so clearRequest and destroy can drop
 * them.
 */
public class WebResourceSession {

    private final WebResourceEngine engine;
    private final WebResourceConnectionConfig config;
    private WebResourceSessionClientImpl sessionClient;
    private final Set<WebResourceConnection> connections = new HashSet<>();
    /**
     * Volatile because requestResource reads it on loader threads.
     */
    private volatile boolean destroyed;

    WebResourceSession(WebResourceEngine engine, WebResourceConnectionConfig config) {
        this.engine = engine;
        this.config = config;
    }

    public void bindSessionClient(WebResourceSessionClientImpl client) {
        this.sessionClient = client;
        if (client != null) {
            client.bindSession(this);
        }
    }

    public WebResourceSessionClientImpl getSessionClient() {
        return sessionClient;
    }

    public WebResourceEngine getEngine() {
        return engine;
    }

    public WebResourceConnectionConfig getConfig() {
        return config;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Synchronized with clearRequest, so it iterates a set that is not changing.
     */
    synchronized void addConnection(WebResourceConnection connection) {
        connections.add(connection);
    }

    synchronized void removeConnection(WebResourceConnection connection) {
        connections.remove(connection);
    }

    /**
     * Drops the connections in flight (the page went away).
     */
    public synchronized void clearRequest() {
        // Each connection is disconnected under the lock; requests that start later add fresh
        // ones.
        for (WebResourceConnection connection : connections) {
            connection.disconnect();
        }
        connections.clear();
    }

    public void destroy() {
        // Set before clearing, so requestResource calls that start afterwards return null without
        // connecting.
        destroyed = true;
        clearRequest();
        if (sessionClient != null) {
            // Unbinding leaves the client with no session, so it answers null from then on.
            sessionClient.bindSession(null);
        }
    }
}
