package com.taltevo.android.vendor.module.aclink.main;

import com.taltevo.android.StandInData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One test's own stand-in reply for a path (in the run's copy of the data folder): set with
 * {@link #give}, and the folder put back as it was by {@link #restore} after the test.
 */
public final class Replies {

    /**
     * The original bytes of each file touched, or null where no file existed. An entry is kept
     * only for the first write to a file.
     */
    private static final Map<File, byte[]> saved = new LinkedHashMap<>();

    private Replies() {
    }

    /** path: the API path without /evh (e.g. "aclink/listUserAuth"); json: the reply's response object. */
    public static void give(String path, String json) throws Exception {
        write(new File(StandInData.dir(), path + ".json"), json);
    }

    /** The whole envelope, e.g. an error: {"errorCode":...,"errorDescription":"..."}. */
    public static void giveEnvelope(String path, String json) throws Exception {
        write(new File(StandInData.dir(), path + ".envelope.json"), json);
    }

    private static void write(File file, String json) throws Exception {
        if (!saved.containsKey(file)) {
            saved.put(file, file.isFile() ? Files.readAllBytes(file.toPath()) : null);
        }
        // Paths such as "aclink/…" may need folders that do not exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public static void restore() throws Exception {
        for (Map.Entry<File, byte[]> entry : saved.entrySet()) {
            // A file that did not exist before the test is removed rather than emptied.
            if (entry.getValue() == null) {
                entry.getKey().delete();
            } else {
                Files.write(entry.getKey().toPath(), entry.getValue());
            }
        }
        // Cleared so that the next test records its own originals.
        saved.clear();
    }
}
