/*
 * Caches enterprise details per api key in table_enterprise. Each row stores the whole
 * EnterpriseDetailDTO as JSON, plus a keyword column taken from the enterprise name and a
 * buildingName column taken from the address. updateAll deletes the key's rows and then
 * bulk-inserts rows built by deConstruct. get and searchEnterprise read rows back through
 * generate, which parses only the JSON column.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.expansion.EnterpriseDetailDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseDetailCache {
	private static final String TAG = EnterpriseDetailCache.class.getSimpleName();
	private static final int _API_KEY = 1;
	private static final int _JSON = 2;
	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_API_KEY = "api_key";
	public static final String KEY_JSON = "json";
	public static final String KEY_KEYWORD = "keyword";
	public static final String KEY_BUILDING_NAME = "buildingName";
	
	public static final String TABLE_NAME = "table_enterprise";
	public static final String SQL_CREATE_TABLE =
			"create table if not exists " + TABLE_NAME + " ("
			+ KEY_MAIN_ID + " integer primary key autoincrement, "
			+ KEY_API_KEY + " text, "
			+ KEY_JSON + " text, "
			+ KEY_KEYWORD + " text, "
			+ KEY_BUILDING_NAME + " text, "
			+ "login_account bigint, "
			+ "table_version integer);";
	// column order must match the _API_KEY/_JSON indices
	public static final String[] PROJECTION = new String[] {
		KEY_MAIN_ID,
		KEY_API_KEY,
		KEY_JSON,
		KEY_KEYWORD,
		KEY_BUILDING_NAME
	};
	
	/**
	 * Reads the JSON column as raw bytes, decodes them with the platform default charset and trims
	 * the text before parsing. A null column or malformed JSON leaves a new, empty DTO as the
	 * result.
	 */
	public static EnterpriseDetailDTO generate(final Cursor cursor) {
		Gson gson = GsonHelper.newGson();
		EnterpriseDetailDTO dto = new EnterpriseDetailDTO();
		if (cursor.getBlob(_JSON) != null) {
			try {
				dto = gson.fromJson(new String(cursor.getBlob(_JSON)).trim(),
						new TypeToken<EnterpriseDetailDTO>() {
				}.getType());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}

		return dto;
	}

	/**
	 * dtos must be non-null; an empty list deletes the key's rows and inserts nothing.
	 */
	public static synchronized void updateAll(Context context, String apiKey, List<EnterpriseDetailDTO> dtos) {

		ContentResolver resolver = context.getContentResolver();
		String where = KEY_API_KEY + " = '" + apiKey + "'";
		resolver.delete(URI, where, null);
		ContentValues[] values = new ContentValues[dtos.size()];
		for (int i = 0; i < dtos.size(); i++) {
			values[i] = deConstruct(apiKey, dtos.get(i));
		}
		resolver.bulkInsert(URI, values);
	}
	/**
	 * Only the name and the address get their own columns, and searchEnterprise searches only the
	 * name column; dto must be non-null.
	 */
	public static ContentValues deConstruct(String apiKey,EnterpriseDetailDTO dto){
		ContentValues values = new ContentValues();
		values.put(KEY_API_KEY, apiKey);
		values.put(KEY_JSON, GsonHelper.toJson(dto));
		values.put(KEY_KEYWORD, dto.getEnterpriseName());
		values.put(KEY_BUILDING_NAME, dto.getAddress());
		return values;
	}
	private static final Uri URI = CacheProvider.CacheUri.ENTERPRISE_DETAIL_CACHE;

	/**
	 * Returns every cached DTO of the key in provider order; rows whose JSON is missing or
	 * malformed come back as empty DTOs.
	 */
	public static List<EnterpriseDetailDTO> get(Context context, String apiKey) {
		List<EnterpriseDetailDTO> dtos = new ArrayList<EnterpriseDetailDTO>();

		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		try {
			String selection = KEY_API_KEY + " = '" + apiKey + "'";
			cursor = resolver.query(URI, PROJECTION, selection, null,null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					EnterpriseDetailDTO dto = generate(cursor);
					dtos.add(dto);
				}
			}
		} finally {
			Utils.close(cursor);
		}
		return dtos;
	}
	public static List<EnterpriseDetailDTO> searchEnterprise(final Context context, String apiKey, String criteria) {
		List<EnterpriseDetailDTO> dtos = new ArrayList<EnterpriseDetailDTO>();

		ContentResolver resolver = context.getContentResolver();
		String selection = KEY_API_KEY + " = '" + apiKey + "'";
		// When Utils.isNullString flags the criterion, the query filters by api key alone.
		// Otherwise the keyword must contain the criterion as one substring, with quotes doubled,
		// so "a'b" gives LIKE '%a''b%'.
		if(!Utils.isNullString(criteria))
			selection +=" AND "+ KEY_KEYWORD +" LIKE '%"+criteria.replace("'", "''")+"%'";
		Cursor cursor = null;
		try {
			cursor = resolver.query(URI, PROJECTION, selection, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					EnterpriseDetailDTO dto = generate(cursor);
					dtos.add(dto);
				}
			}
		} finally {
			Utils.close(cursor);
		}

		return dtos;
	}
}
