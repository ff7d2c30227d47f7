package com.taltevo.android.vendor.modual.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Smart card: the user's card (getSmartCardInfo) and its codes shown large in landscape. */
@RunWith(RobolectricTestRunner.class)
public class CardScreensTest extends ScreensTestBase {

    @Test
    public void smartCardRouteAsksForTheCardAndShowsEmptyWithoutOne() throws Exception {
        Activity screen = Screens.route("zl://smart-card/index");
        // This only checks that the request is sent. The reply holds no card, which leads to the
        // empty view.
        sent("/smartcard/getSmartCardInfo");
        StandInData.waitFor(() -> Screens.texts(screen).contains(screen.getString(R.string.empty_view_text)));

        assertEquals(screen.getString(R.string.smart_card_mine), screen.getTitle().toString());
        assertTrue(Screens.texts(screen).contains(screen.getString(R.string.empty_view_text)));
    }

    @Test
    public void barcodeIsDrawnAndATapClosesWithOk() throws Exception {
        Activity screen = Screens.start(host -> SmartCardBarCodeLandscapeActivity.actionActivityForResult(host, "{}", "6200123456789", 1));
        ImageView code = screen.findViewById(R.id.img_landscape_code);
        // The code image is drawn asynchronously, so the test waits until a drawable is set.
        StandInData.waitFor(() -> code.getDrawable() != null);
        assertNotNull(code.getDrawable());
        // A tap anywhere on the root closes the screen with RESULT_OK.
        screen.findViewById(R.id.layout_landscape_root).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void qrCodeIsDrawnAndATapClosesWithOk() throws Exception {
        Activity screen = Screens.start(host -> SmartCardQrCodeLandscapeActivity.actionActivityForResult(host, "{}", "card:6200123456789", 1));
        ImageView code = screen.findViewById(R.id.img_landscape_code);
        StandInData.waitFor(() -> code.getDrawable() != null);
        assertNotNull(code.getDrawable());
        screen.findViewById(R.id.layout_landscape_root).performClick();
        // Unlike the barcode test, only the result code is checked here, not finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aRefusedCardShowsTheErrorPageAndRetries() throws Exception {
        // The refusal is deleted in finally, so the retry gets the normal reply. That reply has no
        // card, so the empty view follows.
        java.io.File refusal = Screens.envelope("/smartcard/getSmartCardInfo", "{\"errorCode\":10001,\"errorDescription\":\"busy\"}");
        Activity screen = Screens.route("zl://smart-card/index");
        try {
            StandInData.waitFor(() -> Screens.texts(screen).contains(screen.getString(R.string.error_view_text)));
        } finally {
            refusal.delete();
        }
        assertTrue(Screens.texts(screen).contains(screen.getString(R.string.error_view_text)));
        int before = server.getReceived().size();
        screen.findViewById(R.id.btn_navigator).performClick();
        StandInData.waitFor(() -> Screens.texts(screen).contains(screen.getString(R.string.empty_view_text)));
        // before + 1 proves the retry sent exactly one request.
        assertEquals(before + 1, server.getReceived().size());
    }
}
