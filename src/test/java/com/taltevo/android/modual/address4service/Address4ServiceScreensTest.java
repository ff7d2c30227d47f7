package com.taltevo.android.modual.address4service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Service addresses: the list to pick one from, and adding one. */
@RunWith(RobolectricTestRunner.class)
public class Address4ServiceScreensTest extends ScreensTestBase {

    /**
     * Counts every request received on a path so far. Requests from earlier tests may be among
     * them, so callers compare a before and after count.
     */
    private static int count(String path) {
        int n = 0;
        for (StandInServer.Received r : server.getReceived()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void serviceAddressListShowsTheUsersAddressesAndReturnsThePick() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is started for a result so it has a caller to return the picked address to.
        host.startActivityForResult(ServiceInfoListActivity.buildIntent(host), 1);
        ServiceInfoListActivity screen = Robolectric.buildActivity(ServiceInfoListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // a header row and the stand-in's address
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());

        // Position 0 is the header row, so the address is at position 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Building 5, Room 301", result.getStringExtra(ServiceInfoListActivity.KEY_SERVICE_ADDRESS));
        // The pick comes back as both the address text and its id, 71.
        assertEquals(71L, result.getLongExtra(ServiceInfoListActivity.KEY_SERVICE_ADDRESS_ID, 0));
    }

    @Test
    public void claimSendsTheNewAddressAndReturnsOk() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceAddressClaimActivity.actionForResult(host, 2);
        ServiceAddressClaimActivity screen = Robolectric.buildActivity(ServiceAddressClaimActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("Lin");
        ((EditText) screen.findViewById(R.id.et_call_phone)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.et_address)).setText("Building 6, Room 101");
        screen.findViewById(R.id.btn_submit).performClick();
        StandInData.waitFor(screen::isFinishing);

        assertEquals("Building 6, Room 101", last("/address/createServiceAddress").fields.get("address"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void claimWithoutAnAddressSaysSoAndSendsNothing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This snapshot is taken before submitting so the count check ignores requests already
        // received.
        int before = count("/address/createServiceAddress");
        ServiceAddressClaimActivity.actionForResult(host, 2);
        ServiceAddressClaimActivity screen = Robolectric.buildActivity(ServiceAddressClaimActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.btn_submit).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // With every field empty, submit shows the hint and sends no create request.
        assertEquals(screen.getString(R.string.service_address_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(before, count("/address/createServiceAddress"));
    }
}
