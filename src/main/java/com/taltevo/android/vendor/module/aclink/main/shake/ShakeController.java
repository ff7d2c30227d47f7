package com.taltevo.android.vendor.module.aclink.main.shake;

import android.content.Context;
import android.widget.Toast;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserResponse;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig;
import com.taltevo.android.vendor.module.aclink.main.shake.util.ShakeListener;
import com.taltevo.ble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Shake to open: while the saved config has shake on and a door chosen, shaking the phone scans
 * for that door's lock and opens it with the user's cached Bluetooth key for it.
 */
public class ShakeController implements ShakeListener.OnShakeListener {

    /**
     * One instance serves the whole process. setShakeConfig must run first, because onShake
     * returns early while mContext or the door address is null.
     */
    private static ShakeController sInstance;

    private Context mContext;
    private ShakeListener mShakeListener;
    private String mMacAddress;
    /**
     * Set when a scan starts and cleared when the scan finds nothing, the open replies, the
     * connection fails or the link drops. Shakes while it is set are ignored, so one shake gives
     * at most one open attempt.
     */
    private boolean mBusy;

    public static synchronized ShakeController getInstance() {
        if (sInstance == null) {
            sInstance = new ShakeController();
        }
        return sInstance;
    }

    /**
     * Applies a shake config: starts listening for shakes when it is on with a door address,
     * stops otherwise.
     */
    public void setShakeConfig(Context context, ShakeConfig config) {
        // The application context is kept so this long-lived singleton holds no reference to an
        // activity.
        mContext = context.getApplicationContext();
        if (config != null && config.isShake() && config.getMacAddress() != null && !config.getMacAddress().isEmpty()) {
            mMacAddress = config.getMacAddress();
            // The listener is made once and reused. Later configs only start or stop it.
            if (mShakeListener == null) {
                mShakeListener = new ShakeListener(mContext);
                mShakeListener.setOnShakeListener(this);
            }
            mShakeListener.start();
        } else {
            // onShake checks this address, so shakes are ignored as soon as shake is switched off.
            mMacAddress = null;
            if (mShakeListener != null) {
                mShakeListener.stop();
            }
        }
    }

    /** The cached key whose lock has the given address, or null. */
    private AesUserKeyDTO findKey(String mac) {
        ListAesUserKeyRestResponse cache = CacheAccessControl.loadCacheBluetoothRestResponseBase(mContext);
        ListAesUserKeyByUserResponse response = cache == null ? null : cache.getResponse();
        if (response == null) {
            return null;
        }
        // Top keys are listed first, so a door in both lists uses its top-key entry, unless that
        // entry has no secret.
        List<AesUserKeyDTO> keys = new ArrayList<>();
        if (response.getTopKeys() != null) {
            keys.addAll(response.getTopKeys());
        }
        if (response.getAesUserKeys() != null) {
            keys.addAll(response.getAesUserKeys());
        }
        for (AesUserKeyDTO key : keys) {
            // The address is matched without regard to letter case. Keys without a secret are
            // skipped, since opening needs one.
            if (key != null && mac.equalsIgnoreCase(key.getHardwareId()) && key.getSecret() != null) {
                return key;
            }
        }
        return null;
    }

    @Override
    public void onShake() {
        // The address is read once, so a config change during the scan does not change the door
        // being looked for.
        final String mac = mMacAddress;
        if (mBusy || mac == null || mContext == null) {
            return;
        }
        final AesUserKeyDTO key = findKey(mac);
        if (key == null) {
            Toast.makeText(mContext, R.string.aclink_key_empty_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        mBusy = true;
        Toast.makeText(mContext, R.string.aclink_shake_committing, Toast.LENGTH_SHORT).show();
        // A one-slot array lets the callbacks store a result. Only the first matching device is
        // kept.
        final BleDevice[] found = new BleDevice[1];
        AclinkController.instance().scan(new AclinkController.ScanCallback() {
            @Override
            public void scanStart() {
            }

            @Override
            public void scanResult(BleDevice bleDevice) {
                if (found[0] == null && bleDevice != null && mac.equalsIgnoreCase(bleDevice.getMac())) {
                    found[0] = bleDevice;
                }
            }

            @Override
            public void scanStop() {
                // The open starts only after the scan ends, using the first match.
                if (found[0] == null) {
                    mBusy = false;
                    Toast.makeText(mContext, R.string.aclink_error_not_nearby, Toast.LENGTH_SHORT).show();
                    return;
                }
                AclinkController.instance().openDoor(found[0], key.getSecret(), new AclinkController.AclinkControlCallback() {
                    @Override
                    public void aclinkControl(BleDevice bleDevice, byte code, int result, String value) {
                        mBusy = false;
                        AclinkController.instance().disconnectDevice(bleDevice);
                        Toast.makeText(mContext, R.string.aclink_shake_open_success, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onConnectSuccess(BleDevice bleDevice, int status) {
                    }

                    @Override
                    public void onConnectFail() {
                        mBusy = false;
                        Toast.makeText(mContext, R.string.aclink_check_fail, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, int status) {
                        // A dropped link also clears the busy flag, so the next shake can try
                        // again.
                        mBusy = false;
                    }
                });
            }
        });
    }
}
