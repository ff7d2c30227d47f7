/*
 * Caches flow cases per api key in table_flow_cases_cache, each row holding a FlowCaseDTO
 * serialized to JSON plus its id in its own column. updateAll turns the list into rows with
 * toContentValues and passes them, together with the key's where clause, to the provider's
 * function_cache method. When the list is empty it deletes the key's rows instead. getAllByApiKey
 * parses the rows back through build.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseDTO;

import java.util.ArrayList;
import java.util.List;

public class FlowCasesCache {
	
	private static final String TAG = FlowCasesCache.class.getName();
	
	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_API_KEY = "api_key";
	public static final String KEY_FLOW_CASE_ID = "flow_case_id";
	public static final String KEY_JSON = "json";
	
	public static final String TABLE_NAME = "table_flow_cases_cache";
	public static final String CREATE_TABLE = 
			"create table if not exists " + TABLE_NAME + " "
			+ "(_id integer primary key autoincrement, "
			+ KEY_API_KEY + " text, "
			+ KEY_FLOW_CASE_ID + " bigint, "
			+ KEY_JSON + " text, "
			+ "login_account bigint, "
			+ "table_version integer); ";
	
	/**
	 * Positions in PROJECTION that build and getFlowCaseId read by, so they must follow its order.
	 */
	private static final int _MAIN_ID = 0;
	private static final int _API_KEY = 1;
	private static final int _FLOW_CASE_ID = 2;
	private static final int _JSON = 3;
	
	public static final String[] PROJECTION = new String[] {
		KEY_MAIN_ID,
		KEY_API_KEY,
		KEY_FLOW_CASE_ID,
		KEY_JSON,
	};
	
	/**
	 * Reads only the id column, so the id is available without parsing JSON; a null cursor gives
	 * 0.
	 */
	public static long getFlowCaseId(Cursor cursor) {
		if (cursor == null)
			return 0;
		return cursor.getLong(_FLOW_CASE_ID);
	}
	
	/**
	 * The DTO is rebuilt only from the JSON column, without consulting flow_case_id; a null cursor
	 * gives null.
	 */
	public static FlowCaseDTO build(Cursor cursor) {
		if (cursor == null)
			return null;
        return GsonHelper.fromJson(cursor.getString(_JSON), FlowCaseDTO.class);
	}
	
	public static ContentValues toContentValues(FlowCaseDTO dto, String apiKey) {
		ContentValues values = new ContentValues();
		values.put(KEY_API_KEY, apiKey);
		values.put(KEY_FLOW_CASE_ID, dto.getId());
		values.put(KEY_JSON, GsonHelper.toJson(dto));
		return values;
	}
	
	/**
	 * Shares the class lock with getAllByApiKey, so a read waits until an update's delete or
	 * provider call returns. A null or empty list deletes the key's rows directly instead of
	 * calling the provider.
	 */
	public static synchronized void updateAll(Context context, String apiKey, List<FlowCaseDTO> flowCases) {
        ContentResolver contentResolver = context.getContentResolver();
		if (flowCases == null || flowCases.size() == 0) {
			contentResolver.delete(CacheProvider.CacheUri.FLOWCASE_CACHE, KEY_API_KEY + " = '" + apiKey + "'", null);
			return;
		}

		ContentValues[] values = new ContentValues[flowCases.size()];
		for (int i = 0; i < flowCases.size(); i++) {
			values[i] = toContentValues(flowCases.get(i), apiKey);
		}
		
		Uri uri = CacheProvider.CacheUri.FLOWCASE_CACHE;
		String where = KEY_API_KEY + " = '" + apiKey + "'";
		Bundle bundle = CacheUtil.toBundle(uri, where, null, values);
		
		contentResolver.call(uri, "function_cache", null, bundle);
	}
	
	public static synchronized List<FlowCaseDTO> getAllByApiKey(Context context, String apiKey) {
        ContentResolver contentResolver = context.getContentResolver();
		List<FlowCaseDTO> FlowCases = new ArrayList<FlowCaseDTO>();
		Cursor cursor = null;
		try {
			String where = KEY_API_KEY + " = '" + apiKey + "'";
			cursor = contentResolver.query(CacheProvider.CacheUri.FLOWCASE_CACHE, PROJECTION, where, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					FlowCases.add(FlowCasesCache.build(cursor));
				}
			}
		}	
		finally {
			Utils.close(cursor);
		}
		return FlowCases;
	}
	
}
