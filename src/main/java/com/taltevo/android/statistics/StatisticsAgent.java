package com.taltevo.android.statistics;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes statistics events (one JSON StatEventLogDTO a line) to the active log file
 * "event_0.log" in LoggerManager's folder, on one background thread. A LogFileObserver on the
 * folder archives the file when it is full and starts the upload.
 */
public class StatisticsAgent {

    private static final String TAG = StatisticsAgent.class.getSimpleName();
    static final String ACTIVE_LOG_NAME = "event_0.log";

    /**
     * One thread runs every write and archive, so sObserver and sSessionId are touched only there
     * and event lines never interleave.
     */
    private static final ExecutorService sWriter = Executors.newSingleThreadExecutor();
    private static LogFileObserver sObserver;
    private static String sSessionId;

    public static void onEvent(final String eventJson) {
        // Null or empty events are dropped without queuing a task.
        if (eventJson == null || eventJson.isEmpty()) {
            return;
        }
        sWriter.execute(new Runnable() {
            @Override
            public void run() {
                append(eventJson);
            }
        });
    }

    /**
     * A new session: the events of the previous session, still in the active log, are archived so
     * they are uploaded on their own.
     */
    public static void setSessionId(final String sessionId) {
        sWriter.execute(new Runnable() {
            @Override
            public void run() {
                // The first session (sSessionId still null) or the same id again archives nothing.
                if (sSessionId != null && !sSessionId.equals(sessionId)) {
                    File active = new File(LoggerManager.getInstance().getLogFolder(), ACTIVE_LOG_NAME);
                    if (active.exists() && active.length() > 0) {
                        // One past the latest number sorts newest in LogFileComparator: latest 12
                        // gives 13.
                        StatisticsUtils.archiveLogFile(active, StatisticsUtils.getLatestArchiveLogFileIndex() + 1);
                    }
                }
                sSessionId = sessionId;
            }
        });
    }

    private static void append(String line) {
        String folder = LoggerManager.getInstance().getLogFolder();
        // The observer is made on the first write, after getLogFolder has made the folder.
        if (sObserver == null) {
            sObserver = new LogFileObserver(folder);
            sObserver.startWatching();
        }
        File file = new File(folder, ACTIVE_LOG_NAME);
        // Append mode; the writer is closed after each line, so every event is on disk before the
        // next task runs.
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write(line);
            out.write('\n');
        } catch (IOException e) {
            // The event is lost on an IOException; it is not retried.
            Log.w(TAG, "event not logged: " + e.getMessage());
        }
    }
}
