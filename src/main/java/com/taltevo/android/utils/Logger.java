package com.taltevo.android.utils;

import android.util.Log;

import com.taltevo.android.volley.VolleyTrigger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging of the REST layer: to logcat when debuggable, and appended to the log file under
 * VolleyTrigger's log path when log collection is on.
 */
public class Logger {
    private static final String LOG_FILE = "volley.log";

    public static void d(String tag, String msg) {
        if (VolleyTrigger.isDebuggable()) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * Warnings and errors go to logcat even when not debuggable.
     */
    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Writes one timestamped line to the log file when log collection is switched on.
     */
    public static synchronized void logToFile(String tag, String msg) {
        d(tag, msg);
        String dir = VolleyTrigger.getLogWriteOutPath();
        if (!VolleyTrigger.isCheckoutLogToSDCard() || dir == null) {
            return;
        }
        File folder = new File(dir);
        // If the folder cannot be created, the line is dropped silently.
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            // true opens the file in append mode, so the log grows across calls and runs.
            writer = new FileWriter(new File(folder, LOG_FILE), true);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A failed write is only reported to logcat, never thrown to the caller.
            Log.w("Logger", "logToFile failed", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
