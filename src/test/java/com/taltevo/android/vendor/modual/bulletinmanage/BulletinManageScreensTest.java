package com.taltevo.android.vendor.modual.bulletinmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.PostVisibleScopeChoosenForBulletinFragment;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Bulletin management: the organization's bulletins (queryOrgTopicByCategory) and the visible-range choice. */
@RunWith(RobolectricTestRunner.class)
public class BulletinManageScreensTest extends ScreensTestBase {

    @Test
    public void bulletinRouteAsksForTheOrganizationsBulletinsAndTheCommunityFilters() throws Exception {
        Screens.route("zl://bulletin/own-by-org");
        StandInServer.Received topics = sent("/org/queryOrgTopicByCategory");

        assertEquals("1003", topics.fields.get("contentCategory"));
        assertTrue(sent("/ui/community/listCommunitiesByScene") != null);
    }

    @Test
    public void aUserWhoMayCreateBulletinsGetsTheCreateItem() throws Exception {
        Activity screen = Screens.route("zl://bulletin/own-by-org");
        assertEquals("10100", sent("/acl/listUserRelatedPrivilegeByModuleId").fields.get("moduleId"));
        StandInData.waitFor(() -> shadowOf(screen).getOptionsMenu().findItem(R.id.menu_new) != null);

        assertTrue(shadowOf(screen).getOptionsMenu().findItem(R.id.menu_new) != null);
    }

    @Test
    public void visibleRangeListsTheCommunitiesAndReturnsThePicksForum() throws Exception {
        Activity screen = Screens.start(PostVisibleScopeChoosenForBulletinFragment::actionActivity);
        ListView list = screen.findViewById(R.id.listview);
        StandInData.waitFor(() -> list.getCount() == 2);

        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Riverside Park"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(211L, result.getSerializableExtra(PostVisibleScopeChoosenForBulletinFragment.KEY_ID));
        assertEquals("Riverside Park", result.getStringExtra(PostVisibleScopeChoosenForBulletinFragment.KEY_DISPLAY));
        assertEquals(21L, result.getSerializableExtra(PostVisibleScopeChoosenForBulletinFragment.KEY_VISIBLE_REGION_ID));
    }
}
