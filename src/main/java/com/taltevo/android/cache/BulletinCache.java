package com.taltevo.android.cache;

/**
 * The cached bulletin (announcement) lists, one row per announcement, grouped by the api key of
 * the list request; the whole announcement is kept as JSON.
 */
public class BulletinCache {
    public static final String TABLE_NAME = "table_bulletin";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_ANNOUNCEMENT_ID = "announcement_id";
    public static final String KEY_JSON = "json";

    /**
     * These indexes are positions in PROJECTION and must follow its order.
     */
    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _ANNOUNCEMENT_ID = 2;
    public static final int _JSON = 3;

    /**
     * The login_account and table_version columns exist in the table but are not part of the
     * projection.
     */
    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_ANNOUNCEMENT_ID, KEY_JSON};

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_ANNOUNCEMENT_ID + " bigint, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";
}
