/*
 * Caches QR code records in a content-provider table keyed by the pair of action type and action
 * data. deConstruct flattens a QRCodeDTO into columns, storing times as epoch milliseconds and
 * action data Base64-encoded through CodeUtils, and build reverses each step for the row the
 * cursor already points at. update upserts on the encoded pair, and getQrcodeDto looks a record up
 * by building the same selection, so both must encode the action data the same way.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.support.qrcode.CodeUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.qrcode.QRCodeDTO;

import java.sql.Timestamp;

public class QrCodeCache {
	public static final String TABLE_NAME = "table_qrcode";
	private static final String TAG = QrCodeCache.class.getName();

	// 建表
	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_QRID = "qrid";
	public static final String KEY_LOGO_URI = "logoUri";
	public static final String KEY_LOGO_URL = "logoUrl";
	public static final String KEY_DESCRIPTION = "description";
	public static final String KEY_EXPIRE_TIME = "expireTime";
	public static final String KEY_ACTION_TYPE = "actionType";
	public static final String KEY_ACTION_DATA = "actionData";
	public static final String KEY_STATUS = "status";
	public static final String KEY_CREATE_TIME = "createTime";
	public static final String KEY_URL = "url";
	public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
			+ KEY_MAIN_ID + " integer primary key autoincrement, "
			+ KEY_QRID + " text, "
			+ KEY_LOGO_URI + " text, "
			+ KEY_LOGO_URL + " text, "
			+ KEY_DESCRIPTION + " text, "
			+ KEY_EXPIRE_TIME + " bigint, "
			+ KEY_ACTION_TYPE + " text, "
			+ KEY_ACTION_DATA + " text, "
			+ KEY_STATUS + " text, "
			+ KEY_CREATE_TIME + " bigint, "
			+ KEY_URL + " text, "
			+ "login_account" + " bigint, "
			+ "table_version" + " integer);";

	private static final String[] PROJECTION = new String[] {
			KEY_MAIN_ID,
			KEY_QRID,
			KEY_LOGO_URI,
			KEY_LOGO_URL,
			KEY_DESCRIPTION,
			KEY_EXPIRE_TIME,
			KEY_ACTION_TYPE,
			KEY_ACTION_DATA,
			KEY_STATUS,
			KEY_CREATE_TIME,
			KEY_URL
	};
	
	/**
	 * These are positions within PROJECTION; build reads columns by them, so they must follow its
	 * order.
	 */
	private static final int _MAIN_ID = 0;
	private static final int _QRID = _MAIN_ID + 1;
	private static final int _LOGO_URI = _QRID + 1;
	private static final int _LOGO_URL = _LOGO_URI + 1;
	private static final int _DESCRIPTION = _LOGO_URL + 1;
	private static final int _EXPIRE_TIME = _DESCRIPTION + 1;
	private static final int _ACTION_TYPE = _EXPIRE_TIME + 1;
	private static final int _ACTION_DATA = _ACTION_TYPE + 1;
	private static final int _STATUS = _ACTION_DATA + 1;
	private static final int _CREATE_TIME = _STATUS + 1;
	private static final int _URL = _CREATE_TIME + 1;

	/**
	 * Reads the current row without moving the cursor, so the caller must position it first, as
	 * getQrcodeDto does with moveToNext. Action type and status are parsed back from their stored
	 * text with Byte.valueOf, which throws NumberFormatException on NULL or non-numeric text.
	 */
	public static QRCodeDTO build(Cursor cursor) {
		if (cursor == null) {
			return null;
		}

		QRCodeDTO dto = new QRCodeDTO();
		dto.setQrid(cursor.getString(_QRID));
		dto.setLogoUri(cursor.getString(_LOGO_URI));
		dto.setLogoUrl(cursor.getString(_LOGO_URL));
		dto.setDescription(cursor.getString(_DESCRIPTION));


		dto.setExpireTime(new Timestamp(cursor.getLong(_EXPIRE_TIME)));
		dto.setActionType(Byte.valueOf(cursor.getString(_ACTION_TYPE)));
		// The stored text is Base64, so it is decoded here to give back the action data the caller
		// originally passed.
		dto.setActionData(CodeUtils.base64ToString(cursor.getString(_ACTION_DATA)));
		dto.setStatus(Byte.valueOf(cursor.getString(_STATUS)));
		dto.setCreateTime(new Timestamp(cursor.getLong(_CREATE_TIME)));
		dto.setUrl(cursor.getString(_URL));
		return dto;
	}

	public static ContentValues deConstruct(QRCodeDTO dto) {
		if (dto == null) {
			return null;
		}

		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_QRID, dto.getQrid());
		contentValues.put(KEY_LOGO_URI, dto.getLogoUri());
		contentValues.put(KEY_LOGO_URL, dto.getLogoUrl());
		contentValues.put(KEY_DESCRIPTION, dto.getDescription());

		// A null time is left out of the values: an insert then leaves the column NULL, and an
		// update keeps whatever time the row already had.
		if (dto.getExpireTime() != null) {
			contentValues.put(KEY_EXPIRE_TIME, dto.getExpireTime().getTime());
		}

		contentValues.put(KEY_ACTION_TYPE, dto.getActionType());
		contentValues.put(KEY_ACTION_DATA, CodeUtils.stringToBase64(dto.getActionData()));
		contentValues.put(KEY_STATUS, dto.getStatus());

		if (dto.getCreateTime() != null) {
			contentValues.put(KEY_CREATE_TIME, dto.getCreateTime().getTime());
		}

		contentValues.put(KEY_URL, dto.getUrl());
		return contentValues;
	}

	/**
	 * 更新
	 */
	public static void update(Context context, QRCodeDTO dto) {
		// Without an action type there is no key to match on, so nothing is written.
		if (dto == null || dto.getActionType() == null) {
			return;
		}

		ContentResolver resolver = context.getContentResolver();
		ContentValues values = deConstruct(dto);

		// The key compares the action type against its stored text and the action data against its
		// Base64 form, the same form deConstruct writes.
		String selection = KEY_ACTION_TYPE + " = '" +
				dto.getActionType()+ "' AND " + KEY_ACTION_DATA + " = '" +
				CodeUtils.stringToBase64(dto.getActionData()) + "'";

		if (values != null) {

			Cursor cursor = null;
			try {
				cursor = resolver.query(CacheProvider.CacheUri.QRCODE,
						PROJECTION,
						selection, null, null);
				// Rows matching the key are overwritten in place; a new row is inserted only when
				// none exists.
				if (cursor != null && cursor.moveToFirst()) {

					resolver.update(CacheProvider.CacheUri.QRCODE,
							values, selection, null);

				} else {
					resolver.insert(CacheProvider.CacheUri.QRCODE,
							values);
				}
			} finally {
				Utils.close(cursor);
			}
		}
	}

	/**
	 * 获取
	 */
	public static QRCodeDTO getQrcodeDto(Context context, ActionType actionType, String actionData) {
		QRCodeDTO dto = null;
		if (actionType != null) {
			ContentResolver resolver = context.getContentResolver();
			// getCode() must yield the same text that update stored for the DTO's action type, or
			// no row matches and null is returned.
			String selection = KEY_ACTION_TYPE + " = '" +
					actionType.getCode()+ "' AND " + KEY_ACTION_DATA + " = '" +
					CodeUtils.stringToBase64(actionData)  + "'";

			Cursor cursor = null;
			try {
				cursor = resolver.query(CacheProvider.CacheUri.QRCODE,
						PROJECTION,
						selection, null, null);
				// Only the first matching row is read; the method returns null for a null action
				// type or when nothing matches.
				if (cursor != null && cursor.moveToNext()) {
					dto = build(cursor);
				}
			} finally {
				Utils.close(cursor);
			}
		}

		return dto;
	}


}
