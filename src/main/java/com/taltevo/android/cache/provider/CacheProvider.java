package com.taltevo.android.cache.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.taltevo.android.cache.CacheUtil;

import com.taltevo.android.app.BuildConfig;

/**
 * The content provider in front of the cache database. A cache uri is
 * content://AUTHORITY/TABLE_NAME (with /ROW_ID, that row); every change notifies observers of that uri (see ChangeNotifier).
 */
public class CacheProvider extends ContentProvider {

    /**
     * Follows the application id, so builds with different ids get different authorities.
     */
    public static final String AUTHORITY = BuildConfig.APPLICATION_ID + ".cache";

    /**
     * The uri of each cache table.
     */
    public static final class CacheUri {
        public static final Uri BASE = Uri.parse("content://" + AUTHORITY);

        public static final Uri ACLINK_LOG = table("table_aclink_log");
        public static final Uri ACTIVITY = table("table_activity");
        public static final Uri ADDRESS = table("table_address");
        public static final Uri BASE_MESSAGE = table("table_base_message");
        public static final Uri BULLETIN_CACHE = table("table_bulletin");
        public static final Uri COMMUNITY = table("table_communities");
        public static final Uri COMMUNITY_BIZ = table("table_community_biz");
        public static final Uri COMMUNITY_MAP_CACHE = table("table_map");
        public static final Uri CONTACT = table("table_contact");
        public static final Uri CONTENT_LAUNCHPAD_LAYOUT = table("table_launchpad_layout");
        public static final Uri CONTENT_NEWS_CACHE = table("table_news_cache");
        public static final Uri CONTENT_NGROUP = table("table_ngroup");
        public static final Uri CONTENT_POST = table("table_post");
        public static final Uri CONTENT_STANDARD_BANNER = table("table_standard_banners");
        public static final Uri CONTENT_TOPIC_QUERY_FILTER = table("table_topic_query_filter");
        public static final Uri CONTENT_TOPIC_SEND_SCOPE = table("table_topic_send_scope");
        public static final Uri CONTENT_WIFI_SETTING_LIST_CACHE = table("table_wifi_setting_list_cache");
        public static final Uri CONVERSATION_EDIT = table("table_conversation_edit");
        public static final Uri CONVERSATION_MESSAGE = table("table_conversation_message");
        public static final Uri ENTERPRISE_DETAIL_CACHE = table("table_enterprise");
        public static final Uri FLOWCASE_CACHE = table("table_flow_cases_cache");
        public static final Uri GROUP_MEMBERS_CACHE = table("table_group_members");
        public static final Uri LAUNCHPAD_APPS_CACHE = table("table_launchpad_apps");
        public static final Uri LAUNCHPAD_APP_CATEGORY_CACHE = table("table_launchpad_app_category");
        public static final Uri LAUNCHPAD_MORE_ACTION = table("table_launchpad_more_action");
        public static final Uri LAUNCHPAD_OPPUSH_CACHE = table("table_launchpad_oppush");
        public static final Uri MESSAGE_SNAPSHOT = table("table_message_snapshot");
        public static final Uri ORGANIZATION_CACHE = table("table_organization");
        public static final Uri ACTIVITY_CATEGORY = table("table_activity_category");
        public static final Uri APARTMENT = table("table_apartment");
        public static final Uri BULLETIN_FILTER = table("table_bulletin_filter");
        public static final Uri OA_ASSOCIATES_CARD = table("table_oa_associates_card");
        public static final Uri OA_ENTERPRISE_NOTICE = table("table_oa_enterprise_notice");
        public static final Uri TASK = table("table_task");
        public static final Uri TASK_GROUPING = table("table_task_grouping");
        public static final Uri OA_CONTACTS = table("table_oa_contacts");
        public static final Uri OA_CONTACT_LABEL = table("table_oa_contact_label");
        public static final Uri OA_ORGANIZATION = table("table_oa_organization");
        public static final Uri PATH_REFERENCE = table("table_path_reference");
        public static final Uri QRCODE = table("table_qrcode");
        public static final Uri REMIND_BROWSING_LOGS = table("table_remind_browsing_logs");
        public static final Uri REMIND_CACHE = table("table_remind");
        public static final Uri REMIND_COLLEAGUE_TABLE = table("table_remind_colleague_table");
        public static final Uri REMIND_FILTER_SETTINGS = table("table_remind_filter_settings");
        public static final Uri REMIND_RED_BADGES = table("table_remind_red_badges");
        public static final Uri REMIND_TRUSTEES = table("table_remind_trustees");
        public static final Uri REMIND_TRUSTEES_ME = table("table_remind_me_trustees");
        public static final Uri RESOURCE_RESERVE_CARD_EXT_CACHE = table("table_resource_reserve_card_ext_cache");
        public static final Uri RONGJIANG_USERINFO_CACHE = table("table_rongjiang_userinfo");
        public static final Uri SERVICE_ALLIANCE_CACHE = table("table_service_alliance");
        public static final Uri SERVICE_ALLIANCE_EXT_CACHE = table("table_service_alliance_ext_cache");
        public static final Uri SESSION_IDENTIFIER_CACHE = table("table_session_identifier_cache");
        public static final Uri SESSION_STORE = table("table_session_store");
        public static final Uri STANDARD_BULLETINS_CACHE = table("table_standard_bulletins");
        public static final Uri USER_BADGE_COUNTER = table("table_user_badge_counter");

        private static Uri table(String tableName) {
            return Uri.withAppendedPath(BASE, tableName);
        }

        private CacheUri() {
        }
    }

    private CacheDBHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = CacheDBHelper.getInstance(getContext());
        return true;
    }

    private CacheDBHelper helper() {
        // Covers a call that reaches the provider before onCreate set the helper.
        if (mHelper == null) {
            mHelper = CacheDBHelper.getInstance(getContext());
        }
        return mHelper;
    }

    /**
     * The table a uri names: its first path segment.
     */
    static String tableOf(Uri uri) {
        // Any first path segment is taken as a table name; there is no list of allowed tables
        // here.
        if (uri == null || uri.getPathSegments().isEmpty()) {
            throw new IllegalArgumentException("Unknown cache uri " + uri);
        }
        return uri.getPathSegments().get(0);
    }

    /**
     * The selection a uri makes: a uri with a row id (content://AUTHORITY/TABLE/ID) selects that row too.
     */
    static String selectionOf(Uri uri, String selection) {
        return uri.getPathSegments().size() > 1 ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
    }

    static String[] selectionArgsOf(Uri uri, String[] selectionArgs) {
        // The row id goes after the caller's arguments, matching the place of "_id = ?" at the end
        // of selectionOf's clause. For example, ["x"] becomes ["x", "5"]. The two methods must
        // stay in step.
        return uri.getPathSegments().size() > 1 ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getPathSegments().get(1)}) : selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = tableOf(uri);
        SQLiteDatabase db = helper().getWritableDatabase();
        // Null values only checks that the table exists. A query never creates a table, and it
        // answers an empty cursor instead of a "no such table" error.
        if (!helper().ensureTable(db, table, null)) {
            // With no projection the empty cursor still has an _id column.
            MatrixCursor empty = new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
            // an aggregate (MAX(...)) over a table with no rows yet answers one null row, as SQL does
            if (projection != null && projection.length > 0 && projection[0].contains("(")) {
                empty.addRow(new Object[projection.length]);
            }
            return empty;
        }
        // A "limit" query parameter, e.g. ?limit=10, becomes the SQL LIMIT; without it there is no
        // limit.
        String limit = uri.getQueryParameter("limit");
        Cursor cursor = db.query(table, projection, selectionOf(uri, selection), selectionArgsOf(uri, selectionArgs), null, null, sortOrder, limit);
        if (getContext() != null) {
            // Lets the cursor learn of later changes notified on this uri.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri, with or without a row id, reports the directory type.
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + tableOf(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = tableOf(uri);
        SQLiteDatabase db = helper().getWritableDatabase();
        // Creates the table from this row, or adds the columns it brings, before inserting.
        helper().ensureTable(db, table, values);
        long id = db.insert(table, null, values);
        // Observers are notified even when the insert failed; the returned uri is then null.
        notifyChange(uri);
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        String table = tableOf(uri);
        SQLiteDatabase db = helper().getWritableDatabase();
        // Columns come from the first row only. A later row with a key the table lacks fails its
        // insert and is not counted, but the other rows still commit.
        helper().ensureTable(db, table, values[0]);
        int count = 0;
        // One transaction for all rows gives one commit and a single notification after it.
        db.beginTransaction();
        try {
            for (ContentValues v : values) {
                if (db.insert(table, null, v) >= 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = tableOf(uri);
        SQLiteDatabase db = helper().getWritableDatabase();
        // A table that does not exist yet has no rows. The result is 0; no table is made and no
        // notification is sent.
        if (!helper().ensureTable(db, table, null)) {
            return 0;
        }
        int count = db.delete(table, selectionOf(uri, selection), selectionArgsOf(uri, selectionArgs));
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = tableOf(uri);
        SQLiteDatabase db = helper().getWritableDatabase();
        if (!helper().ensureTable(db, table, null)) {
            // no table yet, so no rows to update (its columns come with the first insert)
            return 0;
        }
        // Columns the values bring are added first, so the update does not fail on them.
        helper().ensureTable(db, table, values);
        int count = db.update(table, values, selectionOf(uri, selection), selectionArgsOf(uri, selectionArgs));
        notifyChange(uri);
        return count;
    }

    /**
     * "function_cache" (see CacheUtil.toBundle): deletes the rows the bundle's where clause
     * selects and inserts its rows, in one transaction; returns the number inserted as "count".
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!CacheUtil.FUNCTION_CACHE.equals(method) || extras == null) {
            // Other methods go to the default ContentProvider.call, which answers null.
            return super.call(method, arg, extras);
        }
        Uri uri = extras.getParcelable(CacheUtil.KEY_URI);
        String where = extras.getString(CacheUtil.KEY_WHERE);
        String[] whereArgs = extras.getStringArray(CacheUtil.KEY_WHERE_ARGS);
        Parcelable[] parcelables = extras.getParcelableArray(CacheUtil.KEY_VALUES);
        // A bundle without a uri makes tableOf throw IllegalArgumentException.
        String table = tableOf(uri);
        SQLiteDatabase db = helper().getWritableDatabase();
        int count = 0;
        // the helper's lock is taken before the transaction, as ensureTable takes it and then
        // waits for the connection: the other order would deadlock with a query on another thread
        synchronized (helper()) {
            db.beginTransaction();
            try {
                ContentValues first = parcelables != null && parcelables.length > 0 ? (ContentValues) parcelables[0] : null;
                // False only when the table does not exist and the first row is missing or empty.
                // Then nothing is deleted or inserted, but the empty transaction still commits and
                // observers are notified.
                if (helper().ensureTable(db, table, first)) {
                    // The delete and the inserts commit together, so the replacement is one
                    // change.
                    db.delete(table, where, whereArgs);
                    if (parcelables != null) {
                        for (Parcelable p : parcelables) {
                            ContentValues values = (ContentValues) p;
                            // Each row may bring columns the first lacked; they are added inside
                            // the same transaction.
                            helper().ensureTable(db, table, values);
                            if (db.insert(table, null, values) >= 0) {
                                count++;
                            }
                        }
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // Notified after the transaction ends, so observers that query again see the committed
        // rows.
        notifyChange(uri);
        Bundle result = new Bundle();
        result.putInt("count", count);
        return result;
    }

    private void notifyChange(Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
