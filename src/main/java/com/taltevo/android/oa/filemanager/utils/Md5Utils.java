package com.taltevo.android.oa.filemanager.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns URIs into stable cache file names.
 */
public class Md5Utils {

    /**
     * A file name for the content at the URI: the hex MD5 of the URI, so one URI always maps to
     * the same name.
     */
    public static String getMd5FileNameByUri(String uri) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null URI hashes like "", so null and "" share one file name.
            byte[] bytes = digest.digest((uri == null ? "" : uri).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The 16 bytes of the digest become 32 hex digits, each byte taken as 0..255 and
                // padded to two places.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // This fallback gives a decimal hash that may start with '-', so names made here
            // differ from the MD5 ones.
            return String.valueOf((uri == null ? "" : uri).hashCode());
        }
    }
}
