/*
 * Builds the route table by calling map on each registration class in turn, and each of those
 * classes adds entries to Router. Router sorts the list afterwards, so this order matters only
 * between mappings with identical formats.
 */
package com.taltevo.android.router;

public class RouterInit {

    public static void init() {

        // The cast makes the IRouterMapping overload the one chosen, instead of the
        // BaseRouterMapping one.
        map((IRouterMapping) new RouterMapping_plugin_wifi());

        map((IRouterMapping) new RouterMapping());

        map((IRouterMapping) new RouterMapping_base());
    }

    private static void map(final BaseRouterMapping routerMapping) {
        if (routerMapping != null) {
            routerMapping.map();
        }
    }

    private static void map(final IRouterMapping routerMapping) {
        if (routerMapping != null) {
            routerMapping.map();
        }
    }
}
