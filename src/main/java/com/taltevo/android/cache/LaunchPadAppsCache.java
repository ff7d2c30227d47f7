/*
 * Stores and reads launchpad app lists in a content-provider table, with rows grouped by a cache
 * key. On the write side, deConstruct turns each AppDTO into one row that also holds the whole DTO
 * as JSON. update then sends those rows, with a where clause on the cache key, through the
 * provider's call method, or deletes that key's rows when the list is empty. On the read side,
 * queries use PROJECTION, and each row becomes a LaunchPadApp through build or an AppDTO through
 * buildAppDTO. update and the three-argument get are static synchronized, so they share the class
 * lock.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.provider.BaseColumns;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

public class LaunchPadAppsCache {
	private static final String TAG = LaunchPadAppsCache.class.getName();

	public static final String TABLE_NAME = "table_launchpad_apps";
	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_CACHE_KEY = "cache_key";
	public static final String KEY_ITEM_ID = "item_id";
	public static final String KEY_APP_ID = "app_id";
	public static final String KEY_NAME = "name";
	public static final String KEY_ICON_URL = "icon_url";
	public static final String KEY_CLIENT_HANDLER_TYPE = "client_handler_type";
	public static final String KEY_MODULE_ID = "module_id";
	public static final String KEY_ROUTER = "router";
	public static final String KEY_JSON = "json";

	/**
	 * These are positions in PROJECTION, not in the table, and each must equal its entry's index
	 * there. For example, _JSON = 9 is the tenth entry, KEY_JSON. Reordering PROJECTION without
	 * changing these breaks build and buildAppDTO.
	 */
	private static final int _MAIN_ID = 0;
	private static final int _CACHE_KEY = 1;
	private static final int _ITEM_ID = 2;
	private static final int _APP_ID = 3;
	private static final int _NAME = 4;
	private static final int _ICON_URL = 5;
	private static final int _CLIENT_HANDLER_TYPE = 6;
	private static final int _MODULE_ID = 7;
	private static final int _ROUTER = 8;
	private static final int _JSON = 9;

	/**
	 * Besides the projected columns, the table has login_account and table_version, which no
	 * method here reads or writes.
	 */
	public static final String SQL_CREATE_TABLE = "create table if not exists "+TABLE_NAME+
			" ("+BaseColumns._ID+" integer primary key autoincrement, "+
			KEY_CACHE_KEY+" text, "+
			KEY_ITEM_ID+" bigint, "+
			KEY_APP_ID+" bigint, "+
			KEY_NAME+" text, "+
			KEY_ICON_URL+" text, "+
			KEY_CLIENT_HANDLER_TYPE+" int, "+
			KEY_MODULE_ID+" bigint, "+
			KEY_ROUTER+" text, "+

			KEY_JSON+" text, "+
			"login_account bigint, "+
			"table_version integer"+
			");";
	
	public static final String[] PROJECTION = new String[]{
		BaseColumns._ID, 
		KEY_CACHE_KEY, 
		KEY_ITEM_ID, 
		KEY_APP_ID, 
		KEY_NAME, 
		KEY_ICON_URL, 
		KEY_CLIENT_HANDLER_TYPE, 
		KEY_MODULE_ID, 
		KEY_ROUTER, 
		KEY_JSON, 
	};
	
	/**
	 * A null cursor yields an empty LaunchPadApp rather than null. Otherwise the cursor must
	 * already sit on a row. The handler type is narrowed to a byte, so a stored 300 reads back as
	 * 44.
	 */
	public static LaunchPadApp build(Cursor cursor) {
		LaunchPadApp app = new LaunchPadApp();
		if (cursor == null) {
			return app;
		}

		app.setItemId(cursor.getLong(_ITEM_ID));
		app.setAppId(cursor.getLong(_APP_ID));
		app.setName(cursor.getString(_NAME));
		app.setIconUrl(cursor.getString(_ICON_URL));
		app.setClientHandlerType(((byte) cursor.getInt(_CLIENT_HANDLER_TYPE)));
		app.setModuleId(cursor.getLong(_MODULE_ID));
		app.setRouter(cursor.getString(_ROUTER));

		app.setAppDTO(buildAppDTO(cursor));

		return app;
	}

	/**
	 * Rebuilds the full DTO from the JSON column. Any exception is caught and yields null,
	 * including one from a null cursor or unparsable JSON. Lists built from this method can
	 * therefore hold null entries.
	 */
	public static AppDTO buildAppDTO(Cursor cursor) {
		AppDTO app;
		try {
			app = GsonHelper.fromJson(cursor.getString(_JSON), AppDTO.class);
		} catch (Exception e) {
			app = null;
			e.printStackTrace();
		}
		return app;
	}
	
	
	/**
	 * Returns null for a null or empty list. Otherwise it returns one ContentValues per DTO, in
	 * list order. Null item, app, handler-type and module ids are left out of the row rather than
	 * put as null.
	 */
	public static ContentValues[] deConstruct(String cacheKey, List<AppDTO> response) {
		if (null == response || response.size() == 0) {
			return null;
		}
		
		int i = 0;
		ContentValues[] values = new ContentValues[response.size()];
		for (AppDTO appDTO: response) {
			ContentValues m = new ContentValues();
			
			if (appDTO.getItemId() != null)
			m.put(LaunchPadAppsCache.KEY_ITEM_ID, appDTO.getItemId());

			if (appDTO.getAppId() != null)
				m.put(LaunchPadAppsCache.KEY_APP_ID, appDTO.getAppId());

			m.put(LaunchPadAppsCache.KEY_CACHE_KEY, cacheKey);
			m.put(LaunchPadAppsCache.KEY_NAME, appDTO.getName());
			m.put(LaunchPadAppsCache.KEY_ICON_URL, appDTO.getIconUrl());

			if (appDTO.getClientHandlerType() != null)
				m.put(LaunchPadAppsCache.KEY_CLIENT_HANDLER_TYPE, appDTO.getClientHandlerType());

			if (appDTO.getModuleId() != null)
				m.put(LaunchPadAppsCache.KEY_MODULE_ID, appDTO.getModuleId());

			m.put(LaunchPadAppsCache.KEY_ROUTER, appDTO.getRouter());

			// save json
			m.put(LaunchPadAppsCache.KEY_JSON, GsonHelper.toJson(appDTO));

			values[i] = m;
			i++;
		}
		
		return values;
	}

	/**
	 * A null context returns without doing anything. A null or empty list deletes the key's rows.
	 * Otherwise the where clause and the rows travel together in a Bundle to the provider's
	 * function_cache call.
	 */
	public static synchronized void update(Context context, String cacheKey, List<AppDTO> response) {
		if (null == context)
			return;

		ContentResolver resolver = context.getContentResolver();
		// The key is escaped into the where clause because no argument array is passed. A null
		// cacheKey becomes the text 'null', which matches the String.valueOf used by the readers.
		String where = KEY_CACHE_KEY + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(cacheKey));
		if (response == null || response.size() == 0) {
			resolver.delete(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, where, null);
		} else {
			ContentValues[] values = deConstruct(cacheKey, response);
			Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, where, null, values);
			resolver.call(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, "function_cache", null, bundle);
		}
	}
	
	public static List<LaunchPadApp> get(Context context, String cacheKey) {
        return get(context, cacheKey, false);
	}

	/**
	 * No sort order is passed, so rows come back in the provider's default order. The result is an
	 * empty list when nothing matches; only a null context gives null.
	 */
	public static synchronized List<LaunchPadApp> get(Context context, String cacheKey, boolean excludeAlbum) {
		if (null == context)
			return null;
		
		ContentResolver resolver = context.getContentResolver();
		String where = KEY_CACHE_KEY + " = ?";
		// In SQL a NULL module_id makes this comparison unknown. So rows stored without a module
		// id are dropped as well, not only those with -10000.
		if (excludeAlbum) {
			where += " AND " + KEY_MODULE_ID + " <> -10000";
		}
		String[] whereArgs = new String[]{String.valueOf(cacheKey)};
		
		Cursor cursor = null;
		List<LaunchPadApp> list = new ArrayList<LaunchPadApp>();
		
		// The cursor is closed in finally even if build throws partway through the rows.
		try {
			cursor = resolver.query(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, PROJECTION, where, whereArgs, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						list.add(build(cursor));
					} while (cursor.moveToNext());
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		return list;
	}

	/**
	 * Runs the same query as get, but each row becomes the DTO parsed from its JSON column. A null
	 * context gives an empty list, not null.
	 */
	public static List<AppDTO> getAppList(Context context, String cacheKey, boolean excludeAlbum) {
		List<AppDTO> appDTOs = new ArrayList<AppDTO>();
		if (null == context)
			return appDTOs;

		ContentResolver resolver = context.getContentResolver();
		String where = KEY_CACHE_KEY + " = ?";
		if (excludeAlbum) {
			where += " AND " + KEY_MODULE_ID + " <> -10000";
		}
		String[] whereArgs = new String[]{String.valueOf(cacheKey)};

		Cursor cursor = null;

		try {
			cursor = resolver.query(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, PROJECTION, where, whereArgs, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						appDTOs.add(buildAppDTO(cursor));
					} while (cursor.moveToNext());
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return appDTOs;
	}

	/**
	 * Reads every row regardless of cache key and builds full app objects. It then keeps only the
	 * non-null icon URLs, and duplicates across keys are kept.
	 */
	public static List<String> getAllIcon(Context context) {
		if (null == context)
			return null;

		ContentResolver resolver = context.getContentResolver();
		String where = null;

		Cursor cursor = null;
		List<LaunchPadApp> list = new ArrayList<LaunchPadApp>();

		try {
			cursor = resolver.query(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, PROJECTION, where, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						list.add(build(cursor));
					} while (cursor.moveToNext());
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}

		List<String> files = new ArrayList<String>();
		for (LaunchPadApp app : list) {
			if (app != null && app.getIconUrl() != null) {
				files.add(app.getIconUrl());
			}
		}

		return files;
	}
}
