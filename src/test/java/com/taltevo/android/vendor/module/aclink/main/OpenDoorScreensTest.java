package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothFragment;
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardActivity;
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardAuthActivity;
import com.taltevo.android.vendor.module.aclink.main.nfc.NFCFragment;
import com.taltevo.android.vendor.module.aclink.main.nfc.NFCStatusFragment;
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The door-opening tabs and screens: remote, Bluetooth, IC card and NFC (aclink/main/remote, bluetooth, iccard, nfc). */
@RunWith(RobolectricTestRunner.class)
public class OpenDoorScreensTest extends ScreensTestBase {

    @After
    public void restoreReplies() throws Exception {
        Replies.restore();
    }

    /** The home screen from its route, switched to the tab with the given title. */
    static Fragment homeTab(String query, int title) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main?" + query);
        // The router only starts an intent from the plain host. The home activity is then built
        // from that intent so it gets the route's query.
        AclinkHomeActivity home = Robolectric.buildActivity(AclinkHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((TabHost) home.findViewById(R.id.tabhost)).setCurrentTabByTag(home.getString(title));
        // Switching tabs adds the fragment later, not during setCurrentTabByTag, so wait until the
        // tag resolves.
        StandInData.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(home.getString(title)) != null);
        return home.getSupportFragmentManager().findFragmentByTag(home.getString(title));
    }

    /** A phone with Bluetooth LE, switched on. */
    static void bluetoothPhone() throws Exception {
        // Every Bluetooth test calls this before opening the home screen.
        BleReset.clients();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
    }

    /**
     * Depth first, each fragment before its children. It appends without clearing, so a caller
     * that polls must clear out first.
     */
    static void allFragments(List<Fragment> in, List<Fragment> out) {
        for (Fragment f : in) {
            out.add(f);
            allFragments(f.getChildFragmentManager().getFragments(), out);
        }
    }

    @Test
    public void remoteTabListsTheKeysAndOpensTheTappedDoor() throws Exception {
        Fragment tab = homeTab("isSupportQR=1&isSupportLongRange=1", R.string.aclink_title_remote);
        assertTrue(tab instanceof RemoteFragment);
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 2);
        assertEquals(2, Rows.of(list));

        // RecyclerView creates no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second of the two rows, so the request must carry that row's key
        // (authId 1102), not the first one's.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        StandInData.waitFor(() -> last("/aclink/remoteOpen") != null);
        assertEquals("1102", last("/aclink/remoteOpen").fields.get("authId"));
    }

    @Test
    public void bluetoothTabAsksForTheUsersKeys() throws Exception {
        bluetoothPhone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Fragment tab = homeTab("isSupportQR=1&isSupportSmart=1&appId=7", R.string.aclink_title_bluetooth);
        assertTrue(tab instanceof BluetoothFragment);
        StandInData.waitFor(() -> last("/aclink/listAesUserKey") != null);
        assertTrue(last("/aclink/listAesUserKey") != null);
        // no lock of the keys nearby after the scan
        String none = tab.getString(R.string.aclink_bluetooth_nearby_empty_tips);
        StandInData.waitFor(() -> {
            // Robolectric's main looper only runs delayed work when its clock moves. Each poll
            // moves it 500 ms so the scan can run and end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Shown.text(tab.requireView(), none);
        });
        assertTrue(Shown.text(tab.requireView(), none));
    }

    @Test
    public void bluetoothTabWithoutTheLocationPermissionAsksForIt() throws Exception {
        bluetoothPhone();
        // The server log also holds earlier requests. Counting before the tab opens means equality
        // at the end proves this screen sent no listAesUserKey.
        long asked = server.getReceived().stream().filter(r -> r.path.equals("/aclink/listAesUserKey")).count();
        Fragment tab = homeTab("isSupportQR=1&isSupportSmart=1&appId=7", R.string.aclink_title_bluetooth);
        String ask = tab.getString(R.string.aclink_bluetooth_request_location_msg);
        StandInData.waitFor(() -> Shown.text(tab.requireView(), ask));
        assertTrue(Shown.text(tab.requireView(), ask));
        assertEquals(asked, server.getReceived().stream().filter(r -> r.path.equals("/aclink/listAesUserKey")).count());
    }

    @Test
    public void icCardScreenListsTheCardsAndOpensACardsDoors() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ICCardActivity.actionActivity(host);
        ICCardActivity screen = Robolectric.buildActivity(ICCardActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 1);
        assertTrue(last("/aclink/listDoorAccessCards") != null);
        assertEquals(1, Rows.of(list));

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent auth = shadowOf(screen).getNextStartedActivity();
        assertEquals(ICCardAuthActivity.class.getName(), auth.getComponent().getClassName());
        // The default 0 means a missing "id" extra fails here rather than passing.
        assertEquals(1201L, auth.getLongExtra("id", 0));
    }

    @Test
    public void icCardAuthListsTheDoorsOfTheCard() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The card id 1201 matches the row the list screen passes on, and it must come back as the
        // request's "id" field.
        ICCardAuthActivity.actionActivity(host, 1201L, (byte) 1);
        ICCardAuthActivity screen = Robolectric.buildActivity(ICCardAuthActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 2);

        assertEquals("1201", last("/aclink/listDoorAccessCardAuths").fields.get("id"));
        assertEquals(2, Rows.of(list));
    }

    @Test
    public void nfcLaunchShowsThePanelWhichChecksTheDoorAndShowsTheResult() throws Exception {
        // the phone plays the door's sounds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Without a media info provider, the shadow player rejects every data source. Here each
        // sound lasts 500 ms with no preparation delay.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main?isFromNFC=1&qr=1&sn=SN0042");
        AclinkHomeActivity home = Robolectric.buildActivity(AclinkHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Opening from NFC makes the home screen start the half panel itself. Its fragments are
        // then searched at every depth, because NFCFragment may sit under another fragment.
        Intent panel = shadowOf(home).getNextStartedActivity();
        assertEquals(PanelHalfActivity.class.getName(), panel.getComponent().getClassName());
        FragmentActivity screen = Robolectric.buildActivity(PanelHalfActivity.class, panel).setup().get();
        List<Fragment> shown = new ArrayList<>();
        allFragments(screen.getSupportFragmentManager().getFragments(), shown);
        assertTrue(shown.toString(), shown.stream().anyMatch(f -> f instanceof NFCFragment));
        StandInData.waitFor(() -> last("/aclink/checkUserNFCAuth") != null);

        // the answer comes when it comes (the request's arrival is not its reply); the status panel follows it 1.2 s later
        List<Fragment> after = new ArrayList<>();
        // The 1.2 s delay needs at least three 500 ms polls (1.5 s). The list is refilled on each
        // poll so fragments that were removed do not count.
        StandInData.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            after.clear();
            allFragments(screen.getSupportFragmentManager().getFragments(), after);
            return after.stream().anyMatch(f -> f instanceof NFCStatusFragment);
        });
        assertTrue(after.toString(), after.stream().anyMatch(f -> f instanceof NFCStatusFragment));
    }

    /** The advertisement of an activated door lock: the AC AC mark, its version at 21 and its name at 35. */
    static ScanResult lockAdvertising(BluetoothDevice lock) throws Exception {
        // The record is 40 bytes. "Gate1" is 5 bytes, so at offset 35 it fills bytes 35 to 39
        // exactly, and a longer name would overflow the array.
        byte[] record = new byte[40];
        record[5] = (byte) 0xAC;
        record[6] = (byte) 0xAC;
        record[21] = 1;
        record[22] = 2;
        byte[] name = "Gate1".getBytes("UTF-8");
        System.arraycopy(name, 0, record, 35, name.length);
        // parseFromBytes is not public, so it is opened by reflection. It is static, so invoke
        // gets a null receiver.
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        // The signal is -55 dBm and the timestamp is 1 ns.
        return new ScanResult(lock, (ScanRecord) parse.invoke(null, (Object) record), -55, 1L);
    }

    @Test
    public void aLockNearbyShowsUnderItsDoorAndATapConnectsToIt() throws Exception {
        bluetoothPhone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice lock = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01");
        // The result is queued before the tab opens, so it is already there when the tab's scan
        // starts.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(lockAdvertising(lock));
        Fragment tab = homeTab("isSupportQR=1&isSupportSmart=1&appId=7", R.string.aclink_title_bluetooth);
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Rows.of(list) > 0;
        });

        // the key of this lock's address names it
        assertEquals(1, Rows.of(list));
        // The row shows the door name from the user's key for this address, not the advertised
        // "Gate1".
        assertTrue(Shown.text(list, "Main Gate"));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One tap must make exactly one connectGatt call. A repeated connect would show a second
        // entry here.
        assertEquals(1, shadowOf(lock).getBluetoothGatts().size());
    }

    /**
     * All three sit on the Bluetooth base UUID, so their 16-bit short forms are acac, ac01 and
     * ac02.
     */
    static final UUID LOCK_SERVICE = UUID.fromString("0000acac-0000-1000-8000-00805f9b34fb");
    static final UUID LOCK_WRITE = UUID.fromString("0000ac01-0000-1000-8000-00805f9b34fb");
    static final UUID LOCK_ANSWER = UUID.fromString("0000ac02-0000-1000-8000-00805f9b34fb");

    @Test
    public void aTappedLockGetsTheKeysOpenCommandAndItsAnswerIsShown() throws Exception {
        bluetoothPhone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice lock = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01");
        // the lock's GATT service: a write and an answer (indicate) characteristic
        BluetoothGattService service = new BluetoothGattService(LOCK_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(LOCK_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic answer = new BluetoothGattCharacteristic(LOCK_ANSWER, BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard Client Characteristic Configuration descriptor. The app writes to
        // it to switch indications on, so the answer characteristic needs it.
        answer.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(answer);
        // This runs when the app calls connectGatt. It must be set before the tap so that service
        // discovery finds the service and turning on notifications for the answer succeeds.
        shadowOf(lock).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(answer);
        });
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(lockAdvertising(lock));
        Fragment tab = homeTab("isSupportQR=1&isSupportSmart=1&appId=7", R.string.aclink_title_bluetooth);
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Rows.of(list) > 0;
        });
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow does not connect by itself. This reports the connection to the app's
        // callback, and the idle after it lets discovery and the write run.
        shadowOf(lock).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();

        // open-door frame: command 2, the payload length, then the key's secret ("secret1")
        BluetoothGatt gatt = shadowOf(lock).getBluetoothGatts().get(0);
        byte[] secret = "secret1".getBytes("UTF-8");
        // "secret1" is 7 bytes, so the frame is 10 bytes: 2, 0, 7, then the secret. Byte 1 stays
        // 0. The (byte) cast only holds lengths up to 127.
        byte[] frame = new byte[3 + secret.length];
        frame[0] = 2;
        frame[2] = (byte) secret.length;
        System.arraycopy(secret, 0, frame, 3, secret.length);
        assertArrayEquals(frame, shadowOf(gatt).getLatestWrittenBytes());

        // the lock answers command 2 with status 1: opened
        answer.setValue(new byte[] {2, 0, 1, 1});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tab.getString(R.string.aclink_shake_open_success), ShadowToast.getTextOfLatestToast());
    }
}
