package com.taltevo.android.vendor.modual.servicealliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.modual.servicealliance.activity.CommentActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceApplyActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceChooseEnterpriseActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceApplyDetailFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceCategoryFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceNewEventFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.SimpleStringChooseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Service alliance (yellow pages): the index in each display type, a category's providers, a provider, applying, events and comments. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAllianceScreensTest extends ScreensTestBase {

    static final String LEX = "{\"name\":\"Lex Partners\",\"summaryDescription\":\"Company law\",\"contactMobile\":\"057155556666\","
            + "\"buttonTitle\":\"Book a lawyer\",\"jumpType\":1,\"commentCount\":2,\"commentToken\":\"tok-lex\"}";

    @Test
    public void indexAsAListShowsTheProviders() throws Exception {
        Activity screen = Screens.route("zl://service-alliance/index?type=1&parentId=2&displayType=list");
        Screens.later(1000);
        sent("/yellowPage/getServiceAllianceDisplayMode");
        Screens.later(1000);
        StandInServer.Received list = sent("/yellowPage/getServiceAllianceEnterpriseList");
        assertEquals("2", list.fields.get("parentId"));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Lex Partners"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Company law"));
    }

    @Test
    public void indexAsTabsShowsTheAllianceAndItsCategories() throws Exception {
        Activity screen = Screens.route("zl://service-alliance/index?type=1&parentId=2&displayType=tab");
        assertEquals("1", sent("/yellowPage/getServiceAlliance").fields.get("type"));
        assertEquals("2", sent("/yellowPage/listServiceAllianceCategories").fields.get("parentId"));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Finance"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Legal"));
        // a tab page asks 800 ms (of the looper's clock) after it is made, which may come after the tabs show
        Screens.waitRunning(() -> last("/yellowPage/getServiceAllianceEnterpriseList") != null);
        assertNotNull(last("/yellowPage/getServiceAllianceEnterpriseList"));
    }

    @Test
    public void aTabPageListsItsCategorysProviders() throws Exception {
        int before = server.getReceived().size();
        Activity screen = Screens.route("zl://service-alliance/index?type=1&parentId=2&displayType=tab");
        Screens.waitRunning(() -> Screens.texts(screen).contains("Lex Partners"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Company law"));
        assertTrue(server.getReceived().subList(before, server.getReceived().size()).stream().anyMatch(r ->
                r.path.equals("/yellowPage/getServiceAllianceEnterpriseList") && "101".equals(r.fields.get("categoryId"))));
    }

    @Test
    public void indexAsAGridOpensACategory() throws Exception {
        Activity screen = Screens.route("zl://service-alliance/index?type=1&parentId=2&displayType=grid");
        android.widget.GridView grid = screen.findViewById(R.id.grid_categories);
        StandInData.waitFor(() -> grid.getCount() == 2);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ServiceAllianceCategoryFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }

    @Test
    public void indexAsATypeListShowsTheCategories() throws Exception {
        Activity screen = Screens.route("zl://service-alliance/index?type=1&parentId=2&displayType=typelist");
        android.widget.ListView list = screen.findViewById(R.id.list_categories);
        StandInData.waitFor(() -> list.getCount() == 2);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Finance"));
    }

    @Test
    public void indexAsIconTabsShowsOneTabPerCategory() throws Exception {
        Activity screen = Screens.route("zl://service-alliance/index?type=1&parentId=2&displayType=icontab");
        StandInData.waitFor(() -> Screens.texts(screen).contains("Finance"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Legal"));
    }

    @Test
    public void categoryListsItsProvidersAndOpensOne() throws Exception {
        Activity screen = Screens.start(host -> ServiceAllianceCategoryFragment.actionActivity(host, 101L, 2L, 1L, "Legal", (byte) 1));
        Screens.later(1000);
        // the category's own request (a request the test before sent may still reach the stand-in late)
        sent("/yellowPage/getServiceAllianceEnterpriseList", "categoryId", "101");
        StandInData.waitFor(() -> Screens.texts(screen).contains("Lex Partners"));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        // both providers are laid out, each with its height
        StandInData.waitFor(() -> rowsShown(list) >= 2);
        assertTrue(rowsShown(list) >= 2);
        Screens.tap(list, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ServiceAllianceDetailFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }

    @Test
    public void aTapOnTheCategorysFooterRowOpensNothing() throws Exception {
        Activity screen = Screens.start(host -> ServiceAllianceCategoryFragment.actionActivity(host, 101L, 2L, 1L, "Legal", (byte) 1));
        Screens.later(1000);
        sent("/yellowPage/getServiceAllianceEnterpriseList", "categoryId", "101");
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        tapTheFooterRow(list);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aTapOnTheIndexListsFooterRowOpensNothing() throws Exception {
        Activity screen = Screens.route("zl://service-alliance/index?type=1&parentId=2&displayType=list");
        Screens.later(1000);
        sent("/yellowPage/getServiceAllianceDisplayMode");
        Screens.later(1000);
        sent("/yellowPage/getServiceAllianceEnterpriseList");
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        tapTheFooterRow(list);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Waits for the two providers, scrolls to the row the adapter adds after them and taps it. */
    private static void tapTheFooterRow(androidx.recyclerview.widget.RecyclerView list) throws InterruptedException {
        StandInData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        StandInData.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        Screens.tap(list, list.indexOfChild(list.findViewHolderForAdapterPosition(2).itemView));
    }

    @Test
    public void providerDetailOffersTheCallCommentsAndTheApplication() {
        Activity screen = Screens.start(host -> ServiceAllianceDetailFragment.actionActivity(host, LEX, 1L));
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("Book a lawyer"));
        screen.findViewById(R.id.tv_apply).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ServiceAllianceApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("type", 0));
    }

    @Test
    public void aProviderThatTakesNoApplicationsSaysSo() {
        Activity screen = Screens.start(host -> ServiceAllianceDetailFragment.actionActivity(host,
                "{\"name\":\"Fin Advisors\",\"buttonTitle\":\"Apply\",\"jumpType\":1,\"supportType\":1}", 1L));
        screen.findViewById(R.id.tv_apply).performClick();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void applicationSendsTheRequestAndCloses() throws Exception {
        Activity screen = Screens.start(host -> ServiceAllianceApplyActivity.actionActivity(host, LEX, 1L));
        assertEquals("Book a lawyer", screen.getTitle().toString());
        assertTrue(Screens.texts(screen).contains("Lex Partners"));
        ((EditText) screen.findViewById(R.id.et_apply_content)).setText("Review a lease");
        ((EditText) screen.findViewById(R.id.et_apply_phone)).setText("13900000002");
        screen.findViewById(R.id.tv_apply_submit).performClick();
        StandInData.waitFor(screen::isFinishing);

        StandInServer.Received sent = last("/yellowPage/addRequest");
        assertEquals("Review a lease", sent.fields.get("content"));
        assertEquals("13900000002", sent.fields.get("contactMobile"));
        assertEquals("Lex Partners", sent.fields.get("serviceAllianceName"));
    }

    @Test
    public void applicationNeedsWhatIsNeededAndAPhone() throws Exception {
        Activity screen = Screens.start(host -> ServiceAllianceApplyActivity.actionActivity(host, LEX, 1L));
        screen.findViewById(R.id.tv_apply_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.service_alliance_apply_content_empty), ShadowToast.getTextOfLatestToast());

        Screens.later(4000);
        Activity described = Screens.start(host -> ServiceAllianceApplyActivity.actionActivity(host, LEX, 1L));
        ((EditText) described.findViewById(R.id.et_apply_content)).setText("Review a lease");
        described.findViewById(R.id.tv_apply_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(described.getString(R.string.service_alliance_apply_phone_empty), ShadowToast.getTextOfLatestToast());
        assertNull(last("/yellowPage/addRequest"));
    }

    @Test
    public void enterpriseChoiceListsTheCommunitysCustomersAndReturnsOne() throws Exception {
        Activity screen = Screens.start(host -> host.startActivity(ServiceAllianceChooseEnterpriseActivity.buildIntent(host, 1L)));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Lumen Robotics"));
        assertEquals("1", sent("/customer/searchEnterpriseCustomerWithoutAuth").fields.get("communityId"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Lumen Robotics"));
        List<View> names = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List) names, "Lumen Robotics", View.FIND_VIEWS_WITH_TEXT);
        names.get(0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra(ServiceAllianceChooseEnterpriseActivity.KEY_RESULT).contains("601"));
    }

    @Test
    public void eventDetailRouteShowsTheEvent() throws Exception {
        Activity screen = Screens.route("zl://yellow-page/eventDetail?eventId=6");
        assertEquals("6", sent("/yellowPage/getExtraAllianceEvent").fields.get("eventId"));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Contract review"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Tower A 301"));
    }

    @Test
    public void commentRouteAsksForTheOwnersComments() throws Exception {
        Screens.route("zl://service-alliance/comment?ownerToken=tok-lex");
        assertEquals("tok-lex", sent("/comment/listComments").fields.get("ownerToken"));
    }

    @Test
    public void newEventNeedsATopic() throws Exception {
        Activity screen = Screens.start(host -> ServiceAllianceNewEventFragment.actionActivityForResult(host, 77L));
        int before = server.getReceived().size();
        Screens.later(4000);
        screen.findViewById(R.id.new_event_confirm_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入事件主题", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getReceived().size());
    }

    @Test
    public void applyDetailShowsTheRequestsFields() throws Exception {
        Activity screen = Screens.start(host -> FragmentLaunch.launch(host, ServiceAllianceApplyDetailFragment.class.getName(),
                ServiceAllianceApplyDetailFragment.newInstance(88L, "flow", null).getArguments()));
        assertEquals("88", sent("/yellowPage/getCustomRequestInfo").fields.get("id"));
        StandInData.waitFor(() -> Screens.texts(screen).toString().contains("Review a lease"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).toString().contains("13900000002"));
    }

    @Test
    public void stringChoiceReturnsThePick() {
        ArrayList<SimpleStringChooseFragment.Item> items = new ArrayList<>();
        SimpleStringChooseFragment.Item lex = new SimpleStringChooseFragment.Item();
        lex.id = 201L;
        lex.string = "Lex Partners";
        items.add(lex);
        Activity screen = Screens.start(host -> SimpleStringChooseFragment.actionActivity(host, "Providers", "None", items, 3));
        android.widget.ListView list = screen.findViewById(R.id.choose_provider_list_view);
        assertEquals(1, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aListWithoutADisplayModeStillListsTheProviders() throws Exception {
        java.io.File none = Screens.envelope("/yellowPage/getServiceAllianceDisplayMode", "{\"errorCode\":200}");
        try {
            Activity screen = Screens.route("zl://service-alliance/index?type=1&parentId=3&displayType=list");
            Screens.later(1000);
            sent("/yellowPage/getServiceAllianceDisplayMode");
            Screens.later(1000);
            assertEquals("3", sent("/yellowPage/getServiceAllianceEnterpriseList").fields.get("parentId"));
            StandInData.waitFor(() -> Screens.texts(screen).contains("Lex Partners"));
            assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Lex Partners"));
        } finally {
            none.delete();
        }
    }
}
