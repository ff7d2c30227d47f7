package com.taltevo.android.vendor.modual.communitymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.modual.communitymap.activity.BuildingDetailActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.OrganizationDetailActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.SearchActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.SearchCategoryListActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.SearchDetailsListActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.SettledEnterpriseActivity;
import com.taltevo.android.vendor.modual.communitymap.fragment.BuildingDetailFragment;
import com.taltevo.android.vendor.modual.communitymap.fragment.OrganizationDetailFragment;
import com.taltevo.android.vendor.modual.communitymap.fragment.ShopDetailFragment;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

/** Community map: the park's buildings, a building's enterprises and shops, an organization, a shop, and the map search. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMapScreensTest extends ScreensTestBase {

    @Test
    public void mapRouteListsTheBuildingsByAliasAndOpensOne() throws Exception {
        Activity screen = Screens.route("zl://community-map/main");
        ListView list = screen.findViewById(R.id.list_attachments);
        StandInData.waitFor(() -> list.getCount() == 2);

        assertEquals("GAO_DE", sent("/community_map/getCommunityMapInitData").fields.get("geoType"));
        assertEquals(List.of("Tower A", "Tower B"), Screens.texts(list));
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuildingDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOrganizationSearchResultOpensItsDetailInsteadOfTheMap() {
        Activity screen = Screens.start(host -> CommunityMapActivity.actionActivity(host,
                "{\"contentType\":\"organization\",\"id\":51,\"subject\":\"Lumen Robotics\"}"));
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrganizationDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void buildingDetailShowsItsEnterpriseAndShopTabs() throws Exception {
        Activity screen = Screens.start(host -> BuildingDetailActivity.actionActivity(host, 13L, "Tower A"));
        StandInData.waitFor(() -> Screens.texts(screen).contains(screen.getString(R.string.community_map_tab_shops)));

        assertEquals("13", sent("/community_map/getCommunityMapBuildingDetailById").fields.get("buildingId"));
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("Tower A"));
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.community_map_tab_enterprises)));
        ListView enterprises = screen.findViewById(R.id.list);
        assertEquals(1, enterprises.getAdapter().getCount());
    }

    @Test
    public void buildingDetailTabsListTheEnterprisesAndTheShopsByName() throws Exception {
        Activity screen = Screens.start(host -> BuildingDetailActivity.actionActivity(host, 13L, "Tower A"));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Lumen Robotics"));
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(1);
        StandInData.waitFor(() -> Screens.texts(screen).contains("Bean Cafe"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Bean Cafe"));
    }

    @Test
    public void organizationDetailAsksForTheOrganizationsBrief() throws Exception {
        Activity screen = Screens.start(host -> OrganizationDetailActivity.actionActivity(host, 41L, "Lumen Robotics"));
        assertEquals("41", sent("/org/getOrganizationBriefById").fields.get("id"));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Building 1, Room 301"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Building 1, Room 301"));
    }

    @Test
    public void searchShowsTheSearchTypes() throws Exception {
        Activity screen = Screens.start(SearchActivity::actionActivity);
        StandInData.waitFor(() -> Screens.texts(screen).contains("Shops"));
        assertTrue(sent("/community_map/listCommunityMapSearchTypes") != null);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Enterprises"));
    }

    @Test
    public void searchResultsListTheKeywordsMatchesByCategory() throws Exception {
        Activity screen = Screens.start(host -> SearchCategoryListActivity.actionActivity(host, "robot"));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Lumen Robotics"));
        assertEquals("robot", sent("/community_map/searchCommunityMapContents").fields.get("keyword"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Tower A"));
    }

    @Test
    public void moreResultsAskForTheOneContentType() throws Exception {
        Activity screen = Screens.start(host -> SearchDetailsListActivity.actionActivity(host, "robot", "organization", "Enterprises"));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Lumen Robotics"));
        StandInServer.Received sent = sent("/community_map/searchCommunityMapContents");
        assertEquals("organization", sent.fields.get("contentType"));
        assertEquals("robot", sent.fields.get("keyword"));
    }

    @Test
    public void settledEnterprisesListTheBuildingsOrganizations() throws Exception {
        Activity screen = Screens.start(host -> SettledEnterpriseActivity.actionActivity(host, 13L, "Tower A", "organization"));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Lumen Robotics"));
        StandInServer.Received sent = sent("/community_map/searchCommunityMapContents");
        assertEquals("13", sent.fields.get("buildingId"));
        assertEquals("organization", sent.fields.get("contentType"));
    }

    @Test
    public void shopDetailShowsTheShop() throws Exception {
        Activity screen = Screens.start(host -> FragmentLaunch.launch(host, ShopDetailFragment.class.getName(),
                ShopDetailFragment.newInstance(61L).getArguments()));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Bean Cafe"));
        assertTrue(sent("/community_map/getCommunityMapShopDetailById") != null);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("营业时间：8:00-20:00"));
    }

    @Test
    public void shopDetailTakesItsLoadingPageAwayOnceTheShopHasCome() throws Exception {
        Activity screen = Screens.start(host -> FragmentLaunch.launch(host, ShopDetailFragment.class.getName(),
                ShopDetailFragment.newInstance(61L).getArguments()));
        sent("/community_map/getCommunityMapShopDetailById");
        android.widget.TextView name = screen.findViewById(R.id.tv_name);
        StandInData.waitFor(() -> "Bean Cafe".contentEquals(name.getText()));
        assertFalse(screen.findViewById(R.id.frame_root).findViewById(R.id.progressbar).isShown());
        assertTrue(name.isShown());
    }

    @Test
    public void organizationDetailPartShowsTheBrief() throws Exception {
        Activity screen = Screens.start(host -> FragmentLaunch.launch(host, OrganizationDetailFragment.class.getName(),
                OrganizationDetailFragment.newInstance(41L, 13L, "Tower A").getArguments()));
        assertEquals("41", sent("/org/getOrganizationBriefById").fields.get("id"));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Building 1, Room 301"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Building 1, Room 301"));
    }

    @Test
    public void buildingDetailPartShowsTheDescriptionOnlyWhenThereIsOne() {
        Activity described = Screens.start(host -> FragmentLaunch.launch(host, BuildingDetailFragment.class.getName(),
                BuildingDetailFragment.newInstance("{\"description\":\"<p>Office tower</p>\"}", "Tower A").getArguments()));
        assertEquals(android.view.View.VISIBLE, described.findViewById(R.id.container).getVisibility());
        assertEquals(android.view.View.GONE, described.findViewById(R.id.banner).getVisibility());

        Activity bare = Screens.start(host -> FragmentLaunch.launch(host, BuildingDetailFragment.class.getName(),
                BuildingDetailFragment.newInstance("{}", "Tower B").getArguments()));
        assertEquals(android.view.View.GONE, bare.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void aRefusedMapShowsTheErrorPage() throws Exception {
        java.io.File refusal = Screens.envelope("/community_map/getCommunityMapInitData", "{\"errorCode\":10001,\"errorDescription\":\"busy\"}");
        try {
            Activity screen = Screens.route("zl://community-map/main");
            StandInData.waitFor(() -> Screens.texts(screen).contains(screen.getString(R.string.error_view_text)));
            assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains(screen.getString(R.string.error_view_text)));
        } finally {
            refusal.delete();
        }
    }

    static android.widget.EditText firstEditText(android.view.View v) {
        if (v instanceof android.widget.EditText) {
            return (android.widget.EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText found = firstEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchOpensTheKeywordsResultsAndRefusesABlankOne() throws Exception {
        Activity screen = Screens.start(SearchActivity::actionActivity);
        android.widget.EditText box = firstEditText(screen.getWindow().getDecorView());
        box.setText("  ");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.search_hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        box.setText("cafe");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchCategoryListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains("cafe"));
    }
}
