package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.Cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A Cache that keeps one file per key in a folder, dropping the least recently used files when
 * the total size passes the limit.
 */
public class DiskBasedCache implements Cache {

    /**
     * Every cache file starts with this value; a file that doesn't is deleted when the cache is
     * initialized and counts as a miss when read.
     */
    private static final int CACHE_MAGIC = 0x20150306;

    /**
     * The third argument selects access order, so iteration runs from least to most recently used;
     * pruneIfNeeded relies on this. Values are file sizes in bytes.
     */
    private final Map<String, Long> mEntries = new LinkedHashMap<String, Long>(16, .75f, true);
    /**
     * Always the sum of the sizes held in mEntries.
     */
    private long mTotalSize = 0;
    private final File mRootDirectory;
    private final int mMaxCacheSizeInBytes;

    public DiskBasedCache(File rootDirectory, int maxCacheSizeInBytes) {
        mRootDirectory = rootDirectory;
        mMaxCacheSizeInBytes = maxCacheSizeInBytes;
    }

    public DiskBasedCache(File rootDirectory) {
        // 5 * 1024 * 1024 = 5,242,880 bytes.
        this(rootDirectory, 5 * 1024 * 1024);
    }

    @Override
    public synchronized void clear() {
        File[] files = mRootDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        mEntries.clear();
        mTotalSize = 0;
    }

    @Override
    public synchronized Entry get(String key) {
        // Only keys in the index are read; a file for a key the index doesn't hold is never opened
        // here.
        if (!mEntries.containsKey(key)) {
            return null;
        }
        File file = getFileForKey(key);
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            // Fields are read in exactly the order put() writes them: magic, key, etag,
            // serverDate, lastModified, ttl, softTtl, header count, header pairs, data length,
            // data.
            if (in.readInt() != CACHE_MAGIC) {
                throw new IOException("bad magic");
            }
            // The stored key is only needed by initialize(); here it is read just to move past it.
            in.readUTF();
            Entry entry = new Entry();
            String etag = in.readUTF();
            // An empty string marks "no etag", since put() cannot write null with writeUTF.
            entry.etag = etag.length() == 0 ? null : etag;
            entry.serverDate = in.readLong();
            entry.lastModified = in.readLong();
            entry.ttl = in.readLong();
            entry.softTtl = in.readLong();
            int headerCount = in.readInt();
            // Header names are looked up case-insensitively.
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (int i = 0; i < headerCount; i++) {
                headers.put(in.readUTF(), in.readUTF());
            }
            entry.responseHeaders = headers;
            int length = in.readInt();
            entry.data = new byte[length];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            // Any read failure drops both the index entry and the file, so a damaged file becomes
            // a miss, not an error.
            remove(key);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public synchronized void initialize() {
        // A missing folder is created; there is nothing to load from it.
        if (!mRootDirectory.exists()) {
            mRootDirectory.mkdirs();
            return;
        }
        File[] files = mRootDirectory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            DataInputStream in = null;
            try {
                in = new DataInputStream(new FileInputStream(file));
                if (in.readInt() == CACHE_MAGIC) {
                    // The key is read from inside the file because the file name is only a hash of
                    // it.
                    String key = in.readUTF();
                    mEntries.put(key, file.length());
                    mTotalSize += file.length();
                } else {
                    file.delete();
                }
            } catch (IOException e) {
                file.delete();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    @Override
    public synchronized void invalidate(String key, boolean fullExpire) {
        // Rewrites the entry with softTtl 0, and also ttl 0 when fullExpire is set.
        Entry entry = get(key);
        if (entry != null) {
            entry.softTtl = 0;
            if (fullExpire) {
                entry.ttl = 0;
            }
            put(key, entry);
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        File file = getFileForKey(key);
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(file));
            out.writeInt(CACHE_MAGIC);
            out.writeUTF(key);
            out.writeUTF(entry.etag == null ? "" : entry.etag);
            out.writeLong(entry.serverDate);
            out.writeLong(entry.lastModified);
            out.writeLong(entry.ttl);
            out.writeLong(entry.softTtl);
            Map<String, String> headers = entry.responseHeaders;
            out.writeInt(headers == null ? 0 : headers.size());
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    out.writeUTF(h.getKey());
                    out.writeUTF(h.getValue() == null ? "" : h.getValue());
                }
            }
            out.writeInt(entry.data == null ? 0 : entry.data.length);
            if (entry.data != null) {
                out.write(entry.data);
            }
            // Closed before measuring, so file.length() counts every byte written.
            out.close();
            out = null;
            Long old = mEntries.put(key, file.length());
            // Replacing a key adds only the difference; an old size of 1000 and a new one of 1200
            // add 200.
            mTotalSize += file.length() - (old == null ? 0 : old);
            pruneIfNeeded();
        } catch (IOException e) {
            // A partly written file is deleted.
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public synchronized void remove(String key) {
        getFileForKey(key).delete();
        Long size = mEntries.remove(key);
        if (size != null) {
            mTotalSize -= size;
        }
    }

    private void pruneIfNeeded() {
        java.util.Iterator<Map.Entry<String, Long>> iterator = mEntries.entrySet().iterator();
        // Eviction stops as soon as the total fits. An entry larger than the limit is evicted last
        // and is itself dropped.
        while (mTotalSize > mMaxCacheSizeInBytes && iterator.hasNext()) {
            Map.Entry<String, Long> e = iterator.next();
            getFileForKey(e.getKey()).delete();
            mTotalSize -= e.getValue();
            iterator.remove();
        }
    }

    private File getFileForKey(String key) {
        // The name joins the hashes of the key's two halves. For "abcd" that is "ab" (3105) and
        // "cd" (3169), giving "31053169".
        int firstHalfLength = key.length() / 2;
        String localFilename = String.valueOf(key.substring(0, firstHalfLength).hashCode());
        localFilename += String.valueOf(key.substring(firstHalfLength).hashCode());
        return new File(mRootDirectory, localFilename);
    }
}
