package com.taltevo.ble.callback;

import com.taltevo.ble.data.BleDevice;

import java.util.List;

/**
 * Scan events, delivered on the main thread. onLeScan gets every advertisement, onScanning each
 * device once (the first time it is seen), onScanFinished the devices found when the scan ends.
 */
public abstract class BleScanCallback {

    /**
     * false when Bluetooth is off or the scan could not start; no other events follow.
     */
    public abstract void onScanStarted(boolean success);

    /**
     * Empty by default; runs before onScanning for the same advertisement.
     */
    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
