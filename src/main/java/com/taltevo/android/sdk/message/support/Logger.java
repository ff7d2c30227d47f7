package com.taltevo.android.sdk.message.support;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.message.core.MessageApp;
import com.taltevo.android.sdk.message.core.MessageLog;
import com.taltevo.android.sdk.message.core.event.MessageLogUpdateEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Logging of the message core. d/w/e go to logcat while logging is enabled by the app info
 * provider; addMessageLog also keeps the entry in mLogs (shown by the push and message debug
 * screen, which empties it) and posts a MessageLogUpdateEvent; logToFile appends a line to
 * message_log.txt in the app's files directory.
 */
public class Logger {

    /**
     * Once mLogs holds more than this many entries, the oldest ones are dropped.
     */
    private static final int MAX_LOGS = 500;
    private static final long MAX_FILE_LENGTH = 1024 * 1024;

    /**
     * Guarded by its own monitor. Code that reads or clears it should hold the same lock.
     */
    public static final List<MessageLog> mLogs = new ArrayList<>();

    private Logger() {
    }

    private static boolean enabled() {
        return MessageApp.getAppInfoProvider().isLogEnable();
    }

    public static void d(String tag, String msg) {
        if (enabled()) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (enabled()) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (enabled()) Log.w(tag, String.valueOf(msg));
    }

    /**
     * Errors always reach logcat, even while logging is disabled.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void addMessageLog(String log) {
        if (!enabled()) {
            return;
        }
        synchronized (mLogs) {
            mLogs.add(new MessageLog(log));
            // Trims from the front, so the newest MAX_LOGS entries are the ones kept.
            while (mLogs.size() > MAX_LOGS) {
                mLogs.remove(0);
            }
        }
        // Posted after the lock is released, so subscribers that read mLogs do not run inside it.
        EventBus.getDefault().post(new MessageLogUpdateEvent());
    }

    /**
     * Static synchronized (class lock, separate from mLogs), so lines from different threads are
     * never interleaved in the file.
     */
    public static synchronized void logToFile(String tag, String msg) {
        if (!enabled()) {
            return;
        }
        Context context = TaltevoApp.getContext();
        if (context == null) {
            return;
        }
        File file = new File(context.getFilesDir(), "message_log.txt");
        // Appends while the file is under 1 MiB. At or past that size the next write overwrites
        // it, so the file holds about 1 MiB plus one line at most.
        boolean append = !file.exists() || file.length() < MAX_FILE_LENGTH;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w(tag, "logToFile failed", e);
        }
    }
}
