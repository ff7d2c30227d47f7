package com.taltevo.android.oa.filemanager;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.ThreadPool;

import java.io.File;

public class FileManagerConstants {

    /**
     * Downloaded files of the file library, kept encrypted (XorCryptUtli), one per file URI.
     */
    public static final String FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_CACHE_PATH = dir("filemanager/cache");

    /**
     * Plain copies of downloaded files while they are being viewed; removed when the viewer
     * closes.
     */
    public static final String FILE_MANAGER_EXTERNAL_CACHE_PATH = dir("filemanager/open");

    /**
     * Runs the downloads and decryptions of the file library off the main thread.
     */
    public static final ThreadPool FILE_MANAGER_THREAD_POOL = new ThreadPool();

    /**
     * Runs during class initialization, so TaltevoApp must already hold its context before any
     * constant here is first read.
     */
    private static String dir(String name) {
        Context context = TaltevoApp.getContext();
        // The external cache dir can be null when shared storage is unavailable; the internal
        // cache is used then.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}
