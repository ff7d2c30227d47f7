package com.taltevo.android.vendor.module.parkbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The park-bus QR keys (vendor/module/parkbus), reached by its two routes. */
@RunWith(RobolectricTestRunner.class)
public class ParkBusScreensTest extends ScreensTestBase {

    /**
     * This path includes ".json" because the file is written directly, not through Replies.
     */
    static final String KEYS = "aclink/listBusAccessQRKey.json";

    /**
     * Unlike Shown.text, only the TextView's own visibility is checked here. A hidden parent does
     * not hide its children.
     */
    static boolean shows(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static ParkBusActivity open(String route) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, route);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ParkBusActivity.class, intent).setup().get();
    }

    @Test
    public void routeShowsTheBusKeys() throws Exception {
        // %20 in the route is decoded, so the title reads "Park bus".
        ParkBusActivity screen = open("zl://access-control/parkbus?displayName=Park%20bus");
        StandInData.waitFor(() -> shows(screen.getWindow().getDecorView(), "Bus 1"));

        assertEquals("Park bus", screen.getTitle().toString());
        assertTrue(server.getReceived().stream().anyMatch(r -> r.path.equals("/aclink/listBusAccessQRKey")));
        // the first of the keys of the program's QR drivers
        assertTrue(shows(screen.getWindow().getDecorView(), "Bus 1"));
    }

    @Test
    public void noBusKeysShowsTheEmptyPage() throws Exception {
        // The file must already exist, since readAllBytes throws otherwise. The test overwrites it
        // in place and puts it back in finally, because this class has no Replies.restore.
        File file = new File(StandInData.dir(), KEYS);
        byte[] kept = Files.readAllBytes(file.toPath());
        Files.write(file.toPath(), "{\"keys\":[]}".getBytes(StandardCharsets.UTF_8));
        try {
            // The second route opens the same ParkBusActivity.
            ParkBusActivity screen = open("zl://community-bus/index?displayName=Bus");
            String empty = screen.getString(R.string.aclink_park_bus_error_qrcode);
            StandInData.waitFor(() -> shows(screen.getWindow().getDecorView(), empty));
            assertTrue(shows(screen.getWindow().getDecorView(), empty));
        } finally {
            Files.write(file.toPath(), kept);
        }
    }
}
