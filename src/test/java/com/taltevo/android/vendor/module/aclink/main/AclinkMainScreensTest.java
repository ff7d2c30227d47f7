package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothFragment;
import com.taltevo.android.vendor.module.aclink.main.common.AccessControlSettingActivity;
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.AclinkSettingActivity;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.tencent.mmkv.MMKV;
import com.taltevo.android.vendor.module.aclink.main.common.browser.WebViewActivity;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.tikong.TikongSettingDefaultActivity;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultModel;
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeDeviceChooseActivity;
import com.taltevo.android.vendor.module.aclink.main.tikong.TikongActivity;
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.TikongModel;
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Screens of the access-control user side (aclink/main), opened the way the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class AclinkMainScreensTest extends ScreensTestBase {

    @Test
    public void homeRouteShowsATabPerCapability() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main?isSupportQR=1&isSupportSmart=1&isSupportCode=1&displayName=Door");
        Intent intent = shadowOf(host).getNextStartedActivity();
        AclinkHomeActivity screen = Robolectric.buildActivity(AclinkHomeActivity.class, intent).setup().get();
        TabHost tabs = screen.findViewById(R.id.tabhost);

        // the first tab is the QR code, then password and Bluetooth in the program's order
        assertEquals(screen.getString(R.string.aclink_title_qr), tabs.getCurrentTabTag());
        assertTrue(fragment(screen, R.string.aclink_title_qr) instanceof QRCodeFragment);
        tabs.setCurrentTab(1);
        assertEquals(screen.getString(R.string.aclink_title_password), tabs.getCurrentTabTag());
        tabs.setCurrentTab(2);
        assertEquals(screen.getString(R.string.aclink_title_bluetooth), tabs.getCurrentTabTag());
        StandInData.waitFor(() -> fragment(screen, R.string.aclink_title_bluetooth) != null);
        assertTrue(fragment(screen, R.string.aclink_title_bluetooth) instanceof BluetoothFragment);
        assertEquals(screen.getString(R.string.aclink_title_bluetooth), screen.getTitle().toString());
    }

    static Fragment fragment(AclinkHomeActivity screen, int title) {
        return screen.getSupportFragmentManager().findFragmentByTag(screen.getString(title));
    }

    @Test
    public void homeRouteWithoutQrOrBluetoothRefusesToOpen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main?isSupportCode=1&displayName=Door");
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertEquals(host.getString(R.string.unsupport), ShadowToast.getTextOfLatestToast());
    }

    static final String DOORS = "[{\"id\":501,\"doorName\":\"Main Gate\",\"hardwareId\":\"AA:BB:CC:DD:EE:01\"},"
            + "{\"id\":502,\"doorName\":\"Garage\",\"hardwareId\":\"AA:BB:CC:DD:EE:03\"},{\"id\":503,\"doorName\":\"No lock\"}]";

    @Test
    public void accessSettingsAsksForTheFacePhotoAndOffersTheShakeDoors() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccessControlSettingActivity.actionActivity(host, DOORS, 7L);
        AccessControlSettingActivity screen = Robolectric.buildActivity(AccessControlSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> server.getReceived().stream().anyMatch(r -> r.path.equals("/aclink/listFacialRecognitionPhotoByUser")));
        assertTrue(server.getReceived().stream().anyMatch(r -> r.path.equals("/aclink/listFacialRecognitionPhotoByUser")));

        screen.findViewById(R.id.layout_shake_switch).performClick();
        screen.findViewById(R.id.layout_setting_shake).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShakeDeviceChooseActivity.class.getName(), choose.getComponent().getClassName());
        assertTrue(choose.getStringExtra("data").contains("AA:BB:CC:DD:EE:03"));
    }

    @Test
    public void shakeDoorChoiceListsTheLockedDoorsAndReturnsThePick() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShakeDeviceChooseActivity.actionActivityForResult(host, DOORS, 1);
        ShakeDeviceChooseActivity screen = Robolectric.buildActivity(ShakeDeviceChooseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // the door without a lock address is left out
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("AA:BB:CC:DD:EE:03", shadowOf(screen).getResultIntent().getStringExtra("door_mac"));
    }

    @Test
    public void elevatorScreenWithoutCachedKeysShowsNoFloors() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TikongActivity.actionActivity(host);
        TikongActivity screen = Robolectric.buildActivity(TikongActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        assertEquals(0, list.getAdapter().getCount());
        // Robolectric's Bluetooth adapter turns on, so the "turn Bluetooth on" tip stays hidden
        assertEquals(View.GONE, screen.findViewById(R.id.layout_tips).getVisibility());
    }

    @Test
    public void defaultFloorNeedsAFloorAndKeepsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkUser.signIn(host);
        TikongSettingDefaultActivity.actionActivityForResult(host, "{\"dto\":{\"id\":77}}", 2);
        TikongSettingDefaultActivity screen = Robolectric.buildActivity(TikongSettingDefaultActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("77", ((TextView) screen.findViewById(R.id.tv_group)).getText().toString());

        screen.findViewById(R.id.btn_confirm).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.aclink_click_choose_floor_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_floor)).setText("12");
        screen.findViewById(R.id.btn_confirm).performClick();

        assertTrue(screen.isFinishing());
        DefaultModel kept = CacheAccessControl.loadTikongSetting(screen);
        assertEquals("12", kept.getList().get(0).getFloorDTO().getFloor());
    }

    @Test
    public void webPageLoadsItsAddress() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.actionActivity(host, "http://127.0.0.1/face-intro.html");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("http://127.0.0.1/face-intro.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void nfcLaunchReadsTheShortCapabilityNames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the long names are ignored on an NFC launch
        Router.open(host, "zl://access-control/main?isFromNFC=1&qr=1&co=1&isSupportSmart=1&sn=SN7");
        AclinkHomeActivity screen = Robolectric.buildActivity(AclinkHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TabHost tabs = screen.findViewById(R.id.tabhost);

        assertEquals(screen.getString(R.string.aclink_title_qr), tabs.getCurrentTabTag());
        tabs.setCurrentTab(1);
        assertEquals(screen.getString(R.string.aclink_title_password), tabs.getCurrentTabTag());
        // the capabilities are kept for the screens opened later, without the long-named Bluetooth flag
        assertEquals(1, CacheAccessControl.loadAccessCapability(screen).isSupportCode());
        assertEquals(0, CacheAccessControl.loadAccessCapability(screen).isSupportSmart());
        assertEquals("SN7", CacheAccessControl.loadAccessCapability(screen).getSn());
    }

    @Test
    public void homeMenuOpensTheKeysAndTheSettings() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main?isSupportQR=1&isSupportSmart=1&isSupportKeyShowing=1");
        AclinkHomeActivity screen = Robolectric.buildActivity(AclinkHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_action_mykey));
        assertEquals(MyKeyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MMKV.mmkvWithID("aclink").decodeBool("verified", false));
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_action_setting));
        assertEquals(AclinkSettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void elevatorScreenListsTheKeptElevatorsAndOpensTheFloorSetting() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        long user = AclinkUser.signIn(host).getId();
        // the user's door groups kept from an earlier visit: one elevator (device type 13), one door (type 5)
        CacheAccessControl.cacheWanglongDoorkey1(host, GsonHelper.fromJson("{\"userId\":" + user + ",\"groups\":["
                + "{\"id\":77,\"devices\":[{\"deviceType\":13,\"devUnique\":\"EL-77\"}]},"
                + "{\"id\":78,\"devices\":[{\"deviceType\":5,\"devUnique\":\"DOOR-78\"}]}]}", DoorAccessGroupResp.class));
        TikongActivity.actionActivity(host);
        TikongActivity screen = Robolectric.buildActivity(TikongActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.listView);

        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent setting = shadowOf(screen).getNextStartedActivity();
        assertEquals(TikongSettingDefaultActivity.class.getName(), setting.getComponent().getClassName());
        assertTrue(setting.getStringExtra("data").contains("\"id\":77"));
    }

    @Test
    public void elevatorScreenWithKeptKeysButNoGroupsShowsNoKeys() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        long user = AclinkUser.signIn(host).getId();
        CacheAccessControl.cacheWanglongDoorkey1(host, GsonHelper.fromJson("{\"userId\":" + user + ",\"groups\":[]}", DoorAccessGroupResp.class));
        TikongActivity.actionActivity(host);
        TikongActivity screen = Robolectric.buildActivity(TikongActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertTrue(Shown.text(screen.findViewById(android.R.id.content), screen.getString(R.string.aclink_empty_key_placeholder)));
    }

    @Test
    public void elevatorReaderFoundNearbyKeepsOneRowPerElevator() throws Exception {
        OpenDoorScreensTest.bluetoothPhone();
        WanglongController.instance().destroy();
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:77"), null, -55, 1L));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        long user = AclinkUser.signIn(host).getId();
        CacheAccessControl.cacheWanglongDoorkey1(host, GsonHelper.fromJson("{\"userId\":" + user + ",\"groups\":["
                + "{\"id\":77,\"devices\":[{\"deviceType\":13,\"devUnique\":\"AABBCCDDEE77\"}]}]}", DoorAccessGroupResp.class));
        TikongActivity.actionActivity(host);
        TikongActivity screen = Robolectric.buildActivity(TikongActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.listView);

        // the reader of elevator 77 is found nearby, and the list is built again with it near
        WanglongController.instance().autoHuti(screen);
        StandInData.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ((TikongModel) list.getAdapter().getItem(0)).isNear();
        });
        assertEquals(1, list.getAdapter().getCount());
        WanglongController.instance().destroy();
    }
}
