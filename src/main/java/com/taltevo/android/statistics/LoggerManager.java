package com.taltevo.android.statistics;

import android.content.Context;

import com.taltevo.android.core.app.ModuleApplication;

import java.io.File;

/**
 * Where statistics events are logged and the limits of the log: the active log file is archived
 * when it reaches getMaxBytes or getMaxLogCount entries; archives are pruned (oldest first) beyond
 * getMaxFileCount files or getMaxTotalLogSize bytes.
 */
public class LoggerManager {

    private static final String FOLDER_NAME = "statistics_log";

    private static volatile LoggerManager sInstance;

    /**
     * 64 KiB, that is 65536 bytes, in the active log file.
     */
    private final long maxBytes = 64 * 1024;
    private final long maxLogCount = 200;
    private final int maxFileCount = 20;
    /**
     * 1 MiB, that is 1048576 bytes, across the archives.
     */
    private final long maxTotalLogSize = 1024 * 1024;

    /**
     * Double-checked locking; sInstance is volatile so no thread sees a half-built instance.
     */
    public static LoggerManager getInstance() {
        if (sInstance == null) {
            synchronized (LoggerManager.class) {
                if (sInstance == null) {
                    sInstance = new LoggerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The app's private "statistics_log" folder (made if missing).
     */
    public String getLogFolder() {
        Context context = ModuleApplication.getContext();
        // Falls back to the JVM temp folder when ModuleApplication has no context.
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File folder = new File(base, FOLDER_NAME);
        // Checked on every call, and writers call this for each event, so a deleted folder is made
        // again.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    public long getMaxBytes() {
        return maxBytes;
    }

    public long getMaxLogCount() {
        return maxLogCount;
    }

    public int getMaxFileCount() {
        return maxFileCount;
    }

    public long getMaxTotalLogSize() {
        return maxTotalLogSize;
    }
}
