package com.taltevo.android.vendor.module.aclink.admin.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.module.aclink.admin.AdminReplies;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkEnterpriseActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.FaceManageActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500Activity;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.WeigenDeviceActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Admin access control, activation: the enterprise management tab, the device list and a device's details. */
@RunWith(RobolectricTestRunner.class)
public class ActiveScreensTest extends ScreensTestBase {

    @Test
    public void enterpriseManageRouteShowsTheManagementTabWithItsLinks() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route's query (ownerType=1, appId=5) travels in the started intent, and that intent
        // is then built as the screen itself.
        Router.open(host, "zl://access-manage/index?ownerType=1&appId=5");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AclinkEnterpriseActivity.class.getName(), intent.getComponent().getClassName());
        AclinkEnterpriseActivity screen = Robolectric.buildActivity(AclinkEnterpriseActivity.class, intent).setup().get();

        // Each click starts one activity and getNextStartedActivity takes it off the queue. Every
        // click must be checked before the next one.
        screen.findViewById(R.id.face_container).performClick();
        assertEquals(FaceManageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.aclink_500_container).performClick();
        assertEquals(Aclink500Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceListShowsTheDoorsOfTheTypeAndOpensAWeigenDoor() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DevicesActivity.actionActivity(host, (byte) 3);
        DevicesActivity screen = Robolectric.buildActivity(DevicesActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The door list arrives asynchronously, and row 0 can only be clicked once at least two
        // rows are in.
        StandInData.waitFor(() -> list.getAdapter().getItemCount() >= 2);

        // The byte door type 3 given to actionActivity reaches the server as the text "3".
        assertEquals("3", last("/aclink/admin/searchDoorAccess").fields.get("doorType"));
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WeigenDeviceActivity.class.getName(), next.getComponent().getClassName());
        // The picked door travels as JSON in the "data" extra, and id 21 must survive the round
        // trip through GsonHelper.
        assertEquals(Long.valueOf(21), GsonHelper.fromJson(next.getStringExtra("data"), DoorAccessDTO.class).getId());
    }

    @Test
    public void deviceDetailShowsTheDoorsFacts() {
        DoorAccessDTO door = new DoorAccessDTO();
        door.setId(22L);
        // Door type 8 is expected to show as "Moredian" on the type line.
        door.setDoorType((byte) 8);
        door.setHardwareId("MD00000022");
        door.setVersion("2.1.0");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceDetailActivity.actionActivity(host, GsonHelper.toJson(door));
        DeviceDetailActivity screen = Robolectric.buildActivity(DeviceDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("22", ((TextView) screen.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("Moredian", ((TextView) screen.findViewById(R.id.tv_door_type)).getText().toString());
        assertEquals("MD00000022", ((TextView) screen.findViewById(R.id.tv_hardwareId)).getText().toString());
        assertEquals("2.1.0", ((TextView) screen.findViewById(R.id.tv_firmware_version)).getText().toString());
    }
    @Test
    public void deviceSearchSendsTheTypedName() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DevicesActivity.actionActivity(host, (byte) 8);
        DevicesActivity screen = Robolectric.buildActivity(DevicesActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waiting here for the request sent on opening keeps it apart from the one the typed text
        // triggers.
        StandInData.waitFor(() -> last("/aclink/admin/searchDoorAccess") != null);
        ((EditText) screen.findViewById(R.id.txt_search)).setText("Lobby");

        // The typed search has to keep door type 8, the type the list was opened with.
        assertEquals("8", sent("/aclink/admin/searchDoorAccess", "search", "Lobby").fields.get("doorType"));
    }
}
