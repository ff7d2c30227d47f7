/*
 * Caches remind browsing log DTOs as JSON rows grouped by an API key string, with the log id kept
 * in its own column. updateAll writes a key's whole list through the provider's call method, or
 * deletes the key's rows when the list is empty. getBrowsingLogsDTOS reads every row for a key
 * back into DTOs.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.remind.dto.RemindBrowsinglogsDTO;

import java.util.ArrayList;
import java.util.List;

public class RemindBrowsingLogsCache {
	public static final String TABLE_NAME = "table_remind_browsing_logs";
	private static final String TAG = RemindBrowsingLogsCache.class.getSimpleName();

	// 建表
	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_API_KEY = "api_key";
	public static final String KEY_JSON = "json";
	public static final String KEY_LOG_ID = "log_id";
	public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
			+ KEY_MAIN_ID + " integer primary key autoincrement, "
			+ KEY_API_KEY + " text, "
			+ KEY_JSON + " text, "
			+ KEY_LOG_ID + " bigint, "
			+ "login_account" + " bigint, "
			+ "table_version" + " integer);";
	public static final String[] PROJECTION = new String[] {
			KEY_MAIN_ID,
			KEY_API_KEY,
			KEY_JSON,
			KEY_LOG_ID,
	};
	/**
	 * These are positions within PROJECTION; _JSON, at index 2, is the only one read.
	 */
	private static final int _MAIN_ID = 0;
	private static final int _API_KEY = _MAIN_ID + 1;
	private static final int _JSON = _API_KEY + 1;
	private static final int __LOG_ID = _JSON + 1;

	/**
	 * Parses the row the cursor already points at; moving the cursor is left to the caller.
	 */
	public static RemindBrowsinglogsDTO build(Cursor cursor) {
		if (cursor==null) {
			return null;
		}
		return GsonHelper.fromJson(cursor.getString(_JSON), RemindBrowsinglogsDTO.class);
	}

	private static ContentValues toContentValues(String apiKey, RemindBrowsinglogsDTO dto) {
		ContentValues contentValues = new ContentValues();
		// String.valueOf turns a null key into the text null. updateAll and getBrowsingLogsDTOS
		// convert the key the same way, so such rows are still found under it.
		contentValues.put(KEY_API_KEY, String.valueOf(apiKey));
		contentValues.put(KEY_JSON, GsonHelper.toJson(dto));
		contentValues.put(KEY_LOG_ID, dto.getId());
		return  contentValues;
	}
	/**
	 * 替换该key下的全部记录，列表为空时清除
	 */
	public static synchronized void updateAll(Context context, String apiKey, List<RemindBrowsinglogsDTO> list) {
		ContentResolver resolver = context.getContentResolver();
		// sqlEscapeString wraps the key in single quotes and doubles any quote inside it, so a key
		// like a'b becomes 'a''b'.
		String where = KEY_API_KEY + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(apiKey));
		if (list==null || list.size()==0) {
			resolver.delete(CacheUri.REMIND_BROWSING_LOGS, where, null);
			return;
		}

		ContentValues[] valuesArray = new ContentValues[list.size()];
		for (int i = 0; i < list.size(); i++) {
			valuesArray[i] = toContentValues(apiKey, list.get(i));
		}

		Bundle cacheBundle = CacheUtil.toBundle(CacheUri.REMIND_BROWSING_LOGS, where, null, valuesArray);
		resolver.call(CacheUri.REMIND_BROWSING_LOGS, "function_cache", null, cacheBundle);

	}
	/**
	 * 查询列表项
	 *
	 * @param context  上下文
	 * @param apiKey  请求的key
	 * @return list
	 */
	public static synchronized List<RemindBrowsinglogsDTO> getBrowsingLogsDTOS(Context context, String apiKey) {
		ContentResolver resolver = context.getContentResolver();
		List<RemindBrowsinglogsDTO> list = new ArrayList<RemindBrowsinglogsDTO>();



		Cursor cursor = null;

		try {
			String where = KEY_API_KEY + " = ?";
			// Returns an empty list when nothing matches or the cursor is null.
			cursor = resolver.query(CacheUri.REMIND_BROWSING_LOGS, PROJECTION, where, new String[]{String.valueOf(apiKey)}, null);
			if (null != cursor) {
				while (cursor.moveToNext()) {
					list.add(build(cursor));
				}
			}
		} finally {
			Utils.close(cursor);
		}


		return list;
	}


}
