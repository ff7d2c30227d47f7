package com.taltevo.android.volley.vendor.signature;

import java.util.Map;

/**
 * Signs a parameter map with the app's own key (from Bluto), by the common HMAC scheme of
 * com.taltevo.util.SignatureHelper.
 */
public class SignatureHelper {

    public static String computeSignature(Map<String, String> params) {
        // A new Bluto is made for every signature.
        return com.taltevo.util.SignatureHelper.computeSignature(params, new Bluto().mixer());
    }
}
