package com.taltevo.android.pay.request;

import com.taltevo.android.tools.StaticUtils;

/**
 * Urls on the pay server (StaticUtils.getPayServerBase()).
 */
class PayServer {

    static String url(String path) {
        String base = StaticUtils.getPayServerBase();
        if (base == null) {
            base = "";
        }
        // Avoids a double slash: "x/" plus "/a" gives "x/a". A null base leaves only the path.
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base + path;
    }
}
