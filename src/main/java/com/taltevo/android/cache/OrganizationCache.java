/*
 * Caches organization records in a content-provider table, one row per organization id, with the
 * whole DTO kept as JSON beside flat columns used for matching. Writes go through toContentValues.
 * update upserts a node and then each of its children recursively, while updateAll hands a batch
 * and a subtree selection to the provider's call method. Reads filter on the flat columns but
 * rebuild DTOs only from the JSON column. Every public method is static synchronized on the class,
 * so calls from different threads run one at a time.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

public class OrganizationCache {
	public static final String TABLE_NAME = "table_organization";
	private static final String TAG = "OrganizationCache";

	// 建表
	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_ORGANIZATION_ID = "_organization_id";
	public static final String KEY_ORGANIZATION_NAME = "_organization_name";
	public static final String KEY_PARENT_ID = "_parent_id";
	public static final String KEY_PARENT_NAME = "_parent_name";
	public static final String KEY_PATH = "_path";
	public static final String KEY_LEVEL = "_level";
	public static final String KEY_ORGANIZATION_TYPE = "_organization_type";
	public static final String KEY_DESCRIPTION = "_description";
	public static final String KEY_JSON = "_json";
	/**
	 * The login_account and table_version columns are created here, but this class never writes
	 * them and leaves them out of PROJECTION.
	 */
	public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
			+ KEY_MAIN_ID + " integer primary key autoincrement, "
			+ KEY_ORGANIZATION_ID + " bigint, "
			+ KEY_ORGANIZATION_NAME + " text, "
			+ KEY_PARENT_ID + " bigint, "
			+ KEY_PARENT_NAME + " text, "
			+ KEY_PATH + " text, "
			+ KEY_LEVEL + " int, "
			+ KEY_ORGANIZATION_TYPE + " text, "
			+ KEY_DESCRIPTION + " text, "
			+ KEY_JSON + " text, "
			+ "login_account" + " bigint, " 
			+ "table_version" +  " integer); ";
	private static final Uri URI = CacheUri.ORGANIZATION_CACHE;


	/**
	 * This order fixes the column indexes below; reordering or inserting an entry means shifting
	 * the underscore constants, or getString(_JSON) reads the wrong column.
	 */
	private static final String[] PROJECTION = new String[] {
			KEY_MAIN_ID,
			KEY_ORGANIZATION_ID,
			KEY_ORGANIZATION_NAME,
			KEY_PARENT_ID,
			KEY_PARENT_NAME,
			KEY_PATH,
			KEY_LEVEL,
			KEY_ORGANIZATION_TYPE,
			KEY_DESCRIPTION,
			KEY_JSON
	};

	/**
	 * These are indexes into PROJECTION counted from 0, so _JSON is 9, the tenth entry.
	 */
	private static final int _MAIN_ID = 0;
	private static final int _ORGANIZATION_ID = _MAIN_ID + 1;
	private static final int _ORGANIZATION_NAME = _ORGANIZATION_ID + 1;
	private static final int _PARENT_ID = _ORGANIZATION_NAME + 1;
	private static final int _PARENT_NAME = _PARENT_ID + 1;
	private static final int _PATH = _PARENT_NAME + 1;
	private static final int _LEVEL = _PATH + 1;
	private static final int _ORGANIZATION_TYPE = _LEVEL + 1;
	private static final int _DESCRIPTION = _ORGANIZATION_TYPE + 1;
	private static final int _JSON = _DESCRIPTION + 1;

	/**
	 * A null id or parent id is stored as 0, so those bigint columns never hold NULL from here,
	 * while the other flat fields are copied as they are and may be null. KEY_JSON receives the
	 * serialized DTO, which is what the read methods parse.
	 */
	private static ContentValues toContentValues(OrganizationDTO dto) {
		ContentValues values = new ContentValues();
		values.put(KEY_ORGANIZATION_ID, dto.getId() == null ? 0 : dto.getId());
		values.put(KEY_ORGANIZATION_NAME, dto.getName());
		values.put(KEY_PARENT_ID, dto.getParentId()==null ? 0 : dto.getParentId());
		values.put(KEY_PARENT_NAME, dto.getParentName() ) ;
		values.put(KEY_PATH, dto.getPath() ) ;
		values.put(KEY_LEVEL, dto.getLevel());
		values.put(KEY_ORGANIZATION_TYPE, dto.getOrganizationType());
		values.put(KEY_DESCRIPTION, dto.getDescription());
		values.put(KEY_JSON, GsonHelper.toJson(dto));
		return  values;
	}

	/**
	 * Walks every row and keeps only the last parsed DTO, returning null for a null cursor or no
	 * rows; when update has kept one row per id, that single row is the result.
	 */
	private static OrganizationDTO buildOrganization(Cursor cursor) {
		OrganizationDTO dto = null;
		if (null != cursor) {
			while (cursor.moveToNext()) {
				String json = cursor.getString(_JSON);
				dto = GsonHelper.fromJson(json, OrganizationDTO.class);
			}
		}
		return dto;
	}

	/**
	 * Returns an empty list rather than null when the cursor is null or empty, and adds rows in
	 * cursor order.
	 */
	private static List<OrganizationDTO> buildOrganizationList(Cursor cursor) {
		List<OrganizationDTO> list = new ArrayList<>();
		if (null != cursor) {
			while (cursor.moveToNext()) {
				String json = cursor.getString(_JSON);
				list.add(GsonHelper.fromJson(json, OrganizationDTO.class));
			}
		}

		return list;
	}

	/**
	 * 更新
	 */
	public synchronized static void update(Context context, OrganizationDTO dto) {
		// A null DTO is ignored, which also skips null entries met in a children list during
		// recursion.
		if (dto == null) {
			return;
		}

		ContentValues values = toContentValues(dto);

		ContentResolver resolver = context.getContentResolver();

		String where = KEY_ORGANIZATION_ID + " = '" + dto.getId() + "'";


		Cursor cursor = null;
		try {
			// If a row for this organization id already exists it is overwritten, and otherwise a
			// new row is inserted; this is what keeps one row per id.
			cursor = resolver.query(URI, PROJECTION, where, null, null);
			if (cursor != null && cursor.moveToNext()) {
				resolver.update(URI, values, where, null);
			}else {
				resolver.insert(URI, values);
			}
		} finally {
			Utils.close(cursor);
		}

		// Children are saved after their parent, depth first. The recursive call re-enters the
		// class lock its own thread already holds, which Java monitors allow, so it does not
		// block.
		List<OrganizationDTO> list = dto.getChildrens();
		if (list != null) {
			for(OrganizationDTO dto1 : list) {
				update(context, dto1);
			}
		}
	}
	

	/**
	 * 根据ID删除记录
	 * 
	 * @param context 上下文
	 * @param id 组织ID
	 * @return 删除的记录数
	 */
	public static synchronized int delete(Context context, Long id) {
		ContentResolver resolver = context.getContentResolver();
		String where = KEY_ORGANIZATION_ID + " = '" + id + "'";

		return resolver.delete(URI, where, null);
	}

	/**
	 * 删除某节点下所有机构
	 */
	public static synchronized int deleteAll(Context context, Long id) {
		ContentResolver resolver = context.getContentResolver();

		// Removes the node and every row whose path contains "/id/", e.g. id 5 matches "/5/8"
		// and "/1/5/8" but not "/15/8".
		String where = KEY_PATH + " LIKE  '%/" + id + "/%' " + " OR " + KEY_ORGANIZATION_ID + " = '" + id + "'";

		return resolver.delete(URI, where, null);	
	}
	


	/**
	 * 根据ID查找组织
	 */
	public synchronized static OrganizationDTO query(Context context, Long id) {
		ContentResolver resolver = context.getContentResolver();
		String where = KEY_ORGANIZATION_ID + " = '" + id + "'";
		Cursor cursor = resolver.query(URI, PROJECTION,
				where, null, null);

		try {
			return buildOrganization(cursor);
		} finally {
			Utils.close(cursor);
		}
	}



	/**
	 * 查找所有子节点信息
	 */
	public synchronized static List<OrganizationDTO> queryChildrens(Context context, Long id, long defaultOrgId) {
		ContentResolver resolver = context.getContentResolver();
		String where = "";
		// id must not be null, because comparing it with 0 unboxes it. An id of 0 selects the
		// defaultOrgId row itself rather than its children: queryChildrens(ctx, 0L, 7) returns
		// organization 7, while queryChildrens(ctx, 7L, 0) returns the rows whose parent id is 7.
		if (id == 0) {

			where = KEY_ORGANIZATION_ID + " = " + defaultOrgId;
		} else {
			where = KEY_PARENT_ID + " = " + id;
		}

		Cursor cursor = resolver.query(URI, PROJECTION,
				where, null, null);

		try {
			return buildOrganizationList(cursor);
		} finally {
			Utils.close(cursor);
		}
	}
	


	/**
	 * 更新某节点下所有数据
	 */
	public synchronized static void updateAll(Context context, Long id, List<OrganizationDTO> list) {

		if (id == null) {
			return;
		}

		ContentResolver resolver = context.getContentResolver();
		// Once id is set, list must be non-null, since its size is read immediately.
		ContentValues[] valuesArray = new ContentValues[list.size()];
		for (int i = 0; i < list.size(); i++ ) {
			valuesArray[i] = toContentValues(list.get(i));
		}

		// As in deleteAll, the leading % matches the id anywhere in the path, so all descendants
		// at any depth are selected along with the node.
		String selection = KEY_PATH + " LIKE  '%/" + id + "/%' " + " OR " + KEY_ORGANIZATION_ID + " = '" + id + "'";
		// The selection and the rows travel together in one bundle to the provider's
		// function_cache call; the provider decides what happens to rows matching the selection.
		Bundle cacheBundle = CacheUtil.toBundle(CacheUri.ORGANIZATION_CACHE, selection, null, valuesArray);
		resolver.call(CacheUri.ORGANIZATION_CACHE, "function_cache", null, cacheBundle);
	}

}
