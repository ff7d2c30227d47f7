package com.taltevo.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request parameters: HMAC-SHA1 with the app secret over every name and value,
 * concatenated in name order, Base64-encoded.
 */
public class SignatureHelper {

    public static String computeSignature(Map<String, String> params, String secretKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders names by String order, so the same parameters sign alike in any map
        // order: {b=2, a=1} signs "a1b2".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey());
            // A null value adds its name only.
            if (entry.getValue() != null) {
                sb.append(entry.getValue());
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The key is the UTF-8 bytes of the secret text.
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] raw = mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(raw);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA1 unavailable", e);
        }
    }
}
