package com.taltevo.ble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taltevo.ble.callback.BleGattCallback;
import com.taltevo.ble.callback.BleIndicateCallback;
import com.taltevo.ble.callback.BleScanCallback;
import com.taltevo.ble.callback.BleWriteCallback;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.ble.exception.BleException;
import com.taltevo.ble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * BLE client over android.bluetooth: scans for peripherals, connects (several at once, up to
 * the max connect count), subscribes to indications and writes commands in packets of at most the
 * split size. Every callback is delivered on the main thread.
 */
@SuppressLint("MissingPermission")
public class BleManager {

    private static final String TAG = "BleManager";
    /** Client Characteristic Configuration descriptor, which switches notifications/indications on. */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int DEFAULT_MAX_CONNECT_COUNT = 7;
    private static final int DEFAULT_OPERATE_TIME = 5000;
    private static final int DEFAULT_WRITE_DATA_SPLIT_COUNT = 20;

    private static BleManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Application mContext;
    private BluetoothAdapter mAdapter;
    private boolean mLog;
    private int mMaxConnectCount = DEFAULT_MAX_CONNECT_COUNT;
    private long mOperateTimeout = DEFAULT_OPERATE_TIME;
    private int mSplitWriteNum = DEFAULT_WRITE_DATA_SPLIT_COUNT;
    private BleScanRuleConfig mScanRuleConfig = new BleScanRuleConfig.Builder().build();

    private ScanCallback mScanCallback;
    private BleScanCallback mBleScanCallback;
    private final Map<String, BleDevice> mScanned = new LinkedHashMap<>();
    private final Runnable mScanTimeout = this::cancelScan;

    /** Connections by MAC, oldest first. */
    private final LinkedHashMap<String, Connection> mConnections = new LinkedHashMap<>();

    public static synchronized BleManager getInstance() {
        if (sInstance == null) {
            sInstance = new BleManager();
        }
        return sInstance;
    }

    public void init(Application app) {
        if (mContext != null || app == null) {
            return;
        }
        mContext = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public BleManager enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        mMaxConnectCount = Math.max(1, count);
        return this;
    }

    public BleManager setOperateTimeout(long timeout) {
        mOperateTimeout = timeout;
        return this;
    }

    /** Packets longer than this many bytes are written in pieces of this size. */
    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            mSplitWriteNum = num;
        }
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        if (config != null) {
            mScanRuleConfig = config;
        }
    }

    public boolean isSupportBle(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    // ---------------------------------------------------------------- scan

    public synchronized void scan(final BleScanCallback callback) {
        if (callback == null) {
            return;
        }
        cancelScan();
        BluetoothLeScanner scanner = isBlueEnable() ? mAdapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        mScanned.clear();
        mBleScanCallback = callback;
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onFound(result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult r : results) {
                    onFound(r);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed " + errorCode);
                cancelScan();
            }
        };
        try {
            scanner.startScan(mScanCallback);
        } catch (RuntimeException e) {
            log("scan not started: " + e);
            mScanCallback = null;
            mBleScanCallback = null;
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        if (mScanRuleConfig.getScanTimeOut() > 0) {
            mHandler.postDelayed(mScanTimeout, mScanRuleConfig.getScanTimeOut());
        }
    }

    private void onFound(final ScanResult result) {
        if (result == null || result.getDevice() == null) {
            return;
        }
        byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
        final BleDevice device = new BleDevice(result.getDevice(), result.getRssi(), record, result.getTimestampNanos());
        mHandler.post(() -> {
            BleScanCallback cb = mBleScanCallback;
            if (cb == null) {
                return;
            }
            cb.onLeScan(device);
            boolean first = !mScanned.containsKey(device.getMac());
            mScanned.put(device.getMac(), device);
            if (first) {
                cb.onScanning(device);
            }
        });
    }

    /** Stops a running scan; its callback gets onScanFinished with the devices found. */
    public synchronized void cancelScan() {
        mHandler.removeCallbacks(mScanTimeout);
        ScanCallback scanCallback = mScanCallback;
        final BleScanCallback cb = mBleScanCallback;
        mScanCallback = null;
        mBleScanCallback = null;
        if (scanCallback == null) {
            return;
        }
        BluetoothLeScanner scanner = mAdapter == null ? null : mAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (RuntimeException e) {
                log("stop scan: " + e);
            }
        }
        final List<BleDevice> found = new ArrayList<>(mScanned.values());
        if (cb != null) {
            mHandler.post(() -> cb.onScanFinished(found));
        }
    }

    // ---------------------------------------------------------------- connect

    public synchronized boolean isConnected(BleDevice device) {
        Connection c = device == null ? null : mConnections.get(device.getMac());
        return c != null && c.connected;
    }

    public synchronized void connect(BleDevice device, BleGattCallback callback) {
        if (callback == null) {
            return;
        }
        if (device == null || device.getDevice() == null || mContext == null || !isBlueEnable()) {
            post(() -> callback.onConnectFail(new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not available or no device")));
            return;
        }
        Connection old = mConnections.remove(device.getMac());
        if (old != null) {
            old.close();
        }
        while (mConnections.size() >= mMaxConnectCount) {
            String eldest = mConnections.keySet().iterator().next();
            Connection c = mConnections.remove(eldest);
            if (c != null) {
                c.activeDisconnect = true;
                c.close();
            }
        }
        Connection c = new Connection(device, callback);
        mConnections.put(device.getMac(), c);
        callback.onStartConnect();
        c.gatt = device.getDevice().connectGatt(mContext, false, c);
        if (c.gatt == null) {
            mConnections.remove(device.getMac());
            post(() -> callback.onConnectFail(new BleException(BleException.ERROR_CODE_GATT, "connectGatt failed")));
            return;
        }
        mHandler.postDelayed(c.connectTimeout, mOperateTimeout);
    }

    public synchronized void disconnect(BleDevice device) {
        Connection c = device == null ? null : mConnections.get(device.getMac());
        if (c != null) {
            c.activeDisconnect = true;
            if (c.gatt != null) {
                c.gatt.disconnect();
            }
        }
    }

    public synchronized void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(mConnections.values())) {
            c.activeDisconnect = true;
            if (c.gatt != null) {
                c.gatt.disconnect();
            }
        }
    }

    // ---------------------------------------------------------------- indicate / write

    public synchronized void indicate(BleDevice device, String serviceUuid, String indicateUuid, BleIndicateCallback callback) {
        if (callback == null) {
            return;
        }
        Connection c = device == null ? null : mConnections.get(device.getMac());
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(serviceUuid, indicateUuid);
        if (ch == null) {
            post(() -> callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_OTHER, "characteristic not found")));
            return;
        }
        BluetoothGattDescriptor descriptor = ch.getDescriptor(CCC_DESCRIPTOR);
        if (!c.gatt.setCharacteristicNotification(ch, true) || descriptor == null) {
            post(() -> callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_GATT, "indication not supported")));
            return;
        }
        c.indicateCallbacks.put(ch.getUuid(), callback);
        c.pendingIndicate = callback;
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        if (!c.gatt.writeDescriptor(descriptor)) {
            c.pendingIndicate = null;
            post(() -> callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_GATT, "descriptor write not started")));
            return;
        }
        mHandler.postDelayed(c.indicateTimeout, mOperateTimeout);
    }

    /**
     * Writes the packets one after the other, each once the previous one is acknowledged; a packet
     * longer than the split size goes out in pieces of that size.
     */
    public synchronized void writeEntity(BleDevice device, String serviceUuid, String writeUuid, byte[][] data, BleWriteCallback callback) {
        Connection c = device == null ? null : mConnections.get(device.getMac());
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(serviceUuid, writeUuid);
        if (ch == null || data == null) {
            if (callback != null) {
                post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "characteristic not found")));
            }
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        for (byte[] packet : data) {
            if (packet == null) {
                continue;
            }
            for (int i = 0; i < packet.length; i += mSplitWriteNum) {
                packets.add(Arrays.copyOfRange(packet, i, Math.min(packet.length, i + mSplitWriteNum)));
            }
        }
        c.writeQueue = packets;
        c.writeIndex = 0;
        c.writeCharacteristic = ch;
        c.writeCallback = callback;
        c.writeNext();
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }

    private void log(String msg) {
        if (mLog) {
            Log.i(TAG, msg);
        }
    }

    /** One GATT connection and the operations running on it. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback gattCallback;
        BluetoothGatt gatt;
        volatile boolean connected;
        volatile boolean activeDisconnect;
        final Map<UUID, BleIndicateCallback> indicateCallbacks = new LinkedHashMap<>();
        BleIndicateCallback pendingIndicate;
        List<byte[]> writeQueue;
        int writeIndex;
        BluetoothGattCharacteristic writeCharacteristic;
        BleWriteCallback writeCallback;

        final Runnable connectTimeout = new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    synchronized (BleManager.this) {
                        mConnections.remove(device.getMac());
                    }
                    close();
                    gattCallback.onConnectFail(new BleException(BleException.ERROR_CODE_TIMEOUT, "connect timeout"));
                }
            }
        };

        final Runnable indicateTimeout = new Runnable() {
            @Override
            public void run() {
                BleIndicateCallback cb = pendingIndicate;
                pendingIndicate = null;
                if (cb != null) {
                    cb.onIndicateFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "indicate timeout"));
                }
            }
        };

        Connection(BleDevice device, BleGattCallback gattCallback) {
            this.device = device;
            this.gattCallback = gattCallback;
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String charUuid) {
            if (gatt == null || !connected || serviceUuid == null || charUuid == null) {
                return null;
            }
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(charUuid));
        }

        void close() {
            mHandler.removeCallbacks(connectTimeout);
            mHandler.removeCallbacks(indicateTimeout);
            connected = false;
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        }

        void writeNext() {
            final BleWriteCallback cb = writeCallback;
            if (writeQueue == null || writeIndex >= writeQueue.size()) {
                return;
            }
            byte[] packet = writeQueue.get(writeIndex);
            writeCharacteristic.setValue(packet);
            writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            if (gatt == null || !gatt.writeCharacteristic(writeCharacteristic)) {
                writeQueue = null;
                if (cb != null) {
                    post(() -> cb.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write not started")));
                }
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt = g;
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                final boolean wasConnected = connected;
                final boolean active = activeDisconnect;
                synchronized (BleManager.this) {
                    if (mConnections.get(device.getMac()) == this) {
                        mConnections.remove(device.getMac());
                    }
                }
                close();
                post(() -> {
                    if (wasConnected) {
                        gattCallback.onDisConnected(active, device, g, status);
                    } else if (!active) {
                        mHandler.removeCallbacks(connectTimeout);
                        gattCallback.onConnectFail(new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status));
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mHandler.removeCallbacks(connectTimeout);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connected = true;
                post(() -> gattCallback.onConnectSuccess(device, g, status));
            } else {
                synchronized (BleManager.this) {
                    mConnections.remove(device.getMac());
                }
                close();
                post(() -> gattCallback.onConnectFail(new BleException(BleException.ERROR_CODE_GATT, "service discovery failed " + status)));
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            mHandler.removeCallbacks(indicateTimeout);
            final BleIndicateCallback cb = pendingIndicate;
            pendingIndicate = null;
            if (cb == null) {
                return;
            }
            post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    cb.onIndicateSuccess();
                } else {
                    cb.onIndicateFailure(new BleException(BleException.ERROR_CODE_GATT, "descriptor write status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            final BleIndicateCallback cb = indicateCallbacks.get(characteristic.getUuid());
            final byte[] value = characteristic.getValue();
            if (cb != null && value != null) {
                final byte[] copy = value.clone();
                post(() -> cb.onCharacteristicChanged(copy));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            final BleWriteCallback cb = writeCallback;
            final List<byte[]> queue = writeQueue;
            if (queue == null) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                writeQueue = null;
                if (cb != null) {
                    post(() -> cb.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write status " + status)));
                }
                return;
            }
            final int current = writeIndex + 1;
            final byte[] justWrite = queue.get(writeIndex);
            if (cb != null) {
                post(() -> cb.onWriteSuccess(current, queue.size(), justWrite));
            }
            writeIndex++;
            writeNext();
        }
    }
}
