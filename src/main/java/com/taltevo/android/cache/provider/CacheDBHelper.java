package com.taltevo.android.cache.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * The cache database. Tables are made by each cache class's own SQL_CREATE_TABLE; a table whose
 * class gives none is made from the columns first written to it, and gains columns as later
 * writes bring new ones.
 */
public class CacheDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "cache.db";
    private static final int DB_VERSION = 1;

    /**
     * The cache classes whose SQL_CREATE_TABLE makes their table; read by reflection so a cache
     * class that is absent from a build only loses its table.
     */
    private static final String[] CACHE_CLASSES = {
            "CommunityBizCache", "CommunityCache", "CommunityMapCache", "ContactCache",
            "EnterpriseDetailCache", "LaunchPadAppsCache", "OrganizationCache", "QrCodeCache",
            "RemindBrowsingLogsCache", "RemindCache", "RemindColleagueTableCache", "RemindFilterCache",
            "RemindRedBadgesCache", "RemindTrusteesCache", "RemindTrusteesMeCache",
            "ResourceReserveCardExtCache", "RongJiangUserInfoCache", "ServiceAllianceCache",
            "ServiceAllianceExtCache", "StandardBannerCache", "StandardBulletinCache",
            "TopicQueryFilterCache", "TopicSendScopeCache", "UserBadgeCounterCache",
            "WifiSettingListCache", "ActivityCache", "AddressCache", "PostCache", "BulletinCache",
            "LaunchPadAppCategoryCache", "LaunchPadMoreActionCache", "LaunchPadOPPushCache",
            "StandardLaunchPadLayoutCache", "GroupMembersCache", "NewsCache", "FlowCasesCache",
            "SessionIdentifierCache", "GroupCacheSupport",
            "OAOrganizationCache", "OAContactsCache", "OAContactLabelCache",
            "TaskCache", "TaskGroupingCache", "OAAssociatesCardCache", "ActivityCategoryCache",
            "ApartmentCache", "BulletinFilterCache", "OAEnterpriseNoticeCache", "ConversationEditCache", "BaseMessageBuilder", "AclinklogCache"
    };
    private static final String CACHE_PACKAGE = "com.taltevo.android.cache.";

    private static CacheDBHelper sInstance;

    private final Set<String> mKnownTables = new HashSet<String>();

    public static synchronized CacheDBHelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context gets a new helper in place of the held one.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new CacheDBHelper(app);
        }
        return sInstance;
    }

    public static synchronized void destroyInstance() {
        if (sInstance != null) {
            sInstance.close();
            sInstance = null;
        }
    }

    private final Context mContext;

    private CacheDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String name : CACHE_CLASSES) {
            String sql = createSqlOf(name);
            if (sql != null) {
                db.execSQL(sql);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DB_VERSION brings the database here. This only re-runs each declared create
        // statement; no table is dropped or migrated.
        onCreate(db);
    }

    private static String createSqlOf(String simpleName) {
        try {
            Class<?> clazz = Class.forName(CACHE_PACKAGE + simpleName);
            Field field = clazz.getField("SQL_CREATE_TABLE");
            Object value = field.get(null);
            return value instanceof String ? (String) value : null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Makes sure the table exists and holds the given columns; returns whether the table exists
     * afterwards (a table nobody declared and nothing was written to yet does not).
     */
    synchronized boolean ensureTable(SQLiteDatabase db, String table, ContentValues values) {
        Set<String> columns = columnsOf(db, table);
        if (columns.isEmpty()) {
            // With nothing to take columns from, no table is made. Callers read false as "no
            // rows".
            if (values == null || values.size() == 0) {
                return false;
            }
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                    .append(" (_id integer primary key autoincrement");
            for (String key : values.keySet()) {
                // _id is always the autoincrement key, whatever the values bring.
                if (!"_id".equals(key)) {
                    sql.append(", ").append(typed(key, values.get(key)));
                }
            }
            sql.append(")");
            db.execSQL(sql.toString());
            mKnownTables.add(table);
            return true;
        }
        if (values != null) {
            for (String key : values.keySet()) {
                // Any key the table lacks becomes a new column, typed by this write's value.
                // Existing columns are never changed or removed.
                if (!columns.contains(key)) {
                    db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + typed(key, values.get(key)));
                }
            }
        }
        mKnownTables.add(table);
        return true;
    }

    /**
     * The column with the type of the first value written to it, so that it compares like a
     * declared column (an untyped column holding 7 does not equal the argument "7").
     */
    private static String typed(String key, Object value) {
        if (value instanceof Long || value instanceof Integer || value instanceof Short
                || value instanceof Byte || value instanceof Boolean) {
            // Boolean goes with the integers, as booleans are stored as 1 and 0.
            return quote(key) + " INTEGER";
        }
        if (value instanceof Double || value instanceof Float) {
            return quote(key) + " REAL";
        }
        if (value instanceof String) {
            return quote(key) + " TEXT";
        }
        // A null value, or one of any other type such as a byte array, gives a column with no
        // declared type.
        return quote(key);
    }

    private static Set<String> columnsOf(SQLiteDatabase db, String table) {
        Set<String> columns = new HashSet<String>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static String quote(String name) {
        // Embedded quotes are doubled so any name stays one identifier: my"tab becomes "my""tab".
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
