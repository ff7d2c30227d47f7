package com.taltevo.android.oa.associates.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.oa.associates.OAAssociatesConstants;
import com.taltevo.android.oa.associates.bean.DebugPic;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the latest picture-load records (newest first, at most MAX) as JSON under
 * OA_ASSOCIATES_LOG, where the debug screen reads them.
 */
public class DebugPicList {

    private static final int MAX = 100;

    /**
     * Synchronized because each add reads, changes and rewrites one stored value. Two adds running
     * at once could otherwise read the same old list, and one record would be lost.
     */
    public static synchronized void addDebugPic(DebugPic debugPic) {
        Context context = TaltevoApp.getContext();
        if (context == null || debugPic == null) {
            return;
        }
        List<DebugPic> list = null;
        String log = SharedPreferenceManager.getString(context, OAAssociatesConstants.OA_ASSOCIATES_LOG, "");
        if (!TextUtils.isEmpty(log)) {
            // A stored value that fails to parse is dropped, and the list starts over rather than
            // the add failing.
            try {
                list = GsonHelper.fromJson(log, new TypeToken<List<DebugPic>>() {
                }.getType());
            } catch (Exception e) {
                list = null;
            }
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // Newest goes first, so trimming the tail drops the oldest records and the list never
        // holds more than MAX.
        list.add(0, debugPic);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        SharedPreferenceManager.saveString(context, OAAssociatesConstants.OA_ASSOCIATES_LOG, GsonHelper.toJson(list));
    }

    /** "HH:mm:ss.SSS" of the time. */
    public static String getDateStr(long millis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread safe.
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(millis);
    }
}
