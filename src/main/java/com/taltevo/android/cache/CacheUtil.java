package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

/**
 * Helpers around the cache provider: the bundle of a "function_cache" call (delete the rows the
 * where clause selects, then insert the new rows, in one transaction) and the cache folder.
 */
public class CacheUtil {
    /**
     * These names form the contract with the provider's call handler; it reads the bundle by
     * exactly these keys.
     */
    public static final String FUNCTION_CACHE = "function_cache";
    public static final String KEY_URI = "uri";
    public static final String KEY_WHERE = "where";
    public static final String KEY_WHERE_ARGS = "where_args";
    public static final String KEY_VALUES = "values";

    /**
     * The where clause selects the rows deleted before the values are inserted.
     */
    public static Bundle toBundle(Uri uri, String where, String[] whereArgs, ContentValues[] values) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_URI, uri);
        bundle.putString(KEY_WHERE, where);
        bundle.putStringArray(KEY_WHERE_ARGS, whereArgs);
        bundle.putParcelableArray(KEY_VALUES, values);
        return bundle;
    }

    /**
     * The app's cache folder (external when available), made if missing; its absolute path.
     */
    public static String generateCacheDir(Context context) {
        // getExternalCacheDir is null when shared storage is unavailable, so the internal cache
        // folder is used instead.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File cache = new File(dir, "volley");
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache.getAbsolutePath();
    }
}
