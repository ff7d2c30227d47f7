/*
 * Picks the strategy class that handles a URI string. The strings are checked against each
 * constant's prefix in declaration order, and the first enabled match wins. Two prefixes are built
 * from the configured scheme when the enum initializes. A null or empty input, or one that matches
 * no prefix, yields UnsupportScheme.
 */
package com.taltevo.android.app.scheme;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.scheme.impl.BrowserScheme;
import com.taltevo.android.app.scheme.impl.MessageScheme;
import com.taltevo.android.app.scheme.impl.RouterScheme;
import com.taltevo.android.app.scheme.impl.UnsupportScheme;
import com.taltevo.android.utils.Utils;

public enum Scheme {

    UNSUPPORT(1, "--", UnsupportScheme.class, true),
    ZL_BROWSER(2, "zl://browser", BrowserScheme.class, true),
    ZL_MESSAGE(3, TaltevoApp.getBaseConfig().getScheme() + "://message/", MessageScheme.class, true),
    ZL_ROUTER(4, "zl://", RouterScheme.class, true),
    ZL_NAMESPACE_ROUTER(5, TaltevoApp.getBaseConfig().getScheme() + "://", RouterScheme.class, true),
    ;

    private String scheme;
    private Class<? extends SchemeStrategyBase> schemeImpl;
    /**
     * An entry whose switcher is false is skipped during matching. Every constant listed here
     * passes true.
     */
    private boolean switcher = false;

    Scheme(int id, String scheme, Class<? extends SchemeStrategyBase> impl, boolean switcher) {
        this.scheme = scheme;
        this.schemeImpl = impl;
        this.switcher = switcher;
    }

    public static Class<? extends SchemeStrategyBase> fromScheme(String scheme) {
        if (Utils.isNullString(scheme)) {
            return UnsupportScheme.class;
        }

        for (Scheme item : Scheme.values()) {
            if (scheme.startsWith(item.scheme) && item.switcher) {
                return item.schemeImpl;
            }
        }
        return UnsupportScheme.class;
    }

    public String getScheme() {
        return scheme;
    }
}
