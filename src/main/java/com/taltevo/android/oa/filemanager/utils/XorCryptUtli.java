package com.taltevo.android.oa.filemanager.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps downloaded library files unreadable by other apps while cached: every byte is XORed with
 * a repeating key. The same operation encrypts and decrypts.
 */
public class XorCryptUtli {
    /**
     * Neither the key nor its length may change, or files already cached can no longer be turned
     * back into plain ones.
     */
    private static final byte[] KEY = "taltevo-file-manager".getBytes();

    /**
     * Writes the encrypted form of a plain file.
     */
    public static boolean encrypt(File source, File target) {
        // Same operation as decrypt; only the name tells the intent.
        return xor(source, target);
    }

    /**
     * Writes the plain form of an encrypted file; false when the source is missing or the copy
     * fails (a partial target is removed).
     */
    public static boolean decrypt(File source, File target) {
        return xor(source, target);
    }

    /**
     * Overwrites the target when it exists.
     */
    private static boolean xor(File source, File target) {
        if (source == null || target == null || !source.isFile()) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            // A failed mkdirs is not checked here; opening the target then throws, and the
            // IOException path handles it.
            parent.mkdirs();
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(source));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
            byte[] buffer = new byte[8192];
            // The key index follows the byte's offset in the whole file, not in the buffer, so the
            // result does not depend on how reads are split.
            long position = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    buffer[i] ^= KEY[(int) ((position + i) % KEY.length)];
                }
                out.write(buffer, 0, read);
                position += read;
            }
            return true;
        } catch (IOException e) {
            // Try-with-resources has closed both streams by the time this runs, so the partial
            // target can be deleted.
            target.delete();
            return false;
        }
    }
}
