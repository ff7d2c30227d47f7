package com.taltevo.android.volley.framwork;

import java.util.Collections;
import java.util.Map;

/**
 * A store of responses keyed by request cache key.
 */
public interface Cache {
    Entry get(String key);

    void put(String key, Entry entry);

    void initialize();

    void invalidate(String key, boolean fullExpire);

    void remove(String key);

    void clear();

    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        /**
         * Starts as an immutable empty map, so set a new map rather than putting into it.
         */
        public Map<String, String> responseHeaders = Collections.emptyMap();

        /**
         * ttl is an absolute time in epoch milliseconds. Once it is past, the entry counts as
         * expired.
         */
        public boolean isExpired() {
            return this.ttl < System.currentTimeMillis();
        }

        /**
         * softTtl is also an absolute time. If softTtl = now − 1 while ttl is still ahead, a
         * refresh is needed but the entry is not expired.
         */
        public boolean refreshNeeded() {
            return this.softTtl < System.currentTimeMillis();
        }
    }
}
