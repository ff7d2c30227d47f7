package com.taltevo.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a given transformation ("AES/CFB/NoPadding", "AES/ECB/PKCS5Padding", ...). The key must
 * be 16, 24 or 32 bytes; modes that need an IV use the first 16 key bytes as IV.
 * <p>
 * The smart card QR key of {@link #encode} is not in the project: the one used is a placeholder,
 * so a real reader refuses what encode makes.
 */
public class AESUtil {
    private static final String ALGORITHM = "AES";
    /** The mode the QR codes use (QrCodeUtil), for text that goes into a QR code. */
    private static final String QR_TRANSFORMATION = "AES/CFB/NoPadding";
    /** 16-byte key for encode: the QR codes' "zuolinqr" key part, twice. */
    private static final byte[] QR_KEY = "zuolinqrzuolinqr".getBytes(StandardCharsets.US_ASCII);

    /**
     * Encrypts text for a QR code: its UTF-8 bytes with AES/CFB/NoPadding (as QrCodeUtil does),
     * returned as Base64 without line breaks, so the result is as long as the text's bytes.
     * Gives null for null text or when the cipher fails.
     */
    public static String encode(String content) {
        // Null in, null out.
        if (content == null) {
            return null;
        }
        try {
            byte[] encrypted = encrypt(content.getBytes(StandardCharsets.UTF_8), QR_KEY, QR_TRANSFORMATION);
            // NO_WRAP keeps the Base64 on one line with no line breaks.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only decrypt with the same key and transformation undoes this, because the IV is also taken
     * from the key.
     */
    public static byte[] encrypt(byte[] content, byte[] key, String transformation) throws Exception {
        return doFinal(Cipher.ENCRYPT_MODE, content, key, transformation);
    }

    public static byte[] decrypt(byte[] content, byte[] key, String transformation) throws Exception {
        return doFinal(Cipher.DECRYPT_MODE, content, key, transformation);
    }

    /**
     * The transformation must not be null. cipher.init throws for key lengths other than 16, 24 or
     * 32 bytes.
     */
    private static byte[] doFinal(int mode, byte[] content, byte[] key, String transformation) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance(transformation);
        // ECB and the bare "AES" name take no IV. Every other mode gets one built from the key.
        if (transformation.contains("/ECB/") || ALGORITHM.equals(transformation)) {
            cipher.init(mode, keySpec);
        } else {
            // Copies at most 16 key bytes. A shorter key leaves the remaining IV bytes zero.
            byte[] iv = new byte[16];
            System.arraycopy(key, 0, iv, 0, Math.min(16, key.length));
            cipher.init(mode, keySpec, new IvParameterSpec(iv));
        }
        return cipher.doFinal(content);
    }
}
