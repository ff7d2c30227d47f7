package com.taltevo.android.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digests of text.
 */
public class EncryptUtils {

    /**
     * Null text gives null rather than a digest.
     */
    private static String digest(String algorithm, String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // & 0xff turns the signed byte into 0..255, so byte -1 becomes "ff". MD5 gives 32
                // characters and SHA-256 gives 64.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Reached only for an algorithm the platform lacks. Java requires both MD5 and
            // SHA-256.
            throw new IllegalStateException(algorithm + " unavailable", e);
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String digestMD5(String text) {
        return digest("MD5", text);
    }

    /**
     * Lower-case hex SHA-256 of the UTF-8 text.
     */
    public static String digestSHA256(String text) {
        return digest("SHA-256", text);
    }
}
