/*
 * Resolves a namespace, read from a JSON command, to an Intent for an EngineActivity page, a named
 * Activity or a fragment inside FragmentLaunch. Path entries live in the CacheProvider
 * PATH_REFERENCE table; findPath reads them, keeps web entries (type 1) only when their version
 * equals the current VersionController version, and memoizes the result per namespace in a static
 * cache. updateWebConfig inserts new web entries and clearWebHistoryVersion deletes older ones,
 * and both drop the whole cache so the next findPath re-queries. buildIntent(context, result,
 * json) picks the route: "url", a lone "arg", a "web/" namespace, or the first stored PathConfig.
 */
package com.taltevo.android.browser;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.SparseArray;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

import java.util.ArrayList;

public class PathManager {
	private static final String TAG = PathManager.class.getSimpleName();
	
	public static final String KEY_ARG = "arg";
	public static final String KEY_FOR_RESULT = "for_result";
	public static final String KEY_LAUNCH_MODE = "launch-mode";
	public static final String KEY_RESULT_JSON = "resultJson";
	public static final String LAUNCH_MODE_JSON = "json";
	private static final int MAX_CACHE_SIZE = 200;
	
	/**
	 * Keyed by namespace.hashCode(), so lookups compare hashes rather than the strings; the cached
	 * lists are shared and not copied.
	 */
	private static SparseArray<ArrayList<PathConfig>> sCache = new SparseArray<ArrayList<PathConfig>>();
	
	private static ArrayList<PathConfig> findInCache(String namespace) {
		return sCache.get(namespace.hashCode());
	}
	
	private static void add2Cache(String namespace, ArrayList<PathConfig> cache) {
		// At 200 entries, index positions 0 to 99 are removed before inserting; SparseArray orders
		// indices by key, so which entries go depends on hash values, not on age.
		if (sCache.size() >= MAX_CACHE_SIZE) {
			for (int i = 0; i < MAX_CACHE_SIZE / 2; i++) {
				sCache.removeAt(i);
			}
		}
		
		sCache.put(namespace.hashCode(), cache);
	}
	
	public static void clearWebHistoryVersion(Context context) {
		StringBuffer sb = new StringBuffer();
		// Builds a selection such as "type=1 AND version<3.2" for current version 3.2, deleting
		// only web entries from older versions.
		sb.append("type=").append(1);
		float currentVersion = VersionController.get(context.getApplicationContext()).getCurrentVersion();
		sb.append(" AND version<").append(currentVersion);
		
		int delete = context.getContentResolver().delete(CacheProvider.CacheUri.PATH_REFERENCE, sb.toString(), null);
		// The cache is dropped only when a row was actually deleted.
		if (delete > 0) {
			sCache.clear();
		}
	}
	
	public static ArrayList<PathConfig> findPath(Context context, String namespace) {
		// Read before the cache check but used only when filling the cache; cached lists are not
		// re-filtered, which is why version changes must clear the cache.
		float currentVersion = VersionController.get(context.getApplicationContext()).getCurrentVersion();
		
		ArrayList<PathConfig> list = findInCache(namespace);
		if (list != null) {
			return list;
		}
		
		list = new ArrayList<PathConfig>();
		
		Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.PATH_REFERENCE, PathConfigBuilder.PROJECTION, "namespace=?", new String[]{namespace}, null);
		// A null cursor yields an empty list that is not cached, so the query is retried next
		// time.
		if (cursor == null) {
			return list;
		}
		
		try {
			PathConfig value ;
			while (cursor.moveToNext()) {
				value = PathConfigBuilder.build(cursor);
				// Web entries must match the current version exactly, e.g. version 3.1 is skipped
				// when current is 3.2; other types are kept regardless of version.
				if (value.type == 1) {
					if (value.version == currentVersion) {
						list.add(value);
					}
				} else {
					list.add(value);
				}
			}
			
			add2Cache(namespace, list);
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
	
	public static boolean updateWebConfig(Context context, float version,
			JSONArray configs) {
		JSONObject object = null;
		try {
			JSONArray array = configs;
			ArrayList<ContentValues> list = new ArrayList<ContentValues>();
			String namespace;
			PathConfig bean;
			for (int i = 0, length = array.length(); i < length; i++) {
				// Each element must be a JSONObject; entries without "namespace" are skipped.
				object = (JSONObject) array.get(i);
				namespace = object.getString("namespace", null);
				if (namespace != null) {
					bean = new PathConfig();
					bean.type = 1;
					bean.version = version;
					bean.namespace = namespace;
					// A missing "config" throws JSONException, returning false; since insertion
					// happens after the loop, nothing is written then.
					bean.path = object.getJSONObject("config").toString();
					bean.remark = object.getString("remark", "");
					list.add(PathConfigBuilder.toContentValues(bean));
				}
			}

			if (list.size() > 0) {
				ContentValues[] data = new ContentValues[list.size()];
				list.toArray(data);
				context.getContentResolver().bulkInsert(CacheProvider.CacheUri.PATH_REFERENCE, data);
				sCache.clear();
			}
			// True even when no entry had a namespace and nothing was inserted.
			return true;
		} catch (JSONException e) {
		}
		return false;
	}
	
	/**
	 * 判断打开方式是否多选
	 * 
	 * @param context
	 * @param jSONObject
	 * @return
	 */
	public static boolean isMultiple(Context context, JSONObject jSONObject) {
		// Checks the same cases in the same order as buildIntent(context, result, json), returning
		// false for every route that does not consult stored paths.
		String cmd;
		
		cmd = jSONObject.getString("url", null);
		if (cmd != null) {
			return false;
		}
		
		if (jSONObject.length() == 1 && jSONObject.has(KEY_ARG)) {
			return false;
		}
		
		cmd = jSONObject.getString("namespace", null);
		if (cmd == null) {
			return false;
		}
		
		ArrayList<PathConfig> list = findPath(context, cmd);
		// More than one stored PathConfig for the namespace means several ways to open it.
		if (list.size() > 1) {
			return true;
		}
		return false;
	}
	
	/**
	 * 根据拦截模式建立启动intent
	 * 
	 * @param context
	 * @param bean
	 * @param result
	 * @param jSONObject
	 * @return
	 */
	public static Intent buildIntent(Context context, PathConfig bean, boolean result,
			JSONObject jSONObject) {
		Intent intent = null;
		if (context == null || bean == null) {
			return intent;
		}
		
		// Type 1 opens EngineActivity with the whole JSON; types 2 and 3 load bean.path first and,
		// if the class is missing, break out with a null intent.
		switch (bean.type) {
		case 1:
			intent = new Intent(context, EngineActivity.class);
			intent.putExtra("start_mode", 0);
			intent.putExtra("content", jSONObject.toString());
			intent.putExtra(KEY_FOR_RESULT, result);
			break;
		case 2:
			try {
				context.getClassLoader().loadClass(bean.path);
			} catch (ClassNotFoundException e) {
				ELog.w(TAG, "buildIntent, can't find class: " + bean.path);
				break;
			}
			
			intent = new Intent();
			intent.setClassName(context, bean.path);
			intent.putExtra(KEY_LAUNCH_MODE, LAUNCH_MODE_JSON);
			try {
				// The "object" value is passed as a JSON string, "{}" when absent; a JSONException
				// makes the method return null.
				if (jSONObject.has("object")) {
					intent.putExtra(KEY_ARG, jSONObject.get("object").toString());
				} else {
					// 空的KEY_ARG
					intent.putExtra(KEY_ARG, "{}");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
			intent.putExtra(KEY_FOR_RESULT, result);
			break;
		case 3:
			try {
				context.getClassLoader().loadClass(bean.path);
			} catch (ClassNotFoundException e) {
				ELog.w(TAG, "buildIntent, can't find class: " + bean.path);
				break;
			}
			
			// Unlike type 2, the class is not launched directly but named as a fragment for
			// FragmentLaunch.
			intent = new Intent(context, FragmentLaunch.class);
			intent.putExtra("fragmentName", bean.path);
			intent.putExtra(KEY_LAUNCH_MODE, LAUNCH_MODE_JSON);
			try {
				if (jSONObject.has("object")) {
					intent.putExtra(KEY_ARG, jSONObject.get("object").toString());
				} else {
					// 空的KEY_ARG
					intent.putExtra(KEY_ARG, "{}");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
			intent.putExtra(KEY_FOR_RESULT, result);
			break;
		default:
			ELog.w(TAG, "buildIntent unsupport PathConfig type: " + bean.type);
			break;
		}
		return intent;
	}
	
	/**
	 * 构建启动intent
	 * 
	 * @param context
	 * @param jSONObject
	 * @return
	 */
	public static Intent buildIntent(Context context, boolean result,
			JSONObject jSONObject) {
		Intent intent = null;
		String cmd = null;

		// 路由转发
		cmd = jSONObject.getString("url", null);
		// A "url" key wins over every other key, e.g. {"url":"...","namespace":"x"} opens
		// EngineActivity without a path lookup.
		if (cmd != null) {
			intent = new Intent(context, EngineActivity.class);
			intent.putExtra("start_mode", 0);
			intent.putExtra("content", jSONObject.toString());
			intent.putExtra(KEY_FOR_RESULT, result);
			return intent;
		}
		
		// Example: {"arg":"abc"} starts EngineActivity in mode 7 with content "abc"; an extra key
		// skips this branch.
		if (jSONObject.length() == 1 && jSONObject.has(KEY_ARG)) {
			intent = new Intent(context, EngineActivity.class);
			intent.putExtra("start_mode", 7);
			intent.putExtra("content", jSONObject.getString(KEY_ARG, ""));
			intent.putExtra(KEY_FOR_RESULT, result);
			return intent;
		}
		
		cmd = jSONObject.getString("namespace", null);
		if (cmd == null) {
			return null;
		}
		
		PathConfig bean = null;
		// "web/" namespaces, e.g. "web/home", go straight to EngineActivity without a database
		// lookup.
		if (cmd.startsWith("web/")) {
			intent = new Intent(context, EngineActivity.class);
			intent.putExtra("start_mode", 0);
			intent.putExtra("content", jSONObject.toString());
			intent.putExtra(KEY_FOR_RESULT, result);
		} else {
			ArrayList<PathConfig> list = PathManager.findPath(context, cmd);
			// Only the first stored PathConfig is used; an empty list leaves the intent null.
			bean = list.size() > 0 ? list.get(0) : null;
			if (bean != null) {
				intent = PathManager.buildIntent(context, bean, result, jSONObject);
			}
		}
		return intent;
	}
}
