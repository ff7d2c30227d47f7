package com.taltevo.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltevo.android.sdk.widget.MildClickListener;

import java.io.File;
import java.net.URI;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The tests' stand-in server: it serves src/test/resources/standin on the port of the app's own
 * server setting (pom: -Dbase_config.core_server).
 */
public final class StandInData {

    private StandInData() {
    }

    public static File dir() throws Exception {
        // The folder must sit as a directory on disk on the test classpath; a file: URI is needed
        // to make a File.
        return new File(StandInData.class.getResource("/standin").toURI());
    }

    public static StandInServer start() throws Exception {
        StandInServer server = new StandInServer(dir(), "/evh");
        // The port comes from the same property as the app's server address, so the app's requests
        // reach this server.
        server.start(URI.create(System.getProperty("base_config.core_server")).getPort());
        return server;
    }

    /**
     * Runs the main looper until the app's click gap has passed from now, so that a second tap on the same view counts:
     * MildClickListener.RESPONSE_GAP_TIME is 500 ms, and some screens raise it to 800 or 1000 ms once they load.
     */
    public static void waitPastClickGap() throws InterruptedException {
        // MildClickListener.RESPONSE_GAP_TIME is read when called, so a gap a screen has raised
        // counts. The extra 20 ms is a margin.
        long gap = System.currentTimeMillis() + MildClickListener.RESPONSE_GAP_TIME + 20;
        waitFor(() -> System.currentTimeMillis() > gap);
    }

    /** Runs the main looper until done (or 20 s), as the app's replies arrive on it. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The wait ends after 20 s without failing, so callers must check the outcome themselves.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle runs the tasks already queued on the main looper, and the sleep gives worker
            // threads time to queue more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs whatever was queued as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
