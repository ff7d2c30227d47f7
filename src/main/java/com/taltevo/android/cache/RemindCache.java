/*
 * Caches RemindDTO objects as JSON rows under an API key, with the remind id and remind identifier
 * copied into columns so single items can be found. updateAll replaces a key's whole list and
 * incrementUpdate appends to it. The item methods match rows on id, identifier or both, building
 * the condition the same way each time: the id goes into the SQL as a number and the identifier as
 * a bound argument. Every public method is static synchronized on the class.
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
import com.taltevo.rest.remind.RemindDTO;

import java.util.ArrayList;
import java.util.List;

public class RemindCache {
	public static final String TABLE_NAME = "table_remind";
	private static final String TAG = RemindCache.class.getSimpleName();

	// 建表
	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_API_KEY = "api_key";
	public static final String KEY_JSON = "json";
	public static final String KEY_REMIND_ID = "remind_id";
	public static final String KEY_REMIND_IDENTIFIER = "remind_identifier";
	public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
			+ KEY_MAIN_ID + " integer primary key autoincrement, "
			+ KEY_API_KEY + " text, "
			+ KEY_JSON + " text, "
			+ KEY_REMIND_ID + " bigint, "
			+ KEY_REMIND_IDENTIFIER + " text, "
			+ "login_account" + " bigint, "
			+ "table_version" + " integer);";
	public static final String[] PROJECTION = new String[] {
			KEY_MAIN_ID,
			KEY_API_KEY,
			KEY_JSON,
			KEY_REMIND_ID,
			KEY_REMIND_IDENTIFIER
	};
	private static final int _MAIN_ID = 0;
	private static final int _API_KEY = _MAIN_ID + 1;
	private static final int _JSON = _API_KEY + 1;
	private static final int _REMIND_ID = _JSON + 1;
	private static final int _REMIND_IDENTIFIER = _REMIND_ID + 1;
	/**
	 * Parses the JSON of the row the cursor is on, without moving the cursor.
	 */
	public static RemindDTO build(Cursor cursor) {
		if (cursor == null) {
			return null;
		}
		return GsonHelper.fromJson(cursor.getString(_JSON), RemindDTO.class);
	}

	/**
	 * Only the key comes from the caller; the id and identifier are read from the same DTO that is
	 * serialized, so the flat columns match the stored JSON.
	 */
	private static ContentValues toContentValues(String apiKey, RemindDTO dto) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_API_KEY, apiKey);
		contentValues.put(KEY_JSON, GsonHelper.toJson(dto));
		contentValues.put(KEY_REMIND_ID, dto.getId());
		contentValues.put(KEY_REMIND_IDENTIFIER, dto.getRemindIdentifier());
		return  contentValues;
	}


	public static synchronized void updateAll(Context context, String apiKey, List<RemindDTO> list) {
		ContentResolver resolver = context.getContentResolver();
		// The escaped key is quoted, so a key like a'b becomes 'a''b'. An empty or null list
		// deletes the key's rows without a provider call.
		String where = KEY_API_KEY + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(apiKey));
		if (list==null || list.size()==0) {
			resolver.delete(CacheUri.REMIND_CACHE, where, null);
			return;
		}

		ContentValues[] valuesArray = new ContentValues[list.size()];
		for (int i = 0; i < list.size(); i++) {
			valuesArray[i] = toContentValues(apiKey, list.get(i));
		}

		Bundle cacheBundle = CacheUtil.toBundle(CacheUri.REMIND_CACHE, where, null, valuesArray);
		resolver.call(CacheUri.REMIND_CACHE, "function_cache", null, cacheBundle);

	}

	/**
	 * Appends every DTO as a new row without looking for existing ones, so a reminder already
	 * cached under this key gains another row; an empty or null list does nothing.
	 */
	public static synchronized void incrementUpdate(Context context, String apiKey, List<RemindDTO> list) {
		if (list==null || list.size()==0) {
			return;
		}
		ContentResolver resolver = context.getContentResolver();
		ContentValues[] valuesArray = new ContentValues[list.size()];
		for (int i = 0; i < list.size(); i++) {
			valuesArray[i] = toContentValues(apiKey, list.get(i));
		}

		resolver.bulkInsert(CacheUri.REMIND_CACHE, valuesArray);


	}


	public static synchronized List<RemindDTO> getRemindList(Context context, String apiKey) {
		ContentResolver resolver = context.getContentResolver();
		List<RemindDTO> list = new ArrayList<RemindDTO>();



		Cursor cursor = null;

		try {
			String where = KEY_API_KEY + " = ?";
			cursor = resolver.query(CacheUri.REMIND_CACHE, PROJECTION, where, new String[]{String.valueOf(apiKey)}, null);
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

	public static synchronized RemindDTO getByRemindId(Context context, Long remindId, String remindIdentifier) {
		if (context == null) {
			return null;
		}

		RemindDTO remindDTO = null;
		StringBuilder where = new StringBuilder();
		String[] whereArgs = null;

		// The condition uses whichever of the two values is present. Id 12 with identifier x gives
		// remind_id = 12 AND remind_identifier = ? with argument x, and id alone drops the AND
		// part. With neither, the condition stays empty, no query runs and null is returned.
		if (remindId != null) {
			where.append(RemindCache.KEY_REMIND_ID);
			where.append(" = ");
			where.append(remindId);
		}

		if (!Utils.isNullString(remindIdentifier)) {
			if (where.length() != 0) {
				where.append(" AND ");
			}

			where.append(RemindCache.KEY_REMIND_IDENTIFIER);
			where.append(" = ?");
			whereArgs = new String[]{remindIdentifier};
		}


		if (where.length() != 0) {
			ContentResolver resolver = context.getContentResolver();
			Cursor cursor = null;
			try {
				cursor = resolver.query(CacheUri.REMIND_CACHE, PROJECTION, where.toString(), whereArgs, null);
				// Rows under any API key can match; only the first one is parsed.
				if (cursor != null && cursor.moveToFirst()) {
					String json = cursor.getString(_JSON);
					remindDTO = GsonHelper.fromJson(json, RemindDTO.class);
				}
			} finally {
				Utils.close(cursor);
			}
		}


		return remindDTO;
	}

	/**
	 * 更新
	 */
	public static synchronized void updateItem(Context context, String apiKey, RemindDTO dto) {
		if (Utils.isNullString(apiKey) || dto == null) {
			return;
		}

		Long id = dto.getId();
		String identifier = dto.getRemindIdentifier();
		StringBuilder where = new StringBuilder();
		List<String> whereArgs = new ArrayList<String>();

		if (id != null) {
			where.append(RemindCache.KEY_REMIND_ID);
			where.append(" = ");
			where.append(id);
		}

		if (!Utils.isNullString(identifier)) {
			if (where.length() != 0) {
				where.append(" AND ");
			}
			where.append(RemindCache.KEY_REMIND_IDENTIFIER);
			where.append(" = ?");
			whereArgs.add(identifier);
		}
		if (where.length() != 0) {
			ContentResolver resolver = context.getContentResolver();
			Cursor cursor = null;
			try {
				// This first query only collects the API key of each matching row, across all
				// keys.
				cursor = resolver.query(CacheUri.REMIND_CACHE, new String[]{KEY_API_KEY}, where.toString(),
						whereArgs.toArray(new String[0]), null);
				if (cursor != null && cursor.getCount() > 0) {
					// Each matching row is rewritten with the new DTO but keeps its own API key,
					// because the condition is narrowed by that key and its value is appended to a
					// copy of the arguments, in placeholder order. The apiKey parameter is used
					// only when no row matches and a new row is inserted.
					while (cursor.moveToNext()) {
						String apikey = cursor.getString(0);
						ContentValues values = toContentValues(apikey, dto);
						String whereAnd = where.toString() + " AND " + KEY_API_KEY + " = ?";
						List<String> whereAndArgs = new ArrayList<String>(whereArgs);
						whereAndArgs.add(String.valueOf(apikey));
						resolver.update(CacheUri.REMIND_CACHE, values, whereAnd,
								whereAndArgs.toArray(new String[0]));
					}
				} else {
					ContentValues values = toContentValues(apiKey, dto);
					resolver.insert(CacheUri.REMIND_CACHE, values);
				}
			} finally {
				Utils.close(cursor);
			}
		}
	}


	/**
	 * Deletes matching rows under every API key; with neither an id nor an identifier, no delete
	 * is made.
	 */
	public static synchronized void deleteItemById(Context context, Long remindId, String identifier) {
		StringBuilder where = new StringBuilder();
		String[] whereArgs = null;

		if (remindId != null) {
			where.append(RemindCache.KEY_REMIND_ID);
			where.append(" = ");
			where.append(remindId);
		}

		if (!Utils.isNullString(identifier)) {
			if (where.length() != 0) {
				where.append(" AND ");
			}
			where.append(RemindCache.KEY_REMIND_IDENTIFIER);
			where.append(" = ?");
			whereArgs = new String[]{identifier};
		}

		if (where.length() != 0) {
			context.getContentResolver().delete(CacheUri.REMIND_CACHE,
					where.toString(), whereArgs);
		}

	}

	/**
	 * 删除
	 */
	public static synchronized void deleteByApiKey(Context context, String apiKey, RemindDTO dto) {
		if (Utils.isNullString(apiKey) || dto == null) {
			return;
		}

		Long id = dto.getId();
		String identifier = dto.getRemindIdentifier();
		StringBuilder where = new StringBuilder();

		if (id != null) {
			where.append(KEY_REMIND_ID);
			where.append(" = ");
			where.append(id);
		}

		// The API key is added first because its placeholder comes first in the final selection;
		// the identifier, if present, follows to fill the second placeholder.
		List<String> selectionArgs = new ArrayList<String>();
		selectionArgs.add(apiKey);

		if (!Utils.isNullString(identifier)) {
			if (where.length() != 0) {
				where.append(" AND ");
			}
			where.append(KEY_REMIND_IDENTIFIER);
			where.append(" = ?");
			selectionArgs.add(identifier);
		}

		// With neither an id nor an identifier nothing is deleted, rather than every row of the
		// key.
		if (where.length() != 0) {
			ContentResolver resolver = context.getContentResolver();
			String selection = KEY_API_KEY + " = ? AND "
					+ where.toString();
			resolver.delete(CacheUri.REMIND_CACHE, selection, selectionArgs.toArray(new String[0]));
		}
	}
}
