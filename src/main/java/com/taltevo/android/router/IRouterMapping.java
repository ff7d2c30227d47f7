package com.taltevo.android.router;

/**
 * A set of routes; map() registers them with Router.map.
 */
public interface IRouterMapping {
    /**
     * Implementations register their routes by calling Router.map.
     */
    void map();
}
