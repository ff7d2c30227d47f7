package com.taltevo.android.vendor.module.aclink.main.tikong.controller;

import android.content.Context;

import com.taltevo.android.vendor.module.aclink.main.common.model.WanglongDevice;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.ble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Elevator control of the Wanglong build. Scans keep the list of elevator readers nearby
 * (getScanTikongDevices), which the elevator screen matches against the server's devices by
 * devUnique; listeners hear retCode 1 when that list changed. Calling a floor (openDoor) needs the
 * Wanglong reader protocol, which is not part of this build: it reports onFailed.
 */
public class WanglongController {

    public interface WLListener {
        void onSuccess(int retCode, WanglongDevice dev, String msg);

        void onFailed(String msg);
    }

    /** retCode told to listeners when the nearby list changed. */
    public static final int RET_DEVICES_CHANGED = 1;

    private static WanglongController sInstance;

    /**
     * This list only grows during scans and is emptied only by destroy(). getScanTikongDevices
     * returns this same list, so callers see later additions.
     */
    private final List<WanglongDevice> mScanTikongDevices = new ArrayList<>();
    /**
     * Registering the same listener twice has no effect.
     */
    private final List<WLListener> mListeners = new ArrayList<>();
    private boolean mAutoHuti;
    private boolean mScanning;

    public static synchronized WanglongController instance() {
        if (sInstance == null) {
            sInstance = new WanglongController();
        }
        return sInstance;
    }

    public List<WanglongDevice> getScanTikongDevices() {
        return mScanTikongDevices;
    }

    public void registerListtener(WLListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setAutoHuti(boolean autoHuti) {
        mAutoHuti = autoHuti;
    }

    /** Scans for elevator readers nearby while automatic calling is on (or not yet switched off). */
    public void autoHuti(Context context) {
        // Only one scan runs at a time. scanStop or destroy() clears the flag.
        if (mScanning) {
            return;
        }
        mScanning = true;
        AclinkController.instance().scan(new AclinkController.ScanCallback() {
            @Override
            public void scanStart() {
            }

            @Override
            public void scanResult(BleDevice bleDevice) {
                if (bleDevice == null || bleDevice.getMac() == null) {
                    return;
                }
                WanglongDevice device = WanglongDevice.from(bleDevice);
                // Readers are matched by devUnique. A known reader only gets its rssi and
                // BleDevice refreshed, and listeners are not told.
                for (WanglongDevice known : mScanTikongDevices) {
                    if (known.getDevUnique().equals(device.getDevUnique())) {
                        known.setRssi(device.getRssi());
                        known.setBleDevice(bleDevice);
                        return;
                    }
                }
                mScanTikongDevices.add(device);
                // The listeners are iterated over a copy, so a listener that registers another
                // during onSuccess causes no ConcurrentModificationException.
                for (WLListener listener : new ArrayList<>(mListeners)) {
                    listener.onSuccess(RET_DEVICES_CHANGED, device, "");
                }
            }

            @Override
            public void scanStop() {
                mScanning = false;
            }
        });
    }

    /**
     * Calls the elevator of a door group through a nearby reader. The reader's protocol is not
     * available here, so the call is reported as failed.
     */
    public void openDoor(String simpleName, String doorUUID, String devUUID, String serverKey, WanglongDevice nearDevice, WLListener listener) {
        // Without a listener there is no one to report to, so nothing happens.
        if (listener == null) {
            return;
        }
        if (nearDevice == null) {
            listener.onFailed("no elevator reader nearby");
        } else {
            listener.onFailed("elevator reader protocol not available");
        }
    }

    /**
     * Resets all state, but the singleton instance itself is kept.
     */
    public void destroy() {
        mListeners.clear();
        mScanTikongDevices.clear();
        mAutoHuti = false;
        mScanning = false;
    }
}
