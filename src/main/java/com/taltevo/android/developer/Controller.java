package com.taltevo.android.developer;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes the app's log lines (ELog, and the network log through VolleyTrigger) to one file,
 * OUT_PATH_LOG, which the problem report uploads. Lines are appended in order on one background
 * thread; when the file passes MAX_SIZE it is moved to "&lt;file&gt;.old" and a new one started.
 */
public class Controller {

    private static final String TAG = "Controller";

    /**
     * Built once, when the class loads, under the shared external storage root.
     */
    public static final String OUT_PATH_LOG = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "taltevo" + File.separator + "log" + File.separator + "log.txt";

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private static final long MAX_SIZE = 5L * 1024 * 1024;

    private static volatile Controller sInstance;

    /**
     * A single thread, so lines land in the order writeOutLog was called and no two writes touch
     * the file at once.
     */
    private final ExecutorService mWriter = Executors.newSingleThreadExecutor();

    private Controller() {
    }

    public static Controller getInstance(Context context) {
        if (sInstance == null) {
            synchronized (Controller.class) {
                if (sInstance == null) {
                    sInstance = new Controller();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns at once and the write happens later on mWriter. A null message is dropped.
     */
    public void writeOutLog(final String message) {
        if (message == null) {
            return;
        }
        mWriter.execute(new Runnable() {
            @Override
            public void run() {
                write(message);
            }
        });
    }

    private void write(String message) {
        File file = new File(OUT_PATH_LOG);
        File dir = file.getParentFile();
        // Without the directory the line cannot be written, so it is dropped without a trace.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The size is checked before appending, so the file can reach MAX_SIZE plus one line
        // before it rolls over.
        if (file.length() > MAX_SIZE) {
            File old = new File(OUT_PATH_LOG + ".old");
            // renameTo onto an existing file is platform-dependent, so the previous .old is
            // removed first. Only one old file is ever kept.
            if (old.exists()) {
                old.delete();
            }
            file.renameTo(old);
        }
        // Opened in append mode, with UTF-8 set explicitly, and each message ends with one
        // newline.
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write(message);
            out.write('\n');
        } catch (IOException e) {
            // A failed write is only logged, and that line is lost.
            Log.w(TAG, "log not written: " + e.getMessage());
        }
    }
}
