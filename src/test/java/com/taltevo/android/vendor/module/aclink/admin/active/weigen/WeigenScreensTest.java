package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.module.aclink.admin.AdminReplies;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity;
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Admin access control, 500-series (Weigen) controllers: entry, activation, configuration, test, reset and device detail. */
@RunWith(RobolectricTestRunner.class)
public class WeigenScreensTest extends ScreensTestBase {

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static String northGate() {
        DoorAccessDTO door = new DoorAccessDTO();
        door.setId(21L);
        door.setName("North gate");
        door.setDoorType((byte) 3);
        door.setHardwareId("100000001001");
        door.setDoorNo((byte) 1);
        door.setAddress("Building 1");
        door.setEnterStatus((byte) 1);
        return GsonHelper.toJson(door);
    }

    @Test
    public void entryShowsTheActivationNoticeAndOpensTheDeviceList() throws Exception {
        Activity host = host();
        Aclink500Activity.actionActivity(host);
        Aclink500Activity screen = Robolectric.buildActivity(Aclink500Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> screen.findViewById(R.id.tv_active_notice).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_active_notice).getVisibility());
        screen.findViewById(R.id.devices_container).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DevicesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getByteExtra("doorType", (byte) 0));
    }

    static Aclink500ActiveActivity activationOfTheNorthGate() throws Exception {
        Activity host = host();
        Aclink500ActiveActivity.actionActivity(host);
        Aclink500ActiveActivity screen = Robolectric.buildActivity(Aclink500ActiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.et_sn)).setText("100000001");
        ((EditText) screen.findViewById(R.id.et_name)).setText("North gate");
        screen.findViewById(R.id.btn_next).performClick();
        // the stand-in knows the serial: the screen asks before activating it again
        StandInData.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    @Test
    public void activationOfAKnownSerialAsksAndThenActivatesAndShowsSuccess() throws Exception {
        Aclink500ActiveActivity screen = activationOfTheNorthGate();
        assertEquals("100000001", last("/aclink/checkWeigen").fields.get("sn"));
        assertEquals("1", last("/aclink/checkWeigen").fields.get("doorNo"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_activated_tips).getVisibility());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInData.waitFor(screen::isFinishing);
        assertEquals("North gate", last("/aclink/activeWeigen").fields.get("name"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Aclink500ActiveSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100000001, next.getIntExtra("sn", 0));
    }

    @Test
    public void activatedTipsShowWhoHoldsTheKnownSerial() throws Exception {
        Aclink500ActiveActivity screen = activationOfTheNorthGate();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        screen.findViewById(R.id.tv_activated_tips).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ActivatedTipsBottomDialogFragment tips = (ActivatedTipsBottomDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("activated_tips");
        assertEquals("Taltevo Park", ((TextView) tips.requireView().findViewById(R.id.tv_owner_name)).getText().toString());
        assertEquals(screen.getString(R.string.aclink_community), ((TextView) tips.requireView().findViewById(R.id.tv_owner_type)).getText().toString());
    }

    @Test
    public void successShowsTheDoorAndContinuesToItsConfiguration() {
        Activity host = host();
        Aclink500ActiveSuccessActivity.actionActivity(host, 100000001, (byte) 1, "North gate");
        Aclink500ActiveSuccessActivity screen = Robolectric.buildActivity(Aclink500ActiveSuccessActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals(screen.getString(R.string.aclink_500_active_success, "North gate"), ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        screen.findViewById(R.id.btn_continue_active).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Aclink500ConfigNextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100000001, next.getIntExtra("sn", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void configEntryRefusesAMissingDoorNumberAndOpensTheCodesForAGivenOne() {
        Activity host = host();
        Aclink500ConfigActivity.actionActivity(host);
        Aclink500ConfigActivity screen = Robolectric.buildActivity(Aclink500ConfigActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.et_sn)).setText("100000001");
        screen.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.aclink_500_active_channel_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_door_no)).setText("2");
        screen.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Aclink500ConfigNextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getByteExtra("doorNo", (byte) 0));
    }

    @Test
    public void configurationShowsTheServersCodesForTheDoor() throws Exception {
        Activity host = host();
        Aclink500ConfigNextActivity.actionActivity(host, 100000001, (byte) 1, "North gate");
        Aclink500ConfigNextActivity screen = Robolectric.buildActivity(Aclink500ConfigNextActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView doorName = screen.findViewById(R.id.tv_door_name);
        StandInData.waitFor(() -> doorName.getText().length() > 0);

        assertEquals("North gate", doorName.getText().toString());
        assertEquals("10.0.0.5:8080", ((TextView) screen.findViewById(R.id.tv_domain)).getText().toString());
        assertEquals("100000001", last("/aclink/configWeigen").fields.get("sn"));
        assertEquals(2, ((ViewPager2) screen.findViewById(R.id.pager)).getAdapter().getItemCount());
    }

    @Test
    public void resetShowsTheServersResetCode() throws Exception {
        Activity host = host();
        Aclink500ResetActivity.actionActivity(host, "Reset");
        Aclink500ResetActivity screen = Robolectric.buildActivity(Aclink500ResetActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ImageView qr = screen.findViewById(R.id.iv_QR);
        StandInData.waitFor(() -> qr.getDrawable() != null);

        assertNotNull(last("/aclink/resetWeigen"));
        assertNotNull(qr.getDrawable());
        assertEquals("Reset", screen.getTitle().toString());
    }

    @Test
    public void deviceShowsTheDoorAndAsksForItsConfigurationBySerial() throws Exception {
        Activity host = host();
        WeigenDeviceActivity.actionActivity(host, northGate());
        WeigenDeviceActivity screen = Robolectric.buildActivity(WeigenDeviceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> last("/aclink/configWeigen") != null);

        assertEquals("North gate", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Building 1", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(screen.getString(R.string.aclink_in), ((TextView) screen.findViewById(R.id.tv_enter_status)).getText().toString());
        // the serial is the hardware id without its last three digits
        assertEquals("100000001", last("/aclink/configWeigen").fields.get("sn"));
    }

    @Test
    public void deletingTheDoorClosesItsScreenAndTellsTheListsToReload() throws Exception {
        Activity host = host();
        DevicesActivity.actionActivity(host, (byte) 3);
        Robolectric.buildActivity(DevicesActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        sent("/aclink/admin/searchDoorAccess");
        server.clear();
        WeigenDeviceActivity.actionActivity(host, northGate());
        WeigenDeviceActivity screen = Robolectric.buildActivity(WeigenDeviceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Updates updates = new Updates();
        EventBus.getDefault().register(updates);
        screen.findViewById(R.id.tv_delete).performClick();
        ArrayList<View> delete = new ArrayList<>();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_layout)
                .findViewsWithText(delete, screen.getString(R.string.aclink_device_action_delete), View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();

        assertEquals("21", sent("/aclink/deleteDoorAccess").fields.get("id"));
        StandInData.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(1, updates.received.size());
        sent("/aclink/admin/searchDoorAccess", "doorType", "3");
    }

    public static class Updates {
        final List<UpdateEvent> received = new ArrayList<>();

        @Subscribe
        public void onEvent(UpdateEvent event) {
            received.add(event);
        }
    }

    /** The groups the device screen hands to its open test: empty until its configWeigen reply is handled. */
    static java.util.List<?> groups(WeigenDeviceActivity screen) {
        try {
            java.lang.reflect.Field groups = WeigenDeviceActivity.class.getDeclaredField("mGroups");
            groups.setAccessible(true);
            return (java.util.List<?>) groups.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void deviceOpensItsConfigurationAndItsOpenTestWithTheGroups() throws Exception {
        Activity host = host();
        WeigenDeviceActivity.actionActivity(host, northGate());
        WeigenDeviceActivity screen = Robolectric.buildActivity(WeigenDeviceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> last("/aclink/configWeigen") != null);
        // the open test hands over the groups the configWeigen reply fills in (the two taps are on different views: no click gap)
        StandInData.waitFor(() -> !groups(screen).isEmpty());

        screen.findViewById(R.id.tv_config).performClick();
        Intent config = shadowOf(screen).getNextStartedActivity();
        assertEquals(Aclink500ConfigNextActivity.class.getName(), config.getComponent().getClassName());
        assertEquals(100000001, config.getIntExtra("sn", 0));
        screen.findViewById(R.id.tv_scan_open).performClick();
        Intent test = shadowOf(screen).getNextStartedActivity();
        assertEquals(Aclink500ConfigTestActivity.class.getName(), test.getComponent().getClassName());
        // the door's own open code first, then its groups
        WeigenGroupQrDTO[] groups = GsonHelper.fromJson(test.getStringExtra("data"), WeigenGroupQrDTO[].class);
        assertEquals(2, groups.length);
        assertEquals("OPEN-100000001", groups[0].getQrCode());
        assertEquals("Staff", groups[1].getGroupName());
    }

    @Test
    public void configTestShowsOnePagePerGroup() {
        WeigenGroupQrDTO door = new WeigenGroupQrDTO();
        door.setGroupName("North gate");
        door.setQrCode("OPEN-100000001");
        WeigenGroupQrDTO staff = new WeigenGroupQrDTO();
        staff.setGroupName("Staff");
        staff.setQrCode("GROUP-STAFF");
        Activity host = host();
        Aclink500ConfigTestActivity.actionActivity(host, 100000001, (byte) 1, GsonHelper.toJson(Arrays.asList(door, staff)), "North gate");
        Aclink500ConfigTestActivity screen = Robolectric.buildActivity(Aclink500ConfigTestActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals(2, ((ViewPager2) screen.findViewById(R.id.pager)).getAdapter().getItemCount());
    }

    @Test
    public void qrScanWaitsForARefreshAndThenShowsTheGroups() throws Exception {
        Activity host = host();
        WeigenDeviceQRScanActivity.actionActivity(host, northGate());
        WeigenDeviceQRScanActivity screen = Robolectric.buildActivity(WeigenDeviceQRScanActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // its start asks too (qrScanAsksForTheDoorItIsOpenedFor); a refresh asks again and draws the codes anew
        screen.refresh(0);
        TableLayout table = screen.findViewById(R.id.table_layout);
        StandInData.waitFor(() -> table.getChildCount() > 0);
        assertEquals(1, table.getChildCount());
        assertEquals("Staff", ((TextView) table.getChildAt(0).findViewById(R.id.value)).getText().toString());
    }

    @Test
    public void qrScanAsksForTheDoorItIsOpenedFor() throws Exception {
        Activity host = host();
        WeigenDeviceQRScanActivity.actionActivity(host, northGate());
        WeigenDeviceQRScanActivity screen = Robolectric.buildActivity(WeigenDeviceQRScanActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TableLayout table = screen.findViewById(R.id.table_layout);
        StandInData.waitFor(() -> table.getChildCount() > 0);

        // the serial is the hardware id without its last three digits, the door its own number
        assertEquals("100000001", last("/aclink/configWeigen").fields.get("sn"));
        assertEquals("1", last("/aclink/configWeigen").fields.get("doorNo"));
        assertEquals("Staff", ((TextView) table.getChildAt(0).findViewById(R.id.value)).getText().toString());
    }

    @Test
    public void qrScanRefreshTapAsksForTheCodesAgain() throws Exception {
        Activity host = host();
        WeigenDeviceQRScanActivity.actionActivity(host, northGate());
        WeigenDeviceQRScanActivity screen = Robolectric.buildActivity(WeigenDeviceQRScanActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TableLayout table = screen.findViewById(R.id.table_layout);
        StandInData.waitFor(() -> table.getChildCount() > 0);
        server.clear();

        // the refresh on the shown code's page
        screen.findViewById(R.id.refresh_container).performClick();
        sent("/aclink/configWeigen", "sn", "100000001", "doorNo", "1");
    }

    // ---- rules and error paths

    @Test
    public void serialsAreCheckedAsTheyAreTyped() {
        Activity host = host();
        Aclink500ActiveActivity.actionActivity(host);
        Aclink500ActiveActivity screen = Robolectric.buildActivity(Aclink500ActiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText sn = screen.findViewById(R.id.et_sn);
        View tips = screen.findViewById(R.id.activated_tips_container);
        String invalid = screen.getString(R.string.aclink_500_active_sn_invalid_tips);

        sn.setText("1000");
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(invalid, ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());
        // a serial of series 1 has one passage only
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_passage)).getText().toString());
        assertTrue(!screen.findViewById(R.id.passage_container).isEnabled());
        sn.setText("300000001");
        assertEquals(View.VISIBLE, tips.getVisibility());
        sn.setText("200000001");
        assertEquals(View.GONE, tips.getVisibility());
        assertTrue(screen.findViewById(R.id.passage_container).isEnabled());
    }

    @Test
    public void nextWithoutAPassageAsksForOneAndCanBeTappedAgain() throws Exception {
        Activity host = host();
        Aclink500ActiveActivity.actionActivity(host);
        Aclink500ActiveActivity screen = Robolectric.buildActivity(Aclink500ActiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // a serial of series 2 leaves the passage to the user, who has not picked one
        ((EditText) screen.findViewById(R.id.et_sn)).setText("200000001");
        ((EditText) screen.findViewById(R.id.et_name)).setText("South gate");
        int before = server.getReceived().size();
        screen.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, server.getReceived().size());
        assertEquals(1, ((SubmitMaterialButton) screen.findViewById(R.id.btn_next)).getState());
        assertTrue(screen.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void aRefusedActivationStaysOnTheForm() throws Exception {
        AdminReplies.withReply("aclink/activeWeigen",
                "{\"version\":\"1\",\"errorCode\":10010,\"errorDescription\":\"Serial already bound\"}", () -> {
            Aclink500ActiveActivity screen = activationOfTheNorthGate();
            int before = server.getReceived().size();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // the refusal handled: the next button, busy since the check, is enabled again
            StandInData.waitFor(() -> last("/aclink/activeWeigen") != null && server.getReceived().size() > before
                    && screen.findViewById(R.id.btn_next).isEnabled());
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(screen.findViewById(R.id.btn_next).isEnabled());
            assertTrue(!screen.isFinishing());
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
        });
    }
}
