package com.taltevo.android.vendor.module.aclink.admin.active.moredian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.Result;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.module.aclink.admin.AdminReplies;
import com.taltevo.android.support.qrcode.CaptureActivity;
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

import java.util.ArrayList;
import java.util.List;

/** Admin access control, face devices (Moredian): entry, QR activation, configuration code and device detail. */
@RunWith(RobolectricTestRunner.class)
public class MoredianScreensTest extends ScreensTestBase {

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void faceManageShowsTheActivationNoticeAndOpensTheFaceDeviceList() throws Exception {
        Activity host = host();
        FaceManageActivity.actionActivity(host);
        FaceManageActivity screen = Robolectric.buildActivity(FaceManageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> screen.findViewById(R.id.tv_active_notice).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_active_notice).getVisibility());
        screen.findViewById(R.id.tv_get_devices).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DevicesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getByteExtra("doorType", (byte) 0));
    }

    @Test
    public void qrActivationHandsTheDoorsSettingsToTheScanner() {
        Activity host = host();
        QRActiveActivity.actionActivity(host);
        QRActiveActivity screen = Robolectric.buildActivity(QRActiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("Lobby face gate");
        ((EditText) screen.findViewById(R.id.et_desc)).setText("Visitors");
        screen.findViewById(R.id.btn_next).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AclinkCaptureActivity.class.getName(), next.getComponent().getClassName());
        ThirdPartActivingCommand cmd = GsonHelper.fromJson(next.getStringExtra(CaptureActivity.KEY_DATA), ThirdPartActivingCommand.class);
        assertEquals("Lobby face gate", cmd.getName());
        assertEquals("Visitors", cmd.getDescription());
        assertEquals(Byte.valueOf((byte) 8), cmd.getDoorType());
    }

    @Test
    public void qrActivationTakesThePickedLocationAndCompanyAddress() {
        Activity host = host();
        QRActiveActivity.actionActivity(host);
        QRActiveActivity screen = Robolectric.buildActivity(QRActiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // the location picker and the company-address list hand their choice back as events
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.taltevo.android.modual.address.model.Address(
                "Shenzhen", "Tower A", "Tower A lobby", 22.5, 113.9));
        com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel site =
                new com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel();
        site.setId(12L);
        site.setName("Tower A");
        org.greenrobot.eventbus.EventBus.getDefault().post(
                new com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent(site));
        assertEquals("Tower A lobby", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_name)).setText("Lobby face gate");
        screen.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        ThirdPartActivingCommand cmd = GsonHelper.fromJson(next.getStringExtra(CaptureActivity.KEY_DATA), ThirdPartActivingCommand.class);
        assertEquals("Tower A lobby", cmd.getAddress());
        assertEquals(Long.valueOf(12L), cmd.getAddressId());
    }

    @Test
    public void scannedDeviceIsActivatedWithTheSettingsAndSuccessIsShown() throws Exception {
        ThirdPartActivingCommand cmd = new ThirdPartActivingCommand();
        cmd.setName("Lobby face gate");
        cmd.setDoorType((byte) 8);
        Activity host = host();
        AclinkCaptureActivity.actionActivity(host, false, true, true, GsonHelper.toJson(cmd));
        AclinkCaptureActivity screen = Robolectric.buildActivity(AclinkCaptureActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        screen.handleDecode(new Result("MD00000022", null, null, null), null);
        StandInData.waitFor(screen::isFinishing);

        assertEquals("Lobby face gate", last("/aclink/thirdPartActiving").fields.get("name"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(QRActiveSuccessActivity.class.getName(), next.getComponent().getClassName());
        QRActiveSuccessActivity success = Robolectric.buildActivity(QRActiveSuccessActivity.class, next).setup().get();
        assertEquals(success.getString(R.string.aclink_300_active_success, "Lobby face gate"),
                ((TextView) success.findViewById(R.id.tv_name)).getText().toString());
        success.findViewById(R.id.btn_continue_active).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void scanForACodeShowsTheServersSixDigits() throws Exception {
        Activity host = host();
        AclinkCaptureActivity.actionActivity(host, false, true, true);
        AclinkCaptureActivity screen = Robolectric.buildActivity(AclinkCaptureActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        screen.handleDecode(new Result("MD00000022", null, null, null), null);
        StandInData.waitFor(screen::isFinishing);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfigCodeActivity.class.getName(), next.getComponent().getClassName());
        ConfigCodeActivity code = Robolectric.buildActivity(ConfigCodeActivity.class, next).setup().get();
        assertEquals("4", ((TextView) code.findViewById(R.id.tv_code_1)).getText().toString());
        assertEquals("0", ((TextView) code.findViewById(R.id.tv_code_6)).getText().toString());
    }

    @Test
    public void deviceShowsTheDoorAndSendsARename() throws Exception {
        DoorAccessDTO door = new DoorAccessDTO();
        door.setId(22L);
        door.setName("Lobby face gate");
        door.setDoorType((byte) 8);
        door.setAddress("Building 2");
        door.setHardwareId("MD00000022");
        Activity host = host();
        MoredianDeviceActivity.actionActivity(host, GsonHelper.toJson(door));
        MoredianDeviceActivity screen = Robolectric.buildActivity(MoredianDeviceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Lobby face gate", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Building 2", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());

        screen.findViewById(R.id.tv_name).performClick();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("result", "Lobby east gate"));
        TextView name = screen.findViewById(R.id.tv_name);
        StandInData.waitFor(() -> name.getText().toString().equals("Lobby east gate"));

        assertEquals("Lobby east gate", name.getText().toString());
        assertEquals("22", last("/aclink/updateDoorAccess").fields.get("id"));
        assertEquals("Lobby east gate", last("/aclink/updateDoorAccess").fields.get("name"));
    }

    @Test
    public void deletingTheDoorClosesItsScreenAndTellsTheListsToReload() throws Exception {
        DoorAccessDTO door = new DoorAccessDTO();
        door.setId(22L);
        door.setName("Lobby face gate");
        door.setDoorType((byte) 8);
        door.setHardwareId("MD00000022");
        Activity host = host();
        MoredianDeviceActivity.actionActivity(host, GsonHelper.toJson(door));
        MoredianDeviceActivity screen = Robolectric.buildActivity(MoredianDeviceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Updates updates = new Updates();
        EventBus.getDefault().register(updates);
        screen.findViewById(R.id.tv_delete).performClick();
        ArrayList<View> delete = new ArrayList<>();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_layout)
                .findViewsWithText(delete, screen.getString(R.string.aclink_delete_door), View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();

        assertEquals("22", sent("/aclink/deleteDoorAccess").fields.get("id"));
        StandInData.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(1, updates.received.size());
    }

    public static class Updates {
        final List<UpdateEvent> received = new ArrayList<>();

        @Subscribe
        public void onEvent(UpdateEvent event) {
            received.add(event);
        }
    }
}
