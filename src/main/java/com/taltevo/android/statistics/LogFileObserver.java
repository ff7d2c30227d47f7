/*
 * Watches a log directory and keeps the log folder within the count and size limits set by
 * LoggerManager. It also archives the active log file once it grows too large or too many entries
 * have been logged. onEvent passes close-write and create events to handlers, and each handler
 * does its work on a new background thread. Whenever files are trimmed or archived, an upload of
 * general-event logs is enqueued on StatisticsIntentService. mFilePath resolves event paths inside
 * the watched directory, while mLogFolder is where archived files are counted.
 */
package com.taltevo.android.statistics;

import android.os.FileObserver;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.statistics.filter.ArchiveLogFileFilter;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.statistics.event.StatEventLogType;

import java.io.File;
import java.util.Arrays;

public class LogFileObserver extends FileObserver {
    private static final String TAG = LogFileObserver.class.getSimpleName();

    /**
     * The watched directory. Event paths arrive relative to it.
     */
    private String mFilePath;
    /**
     * Read once from LoggerManager when the observer is built.
     */
    private File mLogFolder;

    public LogFileObserver(String path) {
        super(path);
        mFilePath = path;
        mLogFolder = new File(LoggerManager.getInstance().getLogFolder());
    }

    @Override
    public void onEvent(int event, String path) {
        // FileObserver can report a null path for events on the watched directory itself; those
        // events are ignored here.
        if (Utils.isNullString(path)) {
            return;
        }
        // The switch compares the whole event value, so only these two exact values reach a
        // handler.
        switch (event) {
            case FileObserver.CLOSE_WRITE:
                //文件写入关闭事件
                onFileCloseWrite(path);
                break;
            case FileObserver.CREATE:
                //文件创建事件
                onFileCreate(path);
                break;
            default:
                break;
        }
    }

    /**
     * Trims archived files whenever any file is created, whichever file that was. The count limit
     * is checked first, and size-based trimming runs only while the count is under the limit.
     */
    private void onFileCreate(String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // listFiles returns null when the folder is missing or cannot be read, and then
                // nothing is trimmed.
                File[] files = mLogFolder.listFiles(new ArchiveLogFileFilter());
                if (null == files) {
                    return;
                }

                int length = files.length;
                // The files are sorted with LogFileComparator before deletion, so that order
                // decides which archives go first. The upload is enqueued even if no delete
                // succeeds.
                if (length >= LoggerManager.getInstance().getMaxFileCount()) {
                    //排序日志文件
                    Arrays.sort(files, new LogFileComparator());

                    //超出文件数目时按排序顺序删除文件
                    int total = length;
                    // Deletes the oldest files in sort order until the count drops to the limit
                    // or every file has been tried.
                    // Example: 12 files with a limit of 10 removes two.
                    for(int i = 0; total > LoggerManager.getInstance().getMaxFileCount() && i < length; i++) {
                        File file = files[i];
                        if (null != file && file.delete()) {//删除成功
                            total--;
                        }
                    }
                    startStatisticsService();
                } else {
                    //按照总大小删除文件
                    float total = 0;
                    // Adds up the byte sizes of every archived file that still exists.
                    for(File file : files) {
                        if (null != file && file.exists()) {
                            total += file.length();
                        }
                    }

                    if (total >= LoggerManager.getInstance().getMaxTotalLogSize()) {
                        int i = 0;
                        // Files are taken in listFiles order here, not sorted. Example: with a 10
                        // MB limit and three 4 MB files (12 MB), deleting the first drops the
                        // total to 8 MB and the loop stops.
                        while (total > LoggerManager.getInstance().getMaxTotalLogSize() && i < length) {
                            File file = files[i];
                            long fileLength = file.length();
                            if (file.delete()) {//删除成功
                                total -= fileLength;
                            }
                            i++;
                        }
                        startStatisticsService();
                    }
                }
            }
        }).start();
    }

    private void onFileCloseWrite(String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Archives the closed file when its size reaches the byte limit, or, failing that,
                // when the log-id counter reaches the maximum log count.
                File file = new File(mFilePath, path);

                //文件大小
                if (file.length() >= LoggerManager.getInstance().getMaxBytes()) {
                    // Uses one past the index StatisticsUtils reports as the latest archive.
                    int index = StatisticsUtils.getLatestArchiveLogFileIndex() + 1;
                    StatisticsUtils.archiveLogFile(file, index);

                    startStatisticsService();
                } else {
                    //日志条目
                    long logId = StatisticsPreferences.getLodId();
                    // getLodId returns how many ids getNewLogId has issued since the counter was
                    // last reset.
                    if (logId >= LoggerManager.getInstance().getMaxLogCount()) {
                        int index = StatisticsUtils.getLatestArchiveLogFileIndex() + 1;
                        StatisticsUtils.archiveLogFile(file, index);

                        startStatisticsService();
                    }
                }
            }
        }).start();
    }

    /**
     * Synchronized, so handler threads enqueue the upload one at a time.
     */
    private synchronized void startStatisticsService() {
        StatisticsIntentService.startService(TaltevoApp.getContext(), StatisticsIntentService.ACTION_UPLOAD_LOGS_BY_TYPE, StatEventLogType.GENERAL_EVENT.getCode());
    }
}
