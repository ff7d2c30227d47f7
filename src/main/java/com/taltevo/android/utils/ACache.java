package com.taltevo.android.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache of strings and serializable objects, one file per key under the app's cache
 * folder.
 */
public class ACache {
    /**
     * One instance per cache folder path. Because get is synchronized, concurrent first calls
     * share the instance.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File mDir;

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        String key = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    private ACache(File dir) {
        mDir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The file name is the key's decimal hashCode, so key "a" is stored in file "97". A null key
     * throws NullPointerException.
     */
    private File file(String key) {
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        put(key, (Serializable) value);
    }

    /**
     * A null value deletes the entry instead of being written.
     */
    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        // Any failure is dropped silently, and the put simply has no effect.
        try {
            // Serializes into memory first. A value that fails to serialize throws before the file
            // is opened, so the old file stays intact.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            FileOutputStream fos = new FileOutputStream(file(key));
            try {
                fos.write(bytes.toByteArray());
            } finally {
                fos.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Gives null for a missing file and for any read or deserialization failure.
     */
    public synchronized Object getAsObject(String key) {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        try {
            FileInputStream fis = new FileInputStream(f);
            byte[] data;
            try {
                data = new byte[(int) f.length()];
                int off = 0;
                // A single read may return fewer bytes than asked, so it loops until the file
                // length is filled or the stream ends.
                while (off < data.length) {
                    int n = fis.read(data, off, data.length - off);
                    if (n < 0) {
                        break;
                    }
                    off += n;
                }
            } finally {
                fis.close();
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // A value that is not a String is returned as its toString().
        return value == null ? null : String.valueOf(value);
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    public synchronized void clear() {
        // listFiles gives null when the folder is missing or cannot be listed.
        File[] files = mDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
