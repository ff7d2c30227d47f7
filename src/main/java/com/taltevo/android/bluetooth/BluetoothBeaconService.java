package com.taltevo.android.bluetooth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.tools.StaticUtils;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Ranges the iBeacons around while it runs and broadcasts each ranging result as
 * {@link EHAction#EH_BEACON_ACTION} with the beacons (a Parcelable list) under "beacon"; the web
 * page's bluetooth API listens for it.
 */
public class BluetoothBeaconService extends Service {

    /**
     * Null identifiers match every beacon.
     */
    private static final Region ALL_BEACONS = new Region("js-ranging-region", null, null, null);

    private BeaconManager mBeaconManager;
    private boolean mRanging;

    private final RangeNotifier mRangeNotifier = new RangeNotifier() {
        @Override
        public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
            Intent intent = new Intent(EHAction.EH_BEACON_ACTION);
            // The package limits the broadcast to this app's receivers.
            intent.setPackage(StaticUtils.getPackageName());
            intent.putParcelableArrayListExtra("beacon",
                    beacons == null ? new ArrayList<Beacon>() : new ArrayList<>(beacons));
            sendBroadcast(intent);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands don't add the notifier again or restart ranging.
        if (!mRanging) {
            mBeaconManager = BeaconManager.getInstanceForApplication(getApplicationContext());
            mBeaconManager.addRangeNotifier(mRangeNotifier);
            mBeaconManager.startRangingBeacons(ALL_BEACONS);
            mRanging = true;
        }
        // The service is not restarted if the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Undoes only what onStartCommand set up. A service that was never started skips this.
        if (mRanging && mBeaconManager != null) {
            mBeaconManager.stopRangingBeacons(ALL_BEACONS);
            mBeaconManager.removeRangeNotifier(mRangeNotifier);
            mRanging = false;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
