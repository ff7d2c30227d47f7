package com.taltevo.android.vendor.modual.communityenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Park enterprises: the list (listEnterprisesAbstract), one enterprise (getOrganizationBriefById) and its location. */
@RunWith(RobolectricTestRunner.class)
public class CommunityEnterpriseScreensTest extends ScreensTestBase {

    @Test
    public void enterprisesRouteListsTheParksEnterprisesAndOpensOne() throws Exception {
        Activity screen = Screens.route("zl://park-service/enterprises?displayName=Companies");
        ListView list = screen.findViewById(R.id.list_attachments);
        // Rows appear only after the listEnterprisesAbstract reply, so wait for both before
        // clicking.
        StandInData.waitFor(() -> list.getCount() == 2);

        assertTrue(sent("/techpark/entry/listEnterprisesAbstract") != null);
        assertTrue(Screens.texts(list).contains("Green Leaf Foods"));
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnterpriseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(41L, next.getLongExtra("id", 0));
    }

    @Test
    public void enterpriseDetailShowsTheBriefAndOpensItsLocation() throws Exception {
        Activity screen = Screens.start(host -> EnterpriseDetailsActivity.actionActivity(host, 41L));
        // The title changes to the organization's name only once the brief arrives, so it marks
        // the reply as shown.
        StandInData.waitFor(() -> "Lumen Robotics".contentEquals(screen.getTitle()));

        // Request fields hold values as strings, so the long id 41 is compared as "41".
        assertEquals("41", sent("/org/getOrganizationBriefById").fields.get("id"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("057100001111"));
        screen.findViewById(R.id.address_container).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowLocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(30.28, next.getDoubleExtra("location_latitude", 0), 0.0001);
    }

    @Test
    public void aLocationWithoutCoordinatesSaysTheDataIsWrong() {
        // A latitude and longitude of 0 and 0 give the data-error toast instead of a map.
        Screens.start(host -> ShowLocationActivity.actionActivity(host, 0, 0));
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.toast_data_error),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEnterpriseWithoutCoordinatesOffersNoMap() throws Exception {
        // This reply has a name and an address but no coordinates or phone; it is deleted in
        // finally so it does not outlive this test when an assert fails.
        java.io.File brief = Screens.envelope("/org/getOrganizationBriefById",
                "{\"errorCode\":200,\"response\":{\"name\":\"Green Leaf Foods\",\"address\":\"Building 2\"}}");
        try {
            Activity screen = Screens.start(host -> EnterpriseDetailsActivity.actionActivity(host, 42L));
            StandInData.waitFor(() -> "Green Leaf Foods".contentEquals(screen.getTitle()));
            assertEquals(android.view.View.GONE, screen.findViewById(R.id.iv_navigation).getVisibility());
            assertEquals(android.view.View.GONE, screen.findViewById(R.id.phone_container).getVisibility());
            screen.findViewById(R.id.address_container).performClick();
            // With no coordinates, tapping the address starts nothing.
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
        } finally {
            brief.delete();
        }
    }
}
