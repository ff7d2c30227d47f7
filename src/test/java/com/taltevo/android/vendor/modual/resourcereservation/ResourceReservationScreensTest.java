package com.taltevo.android.vendor.modual.resourcereservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.SiteItemAdapter;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ReservationRecordActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.CheckAttachmentFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChoosePackageFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.rest.rentalv2.SiteItemDTO;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** Resource reservation: the reservable resources, the booking steps (time unit, package, form), orders and records. */
@RunWith(RobolectricTestRunner.class)
public class ResourceReservationScreensTest extends ScreensTestBase {

    @Test
    public void bookingRouteWithSeveralTimeUnitsAsksForOneAndThenForThePackage() throws Exception {
        Activity screen = Screens.route("zl://resource-reservation/booking?rentalSiteID=9");
        StandInData.waitFor(() -> Screens.texts(screen).contains(screen.getString(R.string.rental_unit_day)));

        assertEquals("9", sent("/rental/findRentalSiteById").fields.get("id"));
        ListView units = screen.findViewById(R.id.list);
        assertEquals(2, units.getCount());
        assertTrue(Screens.texts(units).contains(screen.getString(R.string.rental_unit_hour)));
        units.performItemClick(units.getChildAt(0), 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChoosePackageFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertTrue(screen.isFinishing());

        Activity packages = Screens.open(next);
        ListView list = packages.findViewById(R.id.list);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Members"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent form = shadowOf(packages).getNextStartedActivity();
        assertEquals(ReserveFragment.class.getName(), form.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }

    @Test
    public void aSiteWithOneRuleAndOnePackageGoesStraightToTheForm() throws Exception {
        File site = Screens.envelope("/rental/findRentalSiteById", "{\"errorCode\":200,\"response\":{\"rentalSiteId\":9,"
                + "\"siteName\":\"Gym\",\"address\":\"Tower B\",\"detailUrl\":\"http://127.0.0.1/gym\",\"sitePriceRules\":"
                + "[{\"rentalType\":2,\"pricePackages\":[{\"id\":3,\"name\":\"Full day\"}]}]}}");
        try {
            FragmentActivity screen = (FragmentActivity) Screens.route("zl://resource-reservation/booking?rentalSiteID=9");
            StandInData.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content_container) != null);
            assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof ReserveFragment);
            StandInData.waitFor(() -> Screens.texts(screen).contains("Gym"));
            assertTrue(Screens.texts(screen).contains("Tower B"));
            assertTrue(screen.findViewById(R.id.tv_reserve_submit).isEnabled());
        } finally {
            site.delete();
        }
    }

    @Test
    public void theFormCannotBookASiteWithoutItsBookingPage() {
        Activity screen = Screens.start(host -> ReserveFragment.actionActivity(host,
                "{\"rentalSiteId\":9,\"siteName\":\"Meeting Room 301\"}", "", (byte) 0, ""));
        assertTrue(Screens.texts(screen).contains("Meeting Room 301"));
        assertFalse(screen.findViewById(R.id.tv_reserve_submit).isEnabled());
    }

    @Test
    public void listRouteAsksForTheSceneTypeAndListsItsSites() throws Exception {
        Activity screen = Screens.route("zl://resource-reservation/list?resourceTypeId=2&appId=3");
        StandInData.waitFor(() -> Screens.texts(screen).contains("Gym"));

        assertEquals("2", sent("/rental/getSceneType").fields.get("resourceTypeId"));
        StandInServer.Received sites = sent("/rental/findRentalSites");
        assertEquals("pm_admin", sites.fields.get("sceneType"));
        assertEquals("2", sites.fields.get("resourceTypeId"));
        assertTrue(Screens.texts(screen).contains("Meeting Room 301"));
        // both sites are laid out, each with its height
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> rowsShown(list) >= 2);
        assertTrue(rowsShown(list) >= 2);
    }

    @Test
    public void timelinePageListsTheSitesAndOpensTheBooking() throws Exception {
        Activity screen = Screens.route("zl://resource-reservation/index?resourceTypeId=2&appId=3&pageType=1");
        StandInData.waitFor(() -> Screens.texts(screen).contains("Gym"));
        assertTrue(sent("/rental/findRentalSites") != null);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResourceReserveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10L, next.getSerializableExtra("rentalSiteID"));
    }

    @Test
    public void orderDetailRouteShowsTheBill() throws Exception {
        Activity screen = Screens.route("zl://resource-reservation/detail?orderId=8");
        StandInData.waitFor(() -> Screens.texts(screen).contains("Meeting Room 301"));
        assertEquals("8", sent("/rental/getRentalBill").fields.get("billId"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("已预约"));
    }

    @Test
    public void orderConfirmRouteShowsTheBillToConfirm() throws Exception {
        Activity screen = Screens.route("zl://resource-reservation/confirmorder?orderId=8");
        StandInData.waitFor(() -> Screens.texts(screen).contains("Meeting Room 301"));
        assertEquals("8", sent("/rental/getRentalBill").fields.get("billId"));
    }

    @Test
    public void vipParkingOrderShowsTheBill() throws Exception {
        Activity screen = Screens.start(host -> com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity
                .actionActivity(host, 12L));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Meeting Room 301"));
        assertEquals("12", sent("/rental/getRentalBill").fields.get("billId"));
    }

    @Test
    public void reservationRecordsListTheUsersBills() throws Exception {
        Activity screen = Screens.start(host -> ReservationRecordActivity.actionActivity(host, (byte) 0, 2L));
        StandInData.waitFor(() -> Screens.texts(screen).contains("Meeting Room 301"));
        assertEquals("2", sent("/rental/findRentalBills").fields.get("resourceTypeId"));
    }

    @Test
    public void attachmentsAreListedAndNoneOpenNothing() {
        AttachmentDTO plan = new AttachmentDTO();
        plan.setName("Floor plan.pdf");
        List<AttachmentDTO> files = new ArrayList<>();
        files.add(plan);
        Activity screen = Screens.start(host -> CheckAttachmentFragment.actionActivity(host, files));
        assertTrue(Screens.texts(screen.findViewById(R.id.attachment_list)).toString(),
                Screens.texts(screen.findViewById(R.id.attachment_list)).contains("Floor plan.pdf"));

        assertNull(Screens.intentOf(host -> CheckAttachmentFragment.actionActivity(host, new ArrayList<>())));
    }

    @Test
    public void theScenesRentFlagGoesWithTheSiteRequest() throws Exception {
        java.io.File scene = Screens.envelope("/rental/getSceneType", "{\"errorCode\":200,\"response\":{\"sceneType\":\"pm_admin\",\"allowRent\":0}}");
        try {
            Activity screen = Screens.route("zl://resource-reservation/list?resourceTypeId=2&appId=3");
            StandInData.waitFor(() -> Screens.texts(screen).contains("Gym"));
            assertEquals("0", sent("/rental/findRentalSites").fields.get("allowRent"));
        } finally {
            scene.delete();
        }
    }

    @Test
    public void aSceneThatAllowsNoRentKeepsTheAddressFilterHidden() throws Exception {
        java.io.File scene = Screens.envelope("/rental/getSceneType", "{\"errorCode\":200,\"response\":{\"sceneType\":\"pm_admin\",\"allowRent\":0}}");
        try {
            Activity screen = Screens.route("zl://resource-reservation/list?resourceTypeId=2&appId=3");
            StandInData.waitFor(() -> Screens.texts(screen).contains("Gym"));
            assertEquals(android.view.View.GONE, screen.findViewById(R.id.address_filter_container).getVisibility());
        } finally {
            scene.delete();
        }
    }

    @Test
    public void aPickedItemCountLeavesTheItemsStockWhenTheRowIsRedrawn() {
        SiteItemDTO towel = new SiteItemDTO();
        towel.setId(4L);
        towel.setItemName("Towel");
        towel.setCounts(5);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(host);
        SiteItemAdapter adapter = new SiteItemAdapter(host, new ArrayList<>(Arrays.asList(towel)));
        View row = adapter.getView(0, null, list);
        ((EditText) row.findViewById(R.id.tv_choose_count)).setText("2");

        adapter.getView(0, row, list);
        assertEquals(Integer.valueOf(5), towel.getCounts());
        assertEquals(host.getString(R.string.resource_reservation_stock, 3), ((TextView) row.findViewById(R.id.tv_total_count)).getText().toString());
        assertEquals(Integer.valueOf(2), adapter.getUserSelectedSiteItems().get(0).getCounts());
    }
}
