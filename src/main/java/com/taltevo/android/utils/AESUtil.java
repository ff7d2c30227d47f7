package com.taltevo.android.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a given transformation ("AES/CFB/NoPadding", "AES/ECB/PKCS5Padding", ...). The key must
 * be 16, 24 or 32 bytes; modes that need an IV use the first 16 key bytes as IV.
 */
public class AESUtil {
    private static final String ALGORITHM = "AES";

    public static byte[] encrypt(byte[] content, byte[] key, String transformation) throws Exception {
        return doFinal(Cipher.ENCRYPT_MODE, content, key, transformation);
    }

    public static byte[] decrypt(byte[] content, byte[] key, String transformation) throws Exception {
        return doFinal(Cipher.DECRYPT_MODE, content, key, transformation);
    }

    private static byte[] doFinal(int mode, byte[] content, byte[] key, String transformation) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance(transformation);
        if (transformation.contains("/ECB/") || ALGORITHM.equals(transformation)) {
            cipher.init(mode, keySpec);
        } else {
            byte[] iv = new byte[16];
            System.arraycopy(key, 0, iv, 0, Math.min(16, key.length));
            cipher.init(mode, keySpec, new IvParameterSpec(iv));
        }
        return cipher.doFinal(content);
    }
}
