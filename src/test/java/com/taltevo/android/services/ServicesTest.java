package com.taltevo.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.LocationClient;
import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.Screens;
import com.taltevo.android.vendor.main.fragment.SettingsFragment;
import com.taltevo.rest.version.VersionDTO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.StandInServer;

/** The app's background JobIntentServices, each started the way the program starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.Recorder.class)
public class ServicesTest extends ScreensTestBase {

    @After
    public void clearJobs() {
        Jobs.clear();
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void checkUpdateInSettingsAsksForUpgradeInfoThenUrlsAndOffersTheNewVersion() throws Exception {
        Screens.logIn(Screens.host());
        Activity settings = Screens.open(Screens.started(SettingsFragment::actionActivity));
        settings.findViewById(R.id.layout_check_update).performClick();
        Intent work = Jobs.last(EHAction.EH_LOCAL_ACTION_VERSION_CHECKER);
        assertNotNull(work);

        VersionCheckerService service = Robolectric.buildService(VersionCheckerService.class).create().get();
        Jobs.run(service, work);
        StandInData.waitFor(() -> dialogShows("99.0.0"));

        assertNotNull(last("/version/getUpgradeInfo"));
        assertEquals("99", last("/version/getVersionUrls").fields.get("currentVersion.major"));
        assertTrue(dialogShows("99.0.0"));
        assertTrue(dialogShows("Faster door opening"));
        ShadowDialog.getLatestDialog().dismiss(); // the helper shows one update dialog at a time
    }

    @Test
    public void anOfferedVersionWithALowerMajorIsNoUpgrade() {
        // e.g. installed 2.1.0, offered 1.5.0
        VersionDTO offered = new VersionDTO();
        offered.setMajor(StaticUtils.getMajor() - 1);
        offered.setMinor(StaticUtils.getMinor() + 1);
        offered.setRevision(StaticUtils.getRevision());
        assertFalse(StaticUtils.hasUpgradle(offered));
    }

    @Test
    public void appStartFetchesTheUserSystemInfo() throws Exception {
        Intent work = Jobs.last(EHAction.EH_LOCAL_ACTION_GET_USER_INFO);
        assertNotNull("the app's start enqueues it", work);
        Jobs.run(Robolectric.buildService(GetUserInfoService.class).create().get(), work);
        assertNotNull(last("/user/getUserSystemInfo"));
    }

    @Test
    public void logonScreenReportsTheLogonActivity() throws Exception {
        Robolectric.buildActivity(LogonActivity.class).setup();
        Intent work = Jobs.last(EHAction.EH_LOCAL_ACTION_SYNC_ACTIVITY);
        Jobs.run(Robolectric.buildService(SyncActivityService.class).create().get(), work);
        StandInServer.Received sent = last("/user/syncActivity");
        assertEquals("logon", sent.fields.get("activityType"));
        assertEquals("Android", sent.fields.get("osType"));
    }

    @Test
    public void addressSyncListsTheUsersAddresses() throws Exception {
        DataSync.startService(RuntimeEnvironment.getApplication(), DataSync.SYNC_TYPE_ADDRESS);
        Jobs.run(Robolectric.buildService(DataSync.class).create().get(), Jobs.last(EHAction.EH_LOCAL_ACTION_DATA_SYNC));
        assertNotNull(last("/user/listUserAddress"));
    }

    @Test
    public void groupSyncListsTheNamespacesGroups() throws Exception {
        DataSync.startService(RuntimeEnvironment.getApplication(), DataSync.SYNC_TYPE_GROUP);
        Jobs.run(Robolectric.buildService(DataSync.class).create().get(), Jobs.last(EHAction.EH_LOCAL_ACTION_DATA_SYNC));
        assertNotNull(last("/group/listGroupsByNamespaceId"));
    }

    @Test
    public void shareNotifySendsItsCommand() throws Exception {
        ShareNotifyService.startService(RuntimeEnvironment.getApplication(), "{}");
        Jobs.run(Robolectric.buildService(ShareNotifyService.class).create().get(), Jobs.last(EHAction.EH_LOCAL_ACTION_SHARE_NOTIFY));
        assertNotNull(last("/share/shareNotify"));
    }

    private static void locateAt(String latitude, String longitude) {
        RuntimeEnvironment.getApplication().getSharedPreferences(LocationClient.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("latitude", latitude).putString("longitude", longitude).commit();
    }

    @Test
    public void automaticPunchLocatesThenPunchesOnDutyForTheOrganization() throws Exception {
        locateAt("30.5", "114.3");
        AutomaticPunchService.startService(RuntimeEnvironment.getApplication(), 1023L);
        Jobs.run(Robolectric.buildService(AutomaticPunchService.class).create().get(),
                Jobs.last(EHAction.EH_LOCAL_ACTION_AUTOMATIC_PUNCH));
        StandInServer.Received sent = last("/techpark/punch/punchClock");
        assertEquals("1023", sent.fields.get("enterpriseId"));
        assertEquals("30.5", sent.fields.get("latitude"));
    }

    @Test
    public void nearbyCommunitySearchSendsTheFix() throws Exception {
        locateAt("30.5", "114.3");
        FindNearbyCommunityService.startService(RuntimeEnvironment.getApplication());
        Jobs.run(Robolectric.buildService(FindNearbyCommunityService.class).create().get(),
                Jobs.last(EHAction.EH_LOCAL_ACTION_FIND_NEARBY_COMMUNITY));
        assertEquals("114.3", last("/address/listNearbyCommunities").fields.get("longitude"));
    }
}
