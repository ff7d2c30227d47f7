/*
 * Static key-value store for statistics state, backed by an MMKV instance named "statistics". It
 * holds the session id, the upload strategy JSON, the log-id counter and the upload record map.
 * The static initializer runs on the class's first use. It imports the old "shared_statistics"
 * SharedPreferences into MMKV and then clears them, so later loads import nothing. TaltevoApp's
 * context must already be available at that point.
 */
package com.taltevo.android.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class StatisticsPreferences {

    public static final String KEY_SESSION_ID = "pref_key_session_id";
    public static final String KEY_UPLOAD_STRATEGY = "pref_key_upload_strategy";
    public static final String KEY_LOG_ID = "pref_key_log_id";
    public static final String KEY_LOG_UPLOAD_RECORD = "pref_key_log_upload_record";

    /**
     * Static fields initialize in textual order, so this instance exists before the block below
     * uses it.
     */
    public static final MMKV mmkv = MMKV.mmkvWithID("statistics");
    static {
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences("shared_statistics", Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(sharedPreferences);
        sharedPreferences.edit().clear().apply();
    }

    public static String getSessionId() {
        // Gives "0" until a session id has been stored.
        return mmkv.decodeString(KEY_SESSION_ID, "0");
    }

    public static String getUploadStrategy() {
        return mmkv.decodeString(KEY_UPLOAD_STRATEGY, "");
    }

    public static long getLodId() {
        // Gives 0 when no id has been stored, matching the state after resetLogId.
        return mmkv.decodeLong(KEY_LOG_ID);
    }

    /**
     * Synchronized so concurrent callers get distinct, consecutive ids. The first call after a
     * reset returns 1.
     */
    public static synchronized long getNewLogId() {
        long logId = mmkv.decodeLong(KEY_LOG_ID, 0) + 1;
        mmkv.encode(KEY_LOG_ID, logId);

        return logId;
    }

    /**
     * 重置logId,在session id 改变的时候调用
     */
    public static void resetLogId() {
        // Called from postDeviceInfo once a new session id is stored.
        mmkv.encode(KEY_LOG_ID, 0);
    }

    /**
     * 返回日志上传纪录
     * key=logType + environment · hashCode
     * value=上传次数或者上次上传时间戳
     */
    public static Map<String, String> getLogUploadRecord() {
        // An empty string or unparseable JSON gives a new empty HashMap, so callers always receive
        // a mutable map.
        String recordStr = mmkv.decodeString(KEY_LOG_UPLOAD_RECORD, "");
        Map<String, String> logUploadRecord = null;
        try {
            logUploadRecord = GsonHelper.fromJson(recordStr, new TypeToken<Map<String, String>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == logUploadRecord) {
            logUploadRecord = new HashMap<>();
        }
        return logUploadRecord;
    }

    public static void saveLogUploadRecord(String key, String value) {
        // Replaces or adds one entry, then writes the whole map back as JSON.
        Map<String, String> logUploadRecord = StatisticsPreferences.getLogUploadRecord();
        logUploadRecord.put(key, value);
        mmkv.encode(KEY_LOG_UPLOAD_RECORD, GsonHelper.toJson(logUploadRecord));
    }
}
