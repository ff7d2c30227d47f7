/*
 * Caches contacts in table_contact behind a content provider, one set of rows per api_key string.
 * updateContactData turns each Contact into a row with toContentValues. It then either deletes the
 * key's rows, when the list is empty, or hands the rows to the provider's function_cache call.
 * Every read queries with PROJECTION and rebuilds rows through build, whose fixed column indices
 * depend on that projection's order. getDataMap groups and sorts the rows by section, while
 * searchContact does a fuzzy LIKE match whose columns depend on the current scene type.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.ui.user.SceneType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactCache {
	
	private static final String TAG = ContactCache.class.getName();
	
	/** 通用字段 **/
	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_ID = "id";
	public static final String KEY_USER_ID = "user_id";
	public static final String KEY_DETAIL_ID = "detail_id";
	public static final String KEY_API_KEY = "api_key";
	public static final String KEY_SECTION = "section";
	public static final String KEY_ORDER_KEY = "order_key";
	public static final String KEY_AVATAR = "avatar";
	public static final String KEY_DISPLAY_NAME = "display_name";
	public static final String KEY_SUBNAME = "subname";
	public static final String KEY_DESCRIPTION = "description";
	public static final String KEY_PHONE = "phone";
	public static final String KEY_JOB_POSITION = "job_position";
	/**
	 * Stored as an integer; toContentValues writes 0 when the contact has no flag, and build
	 * narrows the int it reads back to a byte.
	 */
	public static final String KEY_VISIABLE_FLAG = "visiable_flag";
	public static final String KEY_CONTACT_JSON = "contact_json";
	
	public static final String TABLE_NAME = "table_contact";
	/**
	 * _id comes from SQLite autoincrement; the login_account and table_version columns are never
	 * written or read by this class.
	 */
	public static final String SQL_CREATE_TABLE = 
			"CREATE TABLE IF NOT EXISTS " + TABLE_NAME
			+ "("
			+ KEY_MAIN_ID + " integer primary key autoincrement, "
			+ KEY_ID + " bigint, "
			+ KEY_USER_ID + " bigint, "
			+ KEY_DETAIL_ID + " bigint, "
			+ KEY_API_KEY + " text, "
			+ KEY_SECTION + " text, "
			+ KEY_ORDER_KEY + " text, "
			+ KEY_AVATAR + " text, "
			+ KEY_DISPLAY_NAME + " text, "
			+ KEY_SUBNAME + " text, "
			+ KEY_DESCRIPTION + " text, "
			+ KEY_PHONE + " text, "
			+ KEY_JOB_POSITION + " text, "
			+ KEY_VISIABLE_FLAG + " integer, "
			+ KEY_CONTACT_JSON + " text, "
			+ "login_account bigint, "
			+ "table_version integer); "
			;
	
	/**
	 * Positions in PROJECTION that build reads by; each must equal its key's place there, so
	 * adding or reordering a projected column means renumbering these.
	 */
	private static final int _MAIN_ID = 0;
	private static final int _ID = 1;
	private static final int _USER_ID = 2;
	private static final int _DETAIL_ID = 3;
	private static final int _API_KEY = 4;
	private static final int _SECTION = 5;
	private static final int _ORDER_KEY = 6;
	private static final int _AVATAR = 7;
	private static final int _DISPLAY_NAME = 8;
	private static final int _SUBNAME = 9;
	private static final int _DESCRIPTION = 10;
	private static final int _PHONE = 11;
	private static final int _JOB_POSITION = 12;
	private static final int _VISIABLE_FLAG = 13;
	private static final int _CONTACT_JSON = 14;
	
	private static final String[] PROJECTION = new String[]{
			KEY_MAIN_ID,
			KEY_ID,
			KEY_USER_ID,
			KEY_DETAIL_ID,
			KEY_API_KEY,
			KEY_SECTION,
			KEY_ORDER_KEY,
			KEY_AVATAR,
			KEY_DISPLAY_NAME,
			KEY_SUBNAME,
			KEY_DESCRIPTION,
			KEY_PHONE,
			KEY_JOB_POSITION,
			KEY_VISIABLE_FLAG,
			KEY_CONTACT_JSON
	};
	
	/**
	 * Builds one row for the given api key and leaves _id out so the database assigns it; a null
	 * contact gives null.
	 */
	private static ContentValues toContentValues(String apiKey, Contact contact) {
		if (contact == null)
			return null;
		ContentValues values = new ContentValues();
		values.put(KEY_ID, contact.getId());
		values.put(KEY_USER_ID, contact.getUserId());
		values.put(KEY_DETAIL_ID, contact.getDetailId());
		values.put(KEY_API_KEY, apiKey);
		values.put(KEY_SECTION, contact.getSection());
		// The order key is stored as the contact gives it, so searches on order_key match that
		// text.
		values.put(KEY_ORDER_KEY, contact.getOrderKey());
		values.put(KEY_AVATAR, contact.getAvatar());
		values.put(KEY_DISPLAY_NAME, contact.getDisplayName());
		values.put(KEY_SUBNAME, contact.getSubName());
		values.put(KEY_DESCRIPTION, contact.getDescription());
		values.put(KEY_PHONE, contact.getPhone());
		values.put(KEY_JOB_POSITION, contact.getJobPosition());
		values.put(KEY_VISIABLE_FLAG, contact.getVisiableFlag() == null ? (byte)0 : contact.getVisiableFlag());
		values.put(KEY_CONTACT_JSON, contact.getContactJson());
		return values;
	}

	/**
	 * The caller must already have moved the cursor onto a row. The api_key column is projected
	 * but not copied. A NullPointerException while filling is printed, and the partly filled
	 * contact is still returned.
	 */
	private static Contact build(final Cursor cursor) {
		if (cursor == null)
			return null;
		Contact contact = null;
		try {
			contact = new Contact();
			contact.setId(cursor.getLong(_ID));
			contact.setUserId(cursor.getLong(_USER_ID));
			contact.setDetailId(cursor.getLong(_DETAIL_ID));
			contact.setSection(cursor.getString(_SECTION));
			contact.setOrderKey(cursor.getString(_ORDER_KEY));
			contact.setAvatar(cursor.getString(_AVATAR));
			contact.setDisplayName(cursor.getString(_DISPLAY_NAME));
			contact.setSubName(cursor.getString(_SUBNAME));
			contact.setDescription(cursor.getString(_DESCRIPTION));
			contact.setPhone(cursor.getString(_PHONE));
			contact.setJobPosition(cursor.getString(_JOB_POSITION));
			contact.setVisiableFlag((byte)cursor.getInt(_VISIABLE_FLAG));
			contact.setContactJson(cursor.getString(_CONTACT_JSON));
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return contact;
	}
	
	/**
	 * Returns the key's contacts in provider order, neither grouped nor sorted; a null cursor
	 * gives an empty list, and the cursor is closed even if building a row throws.
	 */
	public static List<Contact> getData(Context context, String apiKey) {
		List<Contact> contacts = new ArrayList<Contact>();
		Cursor cursor = null;
		String selection = KEY_API_KEY + " = '" + apiKey + "'";
		ContentResolver resolver = context.getContentResolver();
		
		try {
			cursor = resolver.query(URI, PROJECTION, selection, null, null);	
			while (cursor != null && cursor.moveToNext()) {
				Contact contact = build(cursor);
				contacts.add(contact);
			}
		}
		finally {
			Utils.close(cursor);
		}
		
		return contacts;
	}
	
	/**
	 * select data, grouped by section
	 */
	public static Map<String, List<Contact>> getDataMap(Context context, String apiKey) {
		long b, e;
		b = System.currentTimeMillis();
		// LinkedHashMap keeps sections in the order each first appears, so rows with sections B,
		// A, B give keys B then A.
		Map<String, List<Contact>> map = new LinkedHashMap<>();
		// A null context, or an api key that Utils.isNullString flags, returns the empty map
		// before any query.
		if (null == context || Utils.isNullString(apiKey)) {
			return map;
		}
		
		Cursor cursor = null;
		String selection = KEY_API_KEY + " = '" + apiKey + "'";
		ContentResolver resolver = context.getContentResolver();
		try {
			cursor = resolver.query(URI, PROJECTION, selection, null, null);	
			List<Contact> contactList;
			if (null != cursor) {
				Contact contact;
				while (cursor.moveToNext()) {
					contact = build(cursor);
					if (null != contact) {
						// A section seen for the first time gets a new list registered under it,
						// and later rows of that section append to it; a null section is a valid
						// key here too.
						if (map.containsKey(contact.getSection())) {
							contactList = map.get(contact.getSection());
                        } else {							
                        	contactList = new ArrayList<>();
							map.put(contact.getSection(), contactList);
						}
						contactList.add(contact);
					}
				}
				// Sorting runs once all rows are grouped and uses Contact's own natural ordering,
				// which Collections.sort requires.
				for (String key : map.keySet()) {
					Collections.sort(map.get(key));
				}
			}
		} finally {
			Utils.close(cursor);
		}
		
		e = System.currentTimeMillis();
		ELog.d("Contact", KEY_API_KEY + " = '" + apiKey + "'");
		ELog.d("Contact", "load db data:" + (e - b) + "ms");
		return map;
	}

	/**
	 * update table
	 */
	public static synchronized void updateContactData(Context context, String apiKey, List<Contact> contactList) {
		long b, e;
		// A null or empty list deletes the key's rows directly and skips the provider call, so an
		// empty list clears this key's cache.
		if (null == contactList || 0 == contactList.size()) {
			// delete cached rows of this api key
			context.getContentResolver().delete(URI, KEY_API_KEY + " = '" + apiKey + "'", null);
			return;
		}
		
		b = System.currentTimeMillis();
		// One row per contact in list order; a null contact leaves a null slot, because
		// toContentValues returns null for it.
		ContentValues[] values = new ContentValues[contactList.size()];
		int i = 0;
		for (Contact contact : contactList) {
			values[i] = toContentValues(apiKey, contact);
			i++;
		}
		updateData(context, apiKey, values);
		e = System.currentTimeMillis();
		ELog.d("Contact", "update db:" + (e - b) + "ms");
	}

	/**
	 * update table
	 */
	private synchronized static void updateData(Context context, String apiKey, ContentValues[] values) {
		if (context == null || null == values || values.length <= 0)
			return;
		final String where = ContactCache.KEY_API_KEY + " = '" + apiKey + "'";
		Bundle bundle = CacheUtil.toBundle(ContactCache.URI, where, null, values);
		context.getContentResolver().call(ContactCache.URI, "function_cache", null, bundle);
	}

	/**
	 * Provider URI that every query, delete and call in this class uses.
	 */
	private static final Uri URI = CacheProvider.CacheUri.CONTACT;
	/**
	 * Shares the class lock with updateContactData and updateData, so a search and an update never
	 * overlap; getData and getDataMap take no lock.
	 */
	public synchronized static List<Contact> searchContact(Context context, String apiKey, String sql) {
		List<Contact> contacts = new ArrayList<>();
		if (context == null || Utils.isNullString(sql))
			return contacts;
		
		// Wraps every character in %, so "ab" becomes '%a%b%' and matches "a1b2". A single quote
		// is doubled inside the literal, so "o'k" becomes '%o%''%k%'.
		StringBuffer qc = new StringBuffer("'%");
		char[] cs = sql.toCharArray();
		for (char c : cs) {
			String temp = String.valueOf(c);
			if (temp.equals("'"))
			    qc.append("''");
			else
				qc.append(c);
			qc.append("%");
		}
		qc.append("'");
		
		StringBuffer selection = new StringBuffer("");
		boolean isPm = false;
		
		// The PM_ADMIN, PARK_TOURIST, ENTERPRISE and ENTERPRISE_NOAUTH scenes also match the phone
		// column. Any other scene, or a code fromCode maps to null, matches only display_name and
		// order_key.
		SceneType type = SceneType.fromCode(SceneHelper.getSceneType());
		if(type != null) {
			switch (type) {
				case PM_ADMIN:
				case PARK_TOURIST:
				case ENTERPRISE:
				case ENTERPRISE_NOAUTH:
					isPm = true;
					break;
				default:
					isPm = false;
					break;
			}
		}
		
		if (isPm) {
			selection.append("(").append(KEY_DISPLAY_NAME).append(" LIKE ").append(qc)
			.append(" OR ").append(KEY_ORDER_KEY).append(" LIKE ").append(qc)
			.append(" OR ").append(KEY_PHONE).append(" LIKE ").append(qc).append(") AND ");
			selection.append(KEY_API_KEY).append(" = '").append(apiKey).append("'");
		} else {
			selection.append("(").append(KEY_DISPLAY_NAME).append(" LIKE ").append(qc)
			.append(" OR ").append(KEY_ORDER_KEY).append(" LIKE ").append(qc).append(") AND ");
			selection.append(KEY_API_KEY).append(" = '").append(apiKey).append("'");
		}
		
		if (Utils.isNullString(selection.toString())) {
			return contacts;
		}
		
		String sel = selection.toString();
		Cursor cursor = null;
		if (!Utils.isNullString(sel)) {
			ContentResolver resolver = context.getContentResolver();
			try {
			    cursor = resolver.query(URI, PROJECTION, sel, null, null);
			    if (cursor != null) {
					// Results keep provider order and are not sorted, unlike getDataMap.
					while (cursor.moveToNext()) {
						contacts.add(build(cursor));
					}
			    }
			} finally {
				Utils.close(cursor);
			}
		}
		return contacts;
	}
}
