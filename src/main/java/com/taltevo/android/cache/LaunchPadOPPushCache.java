package com.taltevo.android.cache;

/**
 * The operation-push cards of the launchpad, one row per card, grouped by the api key of the
 * card list request and kept in list order; the whole card is JSON.
 */
public class LaunchPadOPPushCache {
    public static final String TABLE_NAME = "table_launchpad_oppush";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    /**
     * These indexes are positions in PROJECTION and must follow its order.
     */
    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _JSON = 2;

    /**
     * The login_account and table_version columns are not projected.
     */
    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_JSON};

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";
}
