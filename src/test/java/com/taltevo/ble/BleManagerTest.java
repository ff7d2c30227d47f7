package com.taltevo.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;

import com.taltevo.android.AppReset;
import com.taltevo.ble.callback.BleGattCallback;
import com.taltevo.ble.callback.BleIndicateCallback;
import com.taltevo.ble.callback.BleScanCallback;
import com.taltevo.ble.callback.BleWriteCallback;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.ble.exception.BleException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The BLE client (com.taltevo.ble) on Robolectric's Bluetooth shadows: scanning, connecting (a
 * connection counts once its services are discovered), subscribing to indications and writing a
 * command in packets.
 */
@RunWith(RobolectricTestRunner.class)
public class BleManagerTest {

    static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * 16-bit UUIDs in the Bluetooth base UUID. 0x2902 is the standard Client Characteristic
     * Configuration descriptor.
     */
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID INDICATE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    BluetoothAdapter adapter;
    BleManager ble;
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // one client per app, as the program makes it; each test has its own app
        Field instance = BleManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Scanning and connecting need the adapter on. connectWithBluetoothOffFails turns it off
        // again.
        adapter.enable();
        ble = BleManager.getInstance();
        ble.init(app);
    }

    @After
    public void tearDown() throws Exception {
        AppReset.eventBus();
        AppReset.x5();
    }

    static void idle() {
        // BLE callbacks are posted to the main looper and run only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A door lock: one service with a write and an indicate characteristic. */
    static BluetoothGattService lockService() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic indicate = new BluetoothGattCharacteristic(INDICATE, BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        // Subscribing to indications writes ENABLE_INDICATION_VALUE into this descriptor, so the
        // service needs it.
        indicate.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(indicate);
        return service;
    }

    BleGattCallback gattEvents() {
        return new BleGattCallback() {
            @Override
            public void onStartConnect() {
                events.add("start");
            }

            @Override
            public void onConnectFail(BleException exception) {
                events.add("fail " + exception.getCode());
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                events.add("connected " + bleDevice.getMac());
            }

            @Override
            public void onDisConnected(boolean active, BleDevice device, BluetoothGatt gatt, int status) {
                events.add("disconnected " + active);
            }
        };
    }

    /** Connects to the lock the way the door screens do, up to the discovered services. */
    BleDevice connectedLock() {
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        // The service is added when the GATT is created, so the client's service discovery finds
        // it.
        shadowOf(device).setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(lockService()));
        BleDevice lock = new BleDevice(device);
        ble.connect(lock, gattEvents());
        // Only after this simulated connection does the client discover services and report
        // success.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
        return lock;
    }

    @Test
    public void scanReportsEachLockOnceAndListsThemWhenCancelled() {
        List<String> found = new ArrayList<>();
        List<BleDevice> finished = new ArrayList<>();
        // the lock advertises twice during the scan
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice(MAC), null, -60, 1L));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice(MAC), null, -58, 2L));
        ble.scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                found.add("started " + success);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                found.add(bleDevice.getMac());
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                finished.addAll(scanResultList);
            }
        });
        idle();
        // onScanFinished delivers the collected list when the scan is cancelled.
        ble.cancelScan();
        idle();

        assertEquals("[started true, " + MAC + "]", found.toString());
        assertEquals(1, finished.size());
        assertEquals(MAC, finished.get(0).getMac());
    }

    @Test
    public void connectSucceedsOnceTheServicesAreDiscovered() {
        BleDevice lock = connectedLock();

        assertEquals("[start, connected " + MAC + "]", events.toString());
        assertTrue(ble.isConnected(lock));
    }

    @Test
    public void connectWithBluetoothOffFails() {
        // With the adapter off, the connect fails as ERROR_CODE_OTHER, without the "start" event.
        adapter.disable();
        ble.connect(new BleDevice(adapter.getRemoteDevice(MAC)), gattEvents());
        idle();

        assertEquals("[fail " + BleException.ERROR_CODE_OTHER + "]", events.toString());
    }

    @Test
    public void aLockThatNeverAnswersTimesOut() {
        BleDevice lock = new BleDevice(adapter.getRemoteDevice(MAC));
        ble.connect(lock, gattEvents());
        // No connection change is simulated here. Six seconds of looper time must exceed the
        // client's connect timeout for the fail to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals("[start, fail " + BleException.ERROR_CODE_TIMEOUT + "]", events.toString());
        assertTrue(!ble.isConnected(lock));
    }

    @Test
    public void indicationIsSubscribedAndDeliversTheLocksAnswer() {
        BleDevice lock = connectedLock();
        // The GATT the client opened for this lock.
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic indicate = gatt.getService(SERVICE).getCharacteristic(INDICATE);
        // The shadow must allow notifications on this characteristic before the client subscribes.
        shadowOf(gatt).allowCharacteristicNotification(indicate);
        List<String> got = new ArrayList<>();
        ble.indicate(lock, SERVICE.toString(), INDICATE.toString(), new BleIndicateCallback() {
            @Override
            public void onIndicateSuccess() {
                got.add("subscribed");
            }

            @Override
            public void onIndicateFailure(BleException exception) {
                got.add("failed " + exception.getCode());
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                got.add("answer " + data.length);
            }
        });
        idle();
        indicate.setValue(new byte[] {1, 2, 3});
        // This calls the GATT callback directly, as if the lock had sent three bytes.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, indicate);
        idle();

        assertEquals("[subscribed, answer 3]", got.toString());
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes());
    }

    @Test
    public void aLongCommandIsWrittenInPiecesOfTheSplitSize() {
        BleDevice lock = connectedLock();
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        // 45 bytes with values 0 to 44. Pieces of 20 give 20, 20 and 5 bytes, and the last piece
        // holds 40 to 44.
        byte[] command = new byte[45];
        for (int i = 0; i < command.length; i++) {
            command[i] = (byte) i;
        }
        List<String> progress = new ArrayList<>();
        ble.writeEntity(lock, SERVICE.toString(), WRITE.toString(), new byte[][] {command}, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                progress.add(current + "/" + total + ":" + justWrite.length);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                progress.add("failed " + exception.getCode());
            }
        });
        idle();

        assertEquals("[1/3:20, 2/3:20, 3/3:5]", progress.toString());
        assertArrayEquals(new byte[] {40, 41, 42, 43, 44}, shadowOf(gatt).getLatestWrittenBytes());
    }

    @Test
    public void writingToAnUnknownCharacteristicFails() {
        BleDevice lock = connectedLock();
        List<String> progress = new ArrayList<>();
        // A characteristic the service does not have fails as ERROR_CODE_OTHER, and nothing is
        // written.
        ble.writeEntity(lock, SERVICE.toString(), UUID.randomUUID().toString(), new byte[][] {{1}}, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                progress.add("written");
            }

            @Override
            public void onWriteFailure(BleException exception) {
                progress.add("failed " + exception.getCode());
            }
        });
        idle();

        assertEquals("[failed " + BleException.ERROR_CODE_OTHER + "]", progress.toString());
    }

    @Test
    public void disconnectAskedByTheAppIsReportedAsActive() {
        BleDevice lock = connectedLock();
        // The app asks to disconnect before the link drops, so the drop is reported with active
        // true.
        ble.disconnect(lock);
        shadowOf(adapter.getRemoteDevice(MAC)).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        idle();

        assertEquals("disconnected true", events.get(events.size() - 1));
        assertTrue(!ble.isConnected(lock));
    }
}
