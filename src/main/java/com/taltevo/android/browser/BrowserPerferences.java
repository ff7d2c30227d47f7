/*
 * Caches, as one JSON string in preferences, a map from an original image uri to its already
 * uploaded UploadedUri so the same image is not uploaded twice. Each method reads the whole string
 * and parses it with Gson into a LinkedHashMap, treating empty or unreadable JSON as no map. The
 * two writers then serialise the whole map back, and the map's insertion order serves as the age
 * order for trimming.
 */
package com.taltevo.android.browser;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public class BrowserPerferences extends BasePreferences {

    static {
        // Set in the static initializer, so it is assigned when this class is first initialized,
        // before any of its own static methods run.
        SANDBOX = "shared_browser";
    }

    public static String KEY_DISCLAIMER_ACCEPTED = "pref_key_browser_disclaimer_accepted";
    public static String KEY_UPLOADED_URI_CACHE = "pref_key_uploaded_uri_cache";

    /**
     * 缓存已经上传的图片的Url，防止多次上传
     * @param key 原始的uri
     * @param uri 已经上传到云空间的uri
     */
    public synchronized static void cacheUploadedUri(String key, UploadedUri uri) {
        if (uri == null) {
            return;
        }
        String json = getString(TaltevoApp.getContext(), KEY_UPLOADED_URI_CACHE, "");
        LinkedHashMap<String, UploadedUri> map = null;
        if (!Utils.isNullString(json)) {
            try {
                map = GsonHelper.fromJson(json, new TypeToken<LinkedHashMap<String, UploadedUri>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (map == null) {
            map = new LinkedHashMap<String, UploadedUri>();
        }
        // Removing before putting moves an existing key to the end of the insertion order; a plain
        // put on an existing key keeps its old position, so it could later be trimmed as the
        // oldest.
        map.remove(key);
        map.put(key, uri);

        // 防止缓存太多数据，删除最早的项目
        if (map.size() > 30) {
            // The first key in iteration is the oldest insertion; each call adds at most one
            // entry, so a map of 30 that gains a new key reaches 31 and drops back to 30.
            map.remove(map.keySet().iterator().next());
        }

        saveString(TaltevoApp.getContext(), KEY_UPLOADED_URI_CACHE, GsonHelper.toJson(map));
    }

    public static UploadedUri getCacheUploadedUri(String key) {
        String json = getString(TaltevoApp.getContext(), KEY_UPLOADED_URI_CACHE, "");
        LinkedHashMap<String, UploadedUri> map = null;
        if (!Utils.isNullString(json)) {
            try {
                map = GsonHelper.fromJson(json, new TypeToken<LinkedHashMap<String, UploadedUri>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        UploadedUri uploadedUri = null;
        if (map != null) {
            // The result is null when nothing is stored, the JSON cannot be parsed, or the key is
            // absent.
            uploadedUri = map.get(key);
        }
        return uploadedUri;
    }

    public static void removeUploadedUri(String key) {
        String json = getString(TaltevoApp.getContext(), KEY_UPLOADED_URI_CACHE, "");

        LinkedHashMap<String, UploadedUri> map = null;
        if (!Utils.isNullString(json)) {
            try {
                map = GsonHelper.fromJson(json, new TypeToken<LinkedHashMap<String, UploadedUri>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When the stored JSON is empty or unreadable, an empty map is written back in its place.
        if (map == null) {
            map = new LinkedHashMap<String, UploadedUri>();
        } else {
            map.remove(key);
        }

        saveString(TaltevoApp.getContext(), KEY_UPLOADED_URI_CACHE, GsonHelper.toJson(map));
    }
}
