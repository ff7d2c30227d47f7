package com.taltevo.android.vendor.modual.vehiclerelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import standin.StandInServer;

/** Screens of the vehicle release module, opened as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class VehicleReleaseScreensTest extends ScreensTestBase {

    /**
     * Scans from `from` on every poll because the list grows; the one-element array carries the
     * match out of the lambda.
     */
    static StandInServer.Received sent(int from, String path) throws Exception {
        StandInServer.Received[] found = new StandInServer.Received[1];
        StandInData.waitFor(() -> {
            List<StandInServer.Received> all = server.getReceived();
            for (int i = from; i < all.size(); i++) {
                if (all.get(i).path.equals(path)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        assertNotNull(path + " not sent; sent: " + server.getReceived(), found[0]);
        return found[0];
    }

    @Test
    public void releaseRecordsListTheAppliersReleaseCases() throws Exception {
        Bundle args = new Bundle();
        // These are the arguments the record screen reads. searchType 0 is sent as
        // flowCaseSearchType "0", and caseStatus -1 is passed as it stands.
        args.putByte("searchType", (byte) 0);
        args.putByte("caseStatus", (byte) -1);
        args.putLong("moduleId", 40800L);
        args.putLong("ownerId", 3L);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VehicleReleaseRecordActivity.actionActivity(host, args, "Release records");
        // Counted before the screen is built, so the request it sends on creation is included.
        int from = server.getReceived().size();
        VehicleReleaseRecordActivity screen = Robolectric.buildActivity(VehicleReleaseRecordActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Release records", screen.getTitle().toString());
        StandInServer.Received sent = sent(from, "/flow/searchFlowCases");
        // the release records are the applier's cases of the release module on the lot
        assertEquals("0", sent.fields.get("flowCaseSearchType"));
        assertEquals("40800", sent.fields.get("moduleId"));
        assertEquals("3", sent.fields.get("ownerId"));
    }

    @Test
    public void releaseFormLoadsTheCompanysProjectsAndThePickedProjectsLots() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route's result is not checked here; the started intent read below must be the
        // release screen's.
        Router.open(host, "zl://vehiclerelease/create?organizationId=1000&appId=77");
        int from = server.getReceived().size();
        VehicleReleaseActivity screen = Robolectric.buildActivity(VehicleReleaseActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        StandInServer.Received projects = sent(from, "/community/listCommunitiesByOrgIdAndAppId");
        assertEquals("1000", projects.fields.get("organizationId"));
        assertEquals("77", projects.fields.get("appId"));

        // the stand-in's company manages two projects: the screen asks which one
        StandInData.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 0 is the first project; its id, 41, is sent as the lots request's ownerId.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("41", sent(from, "/parking/listParkingLots").fields.get("ownerId"));
        // the project's first lot becomes the title, and the user's right in it is checked
        assertEquals("3", sent(from, "/clearance/checkAuthority").fields.get("parkingLotId"));
        assertEquals("North Gate Car Park", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
    }
}
