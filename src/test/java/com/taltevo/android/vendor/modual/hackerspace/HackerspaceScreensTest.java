package com.taltevo.android.vendor.modual.hackerspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.modual.communityenterprise.ShowLocationActivity;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Maker space: the settlement introduction (getYellowPageTopic) and its activities tab. */
@RunWith(RobolectricTestRunner.class)
public class HackerspaceScreensTest extends ScreensTestBase {

    @Test
    public void makerZoneRouteShowsTheSpacesIntroductionAndItsActivities() throws Exception {
        // type and categoryId go to different requests: the topic is fetched by type and the
        // activities by categoryId.
        Activity screen = Screens.route("zl://park-service/maker-zone?type=1&categoryId=2&forumId=1");
        StandInData.waitFor(() -> Screens.texts(screen).contains("Building 3, Floor 2"));

        assertEquals("1", sent("/yellowPage/getYellowPageTopic").fields.get("type"));
        assertEquals("2", sent("/activity/listActivitiesByNamespaceIdAndTag").fields.get("categoryId"));
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("Shared desks and labs for start-ups"));
        assertTrue(shown.toString(), shown.contains("057188880000"));
    }

    @Test
    public void theAddressOpensTheSpacesLocation() throws Exception {
        Activity screen = Screens.route("zl://park-service/maker-zone?type=1&categoryId=2");
        View address = screen.findViewById(R.id.showBuildingAddress);
        // The location comes from the topic reply, so the address is clicked only after its text
        // is shown.
        StandInData.waitFor(() -> Screens.texts(screen).contains("Building 3, Floor 2"));
        address.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowLocationActivity.class.getName(), next.getComponent().getClassName());
        // These coordinates are the ones in the topic reply.
        assertEquals(30.27, next.getDoubleExtra("location_latitude", 0), 0.0001);
        assertEquals(120.15, next.getDoubleExtra("location_longitude", 0), 0.0001);
    }

    @Test
    public void aSpaceWithoutAPhoneHidesTheCallRow() throws Exception {
        // This reply has no phone; it is deleted in finally so later tests get the usual topic.
        java.io.File topic = Screens.envelope("/yellowPage/getYellowPageTopic",
                "{\"errorCode\":200,\"response\":{\"id\":32,\"description\":\"Quiet desks\",\"address\":\"Tower C\"}}");
        try {
            Activity screen = Screens.route("zl://park-service/maker-zone?type=2&categoryId=2");
            StandInData.waitFor(() -> Screens.texts(screen).contains("Quiet desks"));
            assertTrue(Screens.texts(screen).contains("Tower C"));
            // With no phone the call row is hidden rather than shown empty.
            assertEquals(View.GONE, screen.findViewById(R.id.call_linear).getVisibility());
        } finally {
            topic.delete();
        }
    }
}
