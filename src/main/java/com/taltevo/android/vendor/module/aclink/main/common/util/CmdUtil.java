package com.taltevo.android.vendor.module.aclink.main.common.util;

import java.security.SecureRandom;

/**
 * Pieces of lock commands built on the phone.
 */
public class CmdUtil {

    private static final int ACTIVE_KEY_LENGTH = 16;

    private CmdUtil() {
    }

    /**
     * 16-bit checksum of a validity window: the unsigned sum of all bytes of start and end,
     * truncated to 16 bits.
     */
    public static short getCheckSum(byte[] start, byte[] end) {
        int sum = 0;
        if (start != null) {
            for (byte b : start) {
                // Bytes are added unsigned, so 0xFF adds 255, not -1.
                sum += b & 0xFF;
            }
        }
        if (end != null) {
            for (byte b : end) {
                sum += b & 0xFF;
            }
        }
        // Example: start 00 00 00 01 and end 00 00 00 02 give 3. A null array adds nothing.
        return (short) (sum & 0xFFFF);
    }

    /** A fresh random key that an activation sends to the lock. */
    public static byte[] activeCmd() {
        byte[] key = new byte[ACTIVE_KEY_LENGTH];
        new SecureRandom().nextBytes(key);
        return key;
    }
}
