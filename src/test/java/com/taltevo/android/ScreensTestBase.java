package com.taltevo.android;

import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.StandInServer;

/**
 * Screen test classes: the stand-in server for the class; after each test the app's requests still under way cancelled
 * (their replies, arriving in the next test, then do nothing), its record of requests, EventBus and the X5 settings cleared.
 */
public abstract class ScreensTestBase {

    /**
     * One server for the whole class, started before the first test and stopped after the last.
     */
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInData.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() throws Exception {
        // Cancelling first means a reply that comes late does nothing in the next test.
        RestRequestManager.mRequestQueue.cancelAll(request -> true);
        // Only the next test's requests will then be seen by last, first and sent.
        server.clear();
        AppReset.eventBus();
        AppReset.x5();
    }

    /** The last request the stand-in received for the path, or null. */
    protected static StandInServer.Received last(String path) {
        StandInServer.Received found = null;
        // Keeps the latest match, not the first.
        for (StandInServer.Received r : server.getReceived()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    /** How many of the list's rows are laid out with a height inside it (a ListView's headers and footers left out). */
    protected static int rowsShown(android.view.ViewGroup list) {
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list instanceof android.widget.ListView) {
                android.widget.ListView lv = (android.widget.ListView) list;
                // A ListView child's index is its offset from the first visible position.
                int position = lv.getFirstVisiblePosition() + i;
                if (position < lv.getHeaderViewsCount() || position >= lv.getCount() - lv.getFooterViewsCount()) {
                    continue;
                }
            }
            android.view.View row = list.getChildAt(i);
            // A row with no height, or one that starts below the list's bottom edge, doesn't
            // count.
            if (row.isShown() && row.getHeight() > 0 && row.getTop() < list.getHeight()) {
                shown++;
            }
        }
        return shown;
    }

    /** Waits for a request to the path and gives its last one (null if none came). */
    protected static StandInServer.Received sent(String path) throws InterruptedException {
        // Gives null once the 20 s wait in waitFor has passed without a request.
        StandInData.waitFor(() -> last(path) != null);
        return last(path);
    }

    /** The first request to the path whose fields hold these names and values (name, value, ...), or null. */
    protected static StandInServer.Received first(String path, String... fields) {
        for (StandInServer.Received r : server.getReceived()) {
            boolean match = r.path.equals(path);
            // Fields go in name, value pairs, and a trailing name without a value is ignored. With
            // no fields, the first request to the path matches.
            for (int i = 0; match && i + 1 < fields.length; i += 2) {
                match = fields[i + 1].equals(r.fields.get(fields[i]));
            }
            if (match) {
                return r;
            }
        }
        return null;
    }

    /** Waits for a request to the path whose fields hold these names and values (name, value, ...) and gives the first; fails, naming what was sent, if none came. */
    protected static StandInServer.Received sent(String path, String... fields) throws InterruptedException {
        StandInData.waitFor(() -> first(path, fields) != null);
        // The message lists every request received, so a failure shows what went out instead.
        org.junit.Assert.assertNotNull(path + " " + java.util.Arrays.toString(fields) + " not sent; sent: " + server.getReceived(), first(path, fields));
        return first(path, fields);
    }
}
