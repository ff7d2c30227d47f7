package com.taltevo.android.vendor.modual.enterprisesettled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.modual.communitymap.activity.BuildingDetailActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Settling in the park: lease projects, buildings, viewing appointments, apartments, contracts and the application. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseSettledScreensTest extends ScreensTestBase {

    @Test
    public void settleRouteListsTheCategorysLeaseProjectsAndOpensOne() throws Exception {
        Activity screen = Screens.route("zl://park-service/settle?categoryId=4");
        StandInData.waitFor(() -> Screens.texts(screen).contains("Riverside Lofts"));

        assertEquals("4", sent("/techpark/entry/listLeaseProjects").fields.get("categoryId"));
        ListView list = screen.findViewById(R.id.list_shots);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Innovation Tower"));
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LeaseProjectDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Screens.open(next);
        assertEquals("Innovation Tower", detail.getTitle().toString());
    }

    @Test
    public void buildingListShowsTheCommunitysBuildingsAndOpensOne() throws Exception {
        Activity screen = Screens.route("zl://park-service/settle-building-list?communityId=1&categoryId=4");
        ListView list = screen.findViewById(R.id.list_attachments);
        StandInData.waitFor(() -> list.getCount() == 2);

        assertEquals("1", sent("/community/listBuilding").fields.get("communityId"));
        assertEquals(List.of("Tower A", "Tower B"), Screens.texts(list));
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuildingDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void showingsListTheAppointmentsAndOpenOne() throws Exception {
        Activity screen = Screens.start(host -> ShowingsRecordActivity.actionActivity(host, new ArrayList<>(), new ArrayList<>(), 4L));
        StandInData.waitFor(() -> Screens.texts(screen).toString().contains("Tower A"));
        assertEquals("4", sent("/techpark/entry/listApplyEntrys").fields.get("categoryId"));

        ListView list = screen.findViewById(R.id.list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowingsRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.open(next);
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("姓名：Chen Li"));
    }

    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(RefreshRecordsEvent e) {
            got.add(e);
        }
    }

    @Test
    public void showingCheckedThenUncheckedStaysUncheckedAndProcessing() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        Activity detail = Screens.start(host -> ShowingsRecordDetailActivity.actionActivity(host,
                "{\"id\": 91, \"applyUserName\": \"Chen Li\", \"status\": 1}"));
        CheckBox status = detail.findViewById(R.id.cb_status);
        assertFalse(status.isChecked());

        status.performClick();
        StandInData.waitFor(() -> events.got.size() == 1);
        status.performClick();
        StandInData.waitFor(() -> events.got.size() == 2);

        assertFalse(status.isChecked());
        assertEquals("1", last("/techpark/entry/updateApplyEntryStatus").fields.get("status"));
    }

    @Test
    public void showingsAskForNoMorePagesAfterTheLastOne() throws Exception {
        ShowingsRecordActivity screen = (ShowingsRecordActivity) Screens.start(host -> ShowingsRecordActivity.actionActivity(host, new ArrayList<>(), new ArrayList<>(), 4L));
        StandInData.waitFor(() -> Screens.texts(screen).toString().contains("Tower A"));
        // the one page came without a next-page anchor; the user drags the list to its end
        ListView list = screen.findViewById(R.id.list_view);
        screen.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        screen.onScroll(list, 0, list.getCount(), list.getCount());

        // a request would start at once and turn the footer to its loading indicator
        View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
        assertEquals(View.GONE, footer.findViewById(R.id.loading_indicator_view).getVisibility());
    }

    @Test
    public void chooseApartmentReturnsThePickedApartment() throws Exception {
        Activity screen = Screens.start(host -> ChooseApartmentActivity.actionActivity(host, 13L, 4L));
        ListView list = screen.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getCount() == 2);
        assertEquals("13", sent("/techpark/entry/listLeaseIssuerApartments").fields.get("buildingId"));

        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("addressDTO_json").contains("Tower A 302"));
    }

    @Test
    public void contractChooserListsTheOrganizationsContracts() throws Exception {
        Bundle args = new Bundle();
        args.putSerializable("categoryId", 4L);
        Activity screen = Screens.start(host -> ContractChooseActivity.actionActivity(host, args));
        StandInData.waitFor(() -> Screens.texts(screen).toString().contains("HT-1002"));
        assertTrue(sent("/contract/listContractsByOraganizationId") != null);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).toString().contains("HT-1001"));
    }

    @Test
    public void oneContractGoesStraightToTheApplicationWithIt() {
        Bundle args = new Bundle();
        args.putSerializable("categoryId", 4L);
        args.putString(ContractChooseActivity.CONTRACT_DATA, "{\"response\":{\"contracts\":[{\"id\":1001,\"contractNumber\":\"HT-1001\"}]}}");
        Intent next = Screens.intentOf(host -> ContractChooseActivity.actionActivity(host, args));
        assertEquals(SettleApplyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("contract").contains("HT-1001"));
    }

    @Test
    public void noContractGoesToTheApplicationWithout() {
        Bundle args = new Bundle();
        args.putSerializable("categoryId", 4L);
        args.putString(ContractChooseActivity.CONTRACT_DATA, "{\"response\":{\"contracts\":[]}}");
        Intent next = Screens.intentOf(host -> ContractChooseActivity.actionActivity(host, args));
        assertEquals(SettleApplyActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("contract"));
    }

    @Test
    public void applicationSendsTheFormAndCloses() throws Exception {
        Activity screen = Screens.start(host -> SettleApplyActivity.actionActivity(host, ApplyEntryApplyType.MAKER_ZONE,
                ApplyEntrySourceType.MARKET_ZONE, 0L, 2L));
        ((EditText) screen.findViewById(R.id.et_settle_name)).setText("Chen Li");
        ((EditText) screen.findViewById(R.id.et_settle_phone)).setText("13900000002");
        ((EditText) screen.findViewById(R.id.et_settle_enterprise)).setText("Lumen Robotics");
        screen.findViewById(R.id.tv_settle_submit).performClick();
        StandInData.waitFor(screen::isFinishing);

        StandInServer.Received sent = last("/techpark/entry/applyEntry");
        assertEquals("Chen Li", sent.fields.get("applyUserName"));
        assertEquals("13900000002", sent.fields.get("contactPhone"));
        assertEquals("Lumen Robotics", sent.fields.get("enterpriseName"));
        assertEquals("2", sent.fields.get("categoryId"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void applicationNeedsANameAndAPhone() throws Exception {
        int before = server.getReceived().size();
        Activity screen = Screens.start(host -> SettleApplyActivity.actionActivity(host, ApplyEntryApplyType.RENEW,
                ApplyEntrySourceType.RENEW, 0L, 4L));
        screen.findViewById(R.id.tv_settle_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.settle_apply_name_empty), ShadowToast.getTextOfLatestToast());

        Screens.later(4000);
        Activity named = Screens.start(host -> SettleApplyActivity.actionActivity(host, ApplyEntryApplyType.RENEW,
                ApplyEntrySourceType.RENEW, 0L, 4L));
        ((EditText) named.findViewById(R.id.et_settle_name)).setText("Chen Li");
        named.findViewById(R.id.tv_settle_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(named.getString(R.string.service_alliance_apply_phone_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getReceived().size());
        assertTrue(!screen.isFinishing() && !named.isFinishing());
    }

    @Test
    public void apartmentSearchFiltersTheLoadedApartmentsWithoutAsking() throws Exception {
        Activity screen = Screens.start(host -> ChooseApartmentActivity.actionActivity(host, 13L, 4L));
        ListView list = screen.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getCount() == 2);
        int before = server.getReceived().size();
        ((EditText) screen.findViewById(R.id.txt_search)).setText("302");
        assertEquals(1, list.getCount());
        ((EditText) screen.findViewById(R.id.txt_search)).setText("");
        assertEquals(2, list.getCount());
        assertEquals(before, server.getReceived().size());
    }
}
