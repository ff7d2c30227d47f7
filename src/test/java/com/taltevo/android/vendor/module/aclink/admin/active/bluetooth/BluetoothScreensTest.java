package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.router.Router;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.module.aclink.admin.AdminReplies;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ActiveModel;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.SceneModel;
import com.taltevo.android.vendor.module.aclink.admin.monitor.MonitorActivity;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.BleManager;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common.TypeConst;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common.AclinkConfigCache;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.WifiConfig;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** Admin access control, Bluetooth doors: activation steps, relation, details, firmware, server and text edits. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothScreensTest extends ScreensTestBase {

    /**
     * AclinkController and its BleManager are one per process and keep the Bluetooth adapter of
     * the first Application they met, while Robolectric makes a new Application (and adapter) for
     * every test.
     */
    @Before
    public void freshBluetoothControllers() throws Exception {
        for (Field instance : new Field[] {BleManager.class.getDeclaredField("sInstance"),
                AclinkController.class.getDeclaredField("instance")}) {
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void forgetChoices() {
        // process-wide choices some tests make, as the user would
        TypeConst.sceneModel = null;
        TypeConst.curType = 0;
        OrganizationHelper.setCurrent(null);
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static BleDevice door(String mac) {
        BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
        device.setName("Aclink-North");
        return device;
    }

    static String command() {
        DoorAccessActivingV2Command cmd = new DoorAccessActivingV2Command();
        cmd.setName("North gate");
        cmd.setHardwareId("AA:BB:CC:DD:EE:01");
        cmd.setOwnerId(7L);
        cmd.setOwnerType((byte) 1);
        return GsonHelper.toJson(cmd);
    }

    static List<String> shown(Activity screen) {
        return AdminReplies.shown(screen);
    }

    @Test
    public void sceneChoiceListsTheProjectsAndOpensTheMonitorOfThePickedOne() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        Activity host = host();
        AclinkChooseSceneActivity.actionActivity(host, extras);
        AclinkChooseSceneActivity screen = Robolectric.buildActivity(AclinkChooseSceneActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertNotNull(last("/community/listCommunitiesByOrgIdAndAppId"));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MonitorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bluetoothListAsksToTurnBluetoothOn() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity host = host();
        AclinkListActivity.actionActivity(host);
        AclinkListActivity screen = Robolectric.buildActivity(AclinkListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertTrue(shown(screen).contains(screen.getString(R.string.aclink_bluetooth_not_on_msg)));
    }

    @Test
    public void activationOfAnOldDoorShowsHowToPressItsButton() {
        Activity host = host();
        AclinkActiveActivity.actionActivity(host, door("AA:BB:CC:DD:EE:01"), AclinkActiveActivity.TYPE_ACTIVE_BT);
        AclinkActiveActivity screen = Robolectric.buildActivity(AclinkActiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("蓝牙激活", screen.getTitle().toString());

        screen.findViewById(R.id.btn_next).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_active_tips).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_active).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_start_active).getVisibility());
    }

    /** A new door's activation data, as activingV2 replies. */
    private static final String ACTIVING_V2_REPLY =
            "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"doorId\":21,\"body\":{\"encrypted\":\"ACTIVE-21\"}}}";

    /** Opens the activation of a door in office mode, names it, picks its site and presses next. */
    private AclinkActiveActivity officeActivationPastItsSite(BleDevice device, int activeType) {
        TypeConst.curType = 1;
        SceneModel scene = new SceneModel();
        scene.setOwnerType((byte) 1);
        scene.setOwnerId(7L);
        TypeConst.sceneModel = scene;
        Activity host = host();
        AclinkActiveActivity.actionActivity(host, device, activeType);
        AclinkActiveActivity screen = Robolectric.buildActivity(AclinkActiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("North gate");
        screen.findViewById(R.id.layout_office_location).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("id", 31L).putExtra("name", "Site A"));
        screen.findViewById(R.id.btn_next).performClick();
        return screen;
    }

    @Test
    public void activationOfANewDoorShowsHowToPressItsButtonOnceTheServerGivesItsData() throws Exception {
        AdminReplies.withReply("aclink/activingV2", ACTIVING_V2_REPLY, () -> {
            BleDevice device = door("AA:BB:CC:DD:EE:01");
            device.setNew(true);
            AclinkActiveActivity screen = officeActivationPastItsSite(device, AclinkActiveActivity.TYPE_ACTIVE_BT);
            StandInData.waitFor(() -> screen.findViewById(R.id.layout_active_tips).getVisibility() == View.VISIBLE);

            assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_start_active).getVisibility());
        });
    }

    @Test
    public void qrActivationOfAnOldDoorShowsTheActivationQrTheServerGives() throws Exception {
        AdminReplies.withReply("aclink/activingV2", ACTIVING_V2_REPLY, () -> {
            AclinkActiveActivity screen = officeActivationPastItsSite(door("AA:BB:CC:DD:EE:01"), AclinkActiveActivity.TYPE_ACTIVE_QR);
            sent("/aclink/activingV2", "name", "North gate");
            ImageView qr = screen.findViewById(R.id.img_qr);
            StandInData.waitFor(() -> screen.findViewById(R.id.layout_active_tips).getVisibility() == View.VISIBLE);

            // the code the door's reader scans (400 px), where the 24 px diagram was left over it
            assertEquals(400, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        });
    }

    @Test
    public void bluetoothNextAsksForTheActivationCommandAndReportsAnEmptyOne() throws Exception {
        Activity host = host();
        AclinkActiveBtNextActivity.actionActivity(host, door("AA:BB:CC:DD:EE:01"), command());
        AclinkActiveBtNextActivity screen = Robolectric.buildActivity(AclinkActiveBtNextActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.btn_active).performClick();
        StandInData.waitFor(() -> "激活指令为空".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("North gate", last("/aclink/activingV2").fields.get("name"));
        assertEquals("激活指令为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrNextAsksForTheActivationQrOfTheDoor() throws Exception {
        Activity host = host();
        AclinkActiveQrNextActivity1.actionActivity(host, command(), "{}");
        AclinkActiveQrNextActivity1 screen = Robolectric.buildActivity(AclinkActiveQrNextActivity1.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> last("/aclink/getActivingQr") != null);

        assertEquals("North gate", last("/aclink/getActivingQr").fields.get("name"));
        assertEquals(screen.getString(R.string.aclink_next), ((TextView) screen.findViewById(R.id.btn_active)).getText().toString());
    }

    @Test
    public void qrNextWithoutLocationPermissionAsksForItAndDoesNotScan() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity host = host();
        AclinkActiveQrNextActivity1.actionActivity(host, command(), "{}");
        AclinkActiveQrNextActivity1 screen = Robolectric.buildActivity(AclinkActiveQrNextActivity1.class, shadowOf(host).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.btn_active).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("使用蓝牙门禁需要在设置中开启本应用的定位权限", message.getText().toString());
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void compareListsTheSameNamedDoorsAndRecordsTheCheckedOne() throws Exception {
        Activity host = host();
        AclinkActiveCompareActivity.actionActivity(host, new ArrayList<>(Arrays.asList(door("AA:BB:CC:DD:EE:01"), door("AA:BB:CC:DD:EE:02"))),
                21L, "ALID-21", command(), "{\"ownerType\":1}");
        AclinkActiveCompareActivity screen = Robolectric.buildActivity(AclinkActiveCompareActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent relate = shadowOf(screen).getNextStartedActivity();
        assertEquals(AclinkQrRelativeActivity.class.getName(), relate.getComponent().getClassName());
        shadowOf(screen).receiveResult(relate, Activity.RESULT_OK, null);
        StandInData.waitFor(screen::isFinishing);

        assertEquals("21", last("/aclink/postQrActiveResult").fields.get("doorId"));
        assertEquals("AA:BB:CC:DD:EE:02", last("/aclink/postQrActiveResult").fields.get("hardwareId"));
        assertEquals(AclinkActiveSuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrRelationOfAnEnterpriseDoorShowsTheCompanyAndReturnsOnFinish() throws Exception {
        ActiveModel model = new ActiveModel();
        model.ownerType = 1;
        model.companyName = "Taltevo Ltd";
        model.companySite = "Floor 3";
        Activity host = host();
        AclinkQrRelativeActivity.actionActivity(host, door("AA:BB:CC:DD:EE:01"), command(), GsonHelper.toJson(model), "ALID-21");
        AclinkQrRelativeActivity screen = Robolectric.buildActivity(AclinkQrRelativeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> last("/aclink/getAclinkMsgCmd") != null);

        assertEquals("Taltevo Ltd", ((TextView) screen.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("Floor 3", ((TextView) screen.findViewById(R.id.tv_office_address)).getText().toString());
        assertEquals(screen.getString(R.string.aclink_no), ((TextView) screen.findViewById(R.id.tv_public_ac_level)).getText().toString());
        screen.findViewById(R.id.btn_finish).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void qrRelationOfACommunityDoorShowsItsBuildingAndFloor() {
        ActiveModel model = new ActiveModel();
        model.ownerType = 0;
        model.enterpriseName = "Taltevo Park";
        model.buildingName = "Building 1";
        model.floorNum = "3";
        Activity host = host();
        AclinkQrRelativeActivity.actionActivity(host, door("AA:BB:CC:DD:EE:01"), command(), GsonHelper.toJson(model), "ALID-21");
        AclinkQrRelativeActivity screen = Robolectric.buildActivity(AclinkQrRelativeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("Taltevo Park", ((TextView) screen.findViewById(R.id.tv_enterprise)).getText().toString());
        assertEquals("Building 1", ((TextView) screen.findViewById(R.id.tv_building)).getText().toString());
        assertEquals(screen.getString(R.string.aclink_null), ((TextView) screen.findViewById(R.id.tv_company)).getText().toString());
    }

    static String doorDto(byte ownerType) {
        DoorAccessDTO dto = new DoorAccessDTO();
        dto.setId(21L);
        dto.setDisplayName("North gate");
        dto.setOwnerId(7L);
        dto.setOwnerType(ownerType);
        dto.setDoorType((byte) 0);
        dto.setVersion("1.0.3");
        dto.setHardwareId("AA:BB:CC:DD:EE:01");
        dto.setCreateTime(new Timestamp(1797177600000L));
        dto.setCreatorName("Admin");
        dto.setOrganizationName("Taltevo Ltd");
        dto.setCommunityName("Taltevo Park");
        dto.setBuildingName("Building 1");
        dto.setFloorName("3");
        dto.setAddressDetail("Floor 3, room 301");
        return GsonHelper.toJson(dto);
    }

    @Test
    public void detailsShowTheDoorsFactsAndLeadToTheFirmwareInfo() {
        Activity host = host();
        AclinkDetailsMsgActivity.actionActivity(host, door("AA:BB:CC:DD:EE:01"), doorDto((byte) 1));
        AclinkDetailsMsgActivity screen = Robolectric.buildActivity(AclinkDetailsMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("North gate", ((TextView) screen.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("1.0.3", ((TextView) screen.findViewById(R.id.tv_device_version)).getText().toString());
        screen.findViewById(R.id.tv_more_firmware_info).performClick();
        assertEquals(MoreFirmwareInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsOfAnEnterpriseDoorShowTheOrganizationTab() {
        Activity host = host();
        AclinkDetailsMsgActivity1.actionActivity(host, door("AA:BB:CC:DD:EE:01"), doorDto((byte) 1));
        AclinkDetailsMsgActivity1 screen = Robolectric.buildActivity(AclinkDetailsMsgActivity1.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("North gate", ((TextView) screen.findViewById(R.id.tv_device_name)).getText().toString());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.relationship_container) instanceof EnterpriseMsgFragment);
        assertTrue(shown(screen).contains("Taltevo Ltd"));
    }

    @Test
    public void detailsOfACommunityDoorShowTheProjectTab() {
        Activity host = host();
        AclinkDetailsMsgActivity1.actionActivity(host, door("AA:BB:CC:DD:EE:01"), doorDto((byte) 0));
        AclinkDetailsMsgActivity1 screen = Robolectric.buildActivity(AclinkDetailsMsgActivity1.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.relationship_container) instanceof CommunityMsgFragment);
        assertTrue(shown(screen).contains("Taltevo Park"));
    }

    @Test
    public void firmwareInfoAsksTheServerForTheReadCommand() throws Exception {
        Activity host = host();
        MoreFirmwareInfoActivity.actionActivity(host, door("AA:BB:CC:DD:EE:01"));
        Robolectric.buildActivity(MoreFirmwareInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> last("/aclink/getAclinkMsgCmd") != null);

        assertNotNull(last("/aclink/getAclinkMsgCmd"));
    }

    @Test
    public void upgradeAsksWhetherANewerFirmwareExists() throws Exception {
        Activity host = host();
        AclinkUpgradeActivity.actionActivity(host, door("AA:BB:CC:DD:EE:01"), 21L, "1.0.3", "2.0.1");
        AclinkUpgradeActivity screen = Robolectric.buildActivity(AclinkUpgradeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> last("/aclink/checkFirmwareVersion") != null);

        assertEquals("21", last("/aclink/checkFirmwareVersion").fields.get("doorId"));
        assertEquals("1.0.3", last("/aclink/checkFirmwareVersion").fields.get("bleVer"));
        assertEquals("2.0.1", last("/aclink/checkFirmwareVersion").fields.get("wifiVer"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_msg).getVisibility());
    }

    @Test
    public void serverShowsTheOldServerAndReportsAnEmptySetCommand() throws Exception {
        Activity host = host();
        AclinkServerActivity.actionActivity(host, door("AA:BB:CC:DD:EE:01"), 21L, "old.example:8443", 3L);
        AclinkServerActivity screen = Robolectric.buildActivity(AclinkServerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("old.example:8443", ((TextView) screen.findViewById(R.id.tv_server)).getText().toString());

        screen.findViewById(R.id.tv_bt_update).performClick();
        StandInData.waitFor(() -> "设置指令为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("21", last("/aclink/urlSetting").fields.get("doorId"));
        assertEquals("3", last("/aclink/urlSetting").fields.get("serverId"));
    }

    @Test
    public void aRefusedServerSettingHidesTheProgress() throws Exception {
        AdminReplies.withReply("aclink/urlSetting",
                "{\"version\":\"1\",\"errorCode\":10010,\"errorDescription\":\"Door offline\"}", () -> {
            Activity host = host();
            AclinkServerActivity.actionActivity(host, door("AA:BB:CC:DD:EE:01"), 21L, "old.example:8443", 3L);
            AclinkServerActivity screen = Robolectric.buildActivity(AclinkServerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            screen.findViewById(R.id.tv_bt_update).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // the refusal handled: the progress shown for the request goes, and the screen can be used again
            StandInData.waitFor(() -> last("/aclink/urlSetting") != null && !ShadowDialog.getLatestDialog().isShowing());

            assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        });
    }

    @Test
    public void descriptionEditSendsTheNewTextAndReturnsIt() throws Exception {
        Activity host = host();
        AclinkModifyActivity.actionActivityForResult(host, door("AA:BB:CC:DD:EE:01"), 21L, AclinkModifyActivity.TYPE_EXPLAIN, "Main entrance", 5);
        AclinkModifyActivity screen = Robolectric.buildActivity(AclinkModifyActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("门禁说明", screen.getTitle().toString());
        EditText content = screen.findViewById(R.id.et_content);
        assertEquals("Main entrance", content.getText().toString());

        content.setText("Visitors use the side door");
        shadowOf(screen).clickMenuItem(R.id.menu_action_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInData.waitFor(screen::isFinishing);

        assertEquals("21", last("/aclink/updateDoorAccess").fields.get("id"));
        assertEquals("Visitors use the side door", last("/aclink/updateDoorAccess").fields.get("description"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Visitors use the side door", shadowOf(screen).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void spaceSearchListsTheBuildingsThenTheFloorsAndReturnsThePick() throws Exception {
        Intent intent = new Intent(host(), SearchSpaceActivity.class).putExtra("communityId", 41L);
        SearchSpaceActivity screen = Robolectric.buildActivity(SearchSpaceActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);

        assertEquals("41", last("/community/listBuildingsForApp").fields.get("communityId"));
        list.performItemClick(null, 1, 1);
        assertEquals(5, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        assertTrue(screen.isFinishing());
        assertEquals("Building 2", shadowOf(screen).getResultIntent().getStringExtra("buildingName"));
        assertEquals(screen.getString(R.string.aclink_bluetooth_active_floor_no, 3), shadowOf(screen).getResultIntent().getStringExtra("floorName"));
    }
    @Test
    public void activationFormForTheChosenCompanyRefusesAnEmptyName() {
        OrganizationDTO company = new OrganizationDTO();
        company.setId(7L);
        company.setName("Taltevo Ltd");
        OrganizationHelper.setCurrent(company);
        Activity host = host();
        AclinkActiveActivity1.actionActivity(host, door("AA:BB:CC:DD:EE:01"), 1);
        AclinkActiveActivity1 screen = Robolectric.buildActivity(AclinkActiveActivity1.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals(screen.getString(R.string.aclink_bluetooth_active_title), screen.getTitle().toString());
        assertEquals("Taltevo Ltd", ((TextView) screen.findViewById(R.id.tv_relative)).getText().toString());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.select_relative_container) instanceof RelativeEnterpriseFragment);
        screen.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("门禁名称不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activationFormForACommunityAsksForTheBuildingFirst() {
        MMKV.mmkvWithID("aclink").encode("ac_owner_type", 0);
        CommunityModel park = new CommunityModel();
        park.setId(41L);
        park.setName("Taltevo Park");
        CommunityHelper.setCurrent(park);
        Activity host = host();
        AclinkActiveActivity1.actionActivity(host, door("AA:BB:CC:DD:EE:01"), 2);
        AclinkActiveActivity1 screen = Robolectric.buildActivity(AclinkActiveActivity1.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals(screen.getString(R.string.aclink_qrcode_active_title), screen.getTitle().toString());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.select_relative_container) instanceof RelativeCommunityFragment);
        ((EditText) screen.findViewById(R.id.et_name)).setText("North gate");
        screen.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Taltevo Park", ((TextView) screen.findViewById(R.id.tv_relative)).getText().toString());
        assertEquals(screen.getString(R.string.aclink_click_choose_building_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void relationSearchListsTheUsersCompaniesAndCommunitiesAndTakesThePick() throws Exception {
        AddressUserDTO company = new AddressUserDTO();
        company.setId(7L);
        company.setName("Taltevo Ltd");
        company.setType((byte) 2);
        CommunityInfoDTO park = new CommunityInfoDTO();
        park.setId(41L);
        park.setName("Taltevo Park");
        AddressUserDTO home = new AddressUserDTO();
        home.setId(8L);
        home.setName("Home");
        home.setType((byte) 1);
        home.setCommunityInfoDtos(Arrays.asList(park));
        AddressCache.deleteOldThenInsertNew(RuntimeEnvironment.getApplication(), Arrays.asList(company, home));
        Activity host = host();
        SearchRelativeActivity.actionActivity(host);
        SearchRelativeActivity screen = Robolectric.buildActivity(SearchRelativeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(screen.isFinishing());
        assertEquals("Taltevo Park", TypeConst.sceneModel.getSceneName());
        assertEquals(0, TypeConst.curType);
        assertEquals(0, MMKV.mmkvWithID("aclink").decodeInt("ac_owner_type", -1));
    }
    @Test
    public void doorGroupChoiceListsNoneAndTheOwnersGroupsAndReturnsThePick() throws Exception {
        Activity host = host();
        AclinkChooseActivity.actionActivityForRequest(host, 19, null, (byte) 0, 41L, AclinkChooseActivity.TYPE_CHOOSE_ACLINK_GROUP);
        AclinkChooseActivity screen = Robolectric.buildActivity(AclinkChooseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 3);

        assertEquals("加入门禁组", screen.getTitle().toString());
        assertEquals("41", last("/aclink/listDoorGroupNew").fields.get("ownerId"));
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        assertTrue(screen.isFinishing());
        assertEquals("South doors", shadowOf(screen).getResultIntent().getStringExtra("name"));
        assertEquals(32L, shadowOf(screen).getResultIntent().getLongExtra("id", 0));
    }

    @Test
    public void activationSuccessShowsTheDoorAndContinueReportsTheSuccess() {
        Activity host = host();
        AclinkActiveSuccessActivity.actionActivity(host, "North gate");
        AclinkActiveSuccessActivity screen = Robolectric.buildActivity(AclinkActiveSuccessActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("North gate", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        ActiveResults results = new ActiveResults();
        EventBus.getDefault().register(results);

        screen.findViewById(R.id.btn_continue_active).performClick();
        assertEquals(1, results.received.size());
        assertTrue(results.received.get(0).isSuccess());
        assertTrue(screen.isFinishing());
    }

    public static class ActiveResults {
        final List<ActiveResultEvent> received = new ArrayList<>();

        @Subscribe
        public void onEvent(ActiveResultEvent event) {
            received.add(event);
        }
    }

    @Test
    public void wifiOfAnOldDoorSendsTheNetworkAndReportsAnEmptySetCommand() throws Exception {
        Activity host = host();
        CustomWifiActivity.actionActivity(host, door("AA:BB:CC:DD:EE:01"), 21L);
        CustomWifiActivity screen = Robolectric.buildActivity(CustomWifiActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("Lobby-AP");
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("s3cret-pw");
        shadowOf(screen).clickMenuItem(R.id.action_commit);
        StandInData.waitFor(() -> "设置指令为空".equals(ShadowToast.getTextOfLatestToast()));

        StandInServer.Received sent = last("/aclink/wifiMgmt");
        assertEquals("21", sent.fields.get("doorId"));
        assertEquals("Lobby-AP", sent.fields.get("wifiSsid"));
        assertEquals("s3cret-pw", sent.fields.get("wifiPwd"));
        assertEquals("0", sent.fields.get("serverId"));
        assertEquals("设置指令为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiOfANewDoorStartsFromTheLastNetworkAndAsksForTheNewCommand() throws Exception {
        Activity host = host();
        AclinkConfigCache.cacheWifiConfig(host, new WifiConfig("Gate-AP", "gate-pw-1"));
        BleDevice device = door("AA:BB:CC:DD:EE:01");
        device.setNew(true);
        UserDefinedWifiActivity.actionActivity(host, device, 21L);
        UserDefinedWifiActivity screen = Robolectric.buildActivity(UserDefinedWifiActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Gate-AP", ((EditText) screen.findViewById(R.id.et_name)).getText().toString());
        assertEquals("gate-pw-1", ((EditText) screen.findViewById(R.id.et_pwd)).getText().toString());

        shadowOf(screen).clickMenuItem(R.id.action_commit);
        StandInData.waitFor(() -> last("/aclink/getWifiMgmtCmd") != null);
        assertEquals("21", last("/aclink/getWifiMgmtCmd").fields.get("doorId"));
        assertEquals("Gate-AP", last("/aclink/getWifiMgmtCmd").fields.get("wifiSsid"));
    }

    /** A scan record as an access-control door advertises it (0xACAC marker, version, name). */
    static ScanResult advertised(String mac, boolean aclink) throws Exception {
        byte[] record = new byte[62];
        record[0] = 0x02;
        record[1] = 0x01;
        record[2] = 0x06;
        if (aclink) {
            record[5] = (byte) 0xAC;
            record[6] = (byte) 0xAC;
            record[21] = 3;
            record[24] = 8;
            byte[] name = "Aclink-North".getBytes("UTF-8");
            System.arraycopy(name, 0, record, 35, name.length);
        }
        java.lang.reflect.Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), (ScanRecord) parse.invoke(null, (Object) record), -60, 0L);
    }

    @Test
    public void bluetoothListShowsOnlyTheDoorsNearbyAndStartsTheActivation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity host = host();
        AclinkListActivity.actionActivity(host);
        AclinkListActivity screen = Robolectric.buildActivity(AclinkListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        for (ScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertised("AA:BB:CC:DD:EE:01", true));
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertised("AA:BB:CC:DD:EE:09", false));
        }
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.list_view);

        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.btn_active).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AclinkActiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("active_type", 0));
    }

    // ---- rules and error paths

    @Test
    public void spaceSearchKeepsTheBuildingsWhoseNameHasTheKey() throws Exception {
        Intent intent = new Intent(host(), SearchSpaceActivity.class).putExtra("communityId", 41L);
        SearchSpaceActivity screen = Robolectric.buildActivity(SearchSpaceActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);

        ((EditText) screen.findViewById(R.id.et_search)).setText("2");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Building 2", list.getAdapter().getItem(0));
    }

    @Test
    public void accessManageRouteAsksForTheCompanysProjectsInItsApp() throws Exception {
        Activity host = host();
        Router.open(host, "zl://access-manage/index?organizationId=1001&appId=77");
        AclinkChooseSceneActivity screen = Robolectric.buildActivity(AclinkChooseSceneActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInServer.Received sent = sent("/community/listCommunitiesByOrgIdAndAppId");

        assertEquals("1001", sent.fields.get("organizationId"));
        assertEquals("77", sent.fields.get("appId"));
    }
}
