/*
 * Lets a page scan for Bluetooth beacons and receive each result with a compass heading.
 * searchBluetooth registers the page's JsContext under a new id tagged OPTION_BLUETOOTH. It either
 * verifies Bluetooth at once or, on Android M and later without coarse location permission,
 * requests permissions and resumes in onPermissionCallbackEvent. verifyBluetooth starts
 * BluetoothBeaconService and saves the id under "js_context_id" in Preferences, which is the state
 * that the callback and the broadcast receiver read. The receiver, registered in the constructor,
 * turns each beacon broadcast into a "bluetoothInfos" JSON array with headings from the
 * accelerometer and magnetic sensors and passes it to the registered context. onRecycle
 * unregisters the receiver, stops the service and releases the sensors.
 */
package com.taltevo.android.browser.jssdk;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.bluetooth.BluetoothBeaconService;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.event.PermissionCallbackEvent;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.volley.vendor.tools.Preferences;

import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothApi extends ApiWrapper {

    private static final String TAG = BluetoothApi.class.getSimpleName();

    /**
     * Both dialogs are built on first use and reused afterwards.
     */
    private AlertDialog supportDialog;
    private AlertDialog enableDialog;
    private static final String OPTION_BLUETOOTH = "option_bluetooth";

    /**
     * Set only on the fallback path, when BeaconManager reports BLE unavailable; onRecycle cancels
     * discovery on it.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Intent of the started beacon service; non-null means onRecycle must stop the service.
     */
    private Intent mBeaconService;
    SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;
    private Sensor mMagneticSensor;
    /**
     * Latest azimuth in degrees, updated by sensor events and again for each beacon in a
     * broadcast.
     */
    private float heading;

    public BluetoothApi(FeatureProxy proxy) {
        super(proxy);
        // Registered for the feature's whole lifetime; onRecycle unregisters it.
        getContext().registerReceiver(mBeaconBroadcastReceiver, getBeaconIntentFilter());
    }

    /**
     * Every branch that starts the service also saves contextId under "js_context_id", so the
     * receiver can find the JsContext. Branches that cannot start it show a dialog instead.
     */
    private void verifyBluetooth(int contextId) {

        // 1. 判断手机是否是4.3以上系统
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            showBLENotSupportDialog();
            return;
        }

        // 2. 判断设备硬件是否支持BLE
        try {
            // When checkAvailability reports true, the service is started directly in the else
            // branch.
            BeaconManager beaconManager = BeaconManager.getInstanceForApplication(TaltevoApp.getApplication());
            // When BLE is reported unavailable, the adapter decides: a disabled adapter is asked
            // to enable, and a missing adapter leads to the enable dialog.
            if (!beaconManager.checkAvailability()) {
                BluetoothManager bluetoothManager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
                mBluetoothAdapter = bluetoothManager.getAdapter();
                if (mBluetoothAdapter != null) {
                    // 不可用
                    if (!mBluetoothAdapter.isEnabled()) {
                        // 去打开蓝牙
                        boolean result = mBluetoothAdapter.enable();
                        // enable() returns true once turning the adapter on has started, not when
                        // it is done; the service is started right away.
                        if (result) {
                            mBeaconService = new Intent(getContext(), BluetoothBeaconService.class);
                            Preferences.saveInt(getContext(), "js_context_id", contextId);
                            getContext().startService(mBeaconService);

                        } else {
                            showBLENotEnableDialog();
                        }
                    } else {
                        mBeaconService = new Intent(getContext(), BluetoothBeaconService.class);
                        Preferences.saveInt(getContext(), "js_context_id", contextId);
                        getContext().startService(mBeaconService);
                    }
                } else {
                    showBLENotEnableDialog();
                }
            } else {
                mBeaconService = new Intent(getContext(), BluetoothBeaconService.class);
                getContext().startService(mBeaconService);
                Preferences.saveInt(getContext(), "js_context_id", contextId);
            }
        } catch (RuntimeException e) {
            // Any RuntimeException raised by these checks is treated as the device not supporting
            // BLE.
            showBLENotSupportDialog();
            return;
        }
    }

    /**
     * Confirming finishes the hosting activity, so the page closes when BLE is not supported.
     */
    private void showBLENotSupportDialog() {
        if(null == supportDialog) {
            supportDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.js_bluetooth_unsupport)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();

                        }
                    })
                    .create();
        }
        supportDialog.show();
    }

    /**
     * As with the support dialog, confirming finishes the hosting activity.
     */
    private void showBLENotEnableDialog() {
        if(null == enableDialog) {
            enableDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.js_bluetooth_require_bluetooth_open)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();

                        }
                    })
                    .create();
        }
        enableDialog.show();
    }


    /**
     * Every call registers its JsContext under a fresh id. Below Android M, or when coarse
     * location is already granted, verification runs now; otherwise permissions are requested and
     * the flow resumes in onPermissionCallbackEvent.
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void searchBluetooth(JsContext jsContext) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            int contextId = contextIdGenerator();
            newJsContext(contextId, jsContext, OPTION_BLUETOOTH);
            verifyBluetooth(contextId);

        } else {
            // 检查定位权限
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                int contextId = contextIdGenerator();
                newJsContext(contextId, jsContext, OPTION_BLUETOOTH);
                // Saved before the request so that the permission callback can recover the id.
                Preferences.saveInt(getContext(), "js_context_id", contextId);
                // 没有权限，申请权限。
                ActivityCompat.requestPermissions(getActivity(), new String[] {
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);

            } else {
                int contextId = contextIdGenerator();
                newJsContext(contextId, jsContext, OPTION_BLUETOOTH);
                verifyBluetooth(contextId);

            }
        }
    }

    private BeaconBroadcastReceiver mBeaconBroadcastReceiver = new BeaconBroadcastReceiver();
    class BeaconBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the beacon action is handled, and it is the only action in the registered
            // filter.
            if (EHAction.EH_BEACON_ACTION.equals(action)) {
                List<Beacon> beacons = intent.getParcelableArrayListExtra("beacon");
                // Logs the first beacon's fields for debugging only; the JSON below covers every
                // beacon.
                if (beacons.size() > 0) {
                    ELog.d("tag", beacons.get(0).getId1()+"<><>"+beacons.get(0).getServiceUuid()+
                            "<><>"+beacons.get(0).getId2() +"<><>"+beacons.get(0).getId3() +"<><>"
                            + beacons.get(0).getBeaconTypeCode()+"<><>"+beacons.get(0).getBluetoothName()+
                            "<><>"+beacons.get(0).getDistance()+"<><>"+beacons.get(0).getRssi() );

                }
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                // The sensor manager and both sensors are looked up once, on the first broadcast,
                // and kept for later ones.
                if (mSensorManager == null) {
                    mSensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
                    mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    mMagneticSensor  = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                }

                for (Beacon beacon : beacons) {
                    JSONObject beaconJson = new JSONObject();
                    // Registering starts sensor events that replace the stored vectors; the
                    // heading computed just after uses whatever readings have arrived so far.
                    mSensorManager.registerListener(sensorListenr, mAccelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
                    mSensorManager.registerListener(sensorListenr, mMagneticSensor, SensorManager.SENSOR_DELAY_NORMAL);

                    heading = calculateOrientation();

                    // proximity is always 0; accuracy carries the library's distance estimate.
                    beaconJson.put("proximity", 0);
                    beaconJson.put("uuid", beacon.getId1());
                    beaconJson.put("major", beacon.getId2());
                    beaconJson.put("accuracy", beacon.getDistance());
                    beaconJson.put("heading", heading);
                    beaconJson.put("minor", beacon.getId3());
                    beaconJson.put("rssi", beacon.getRssi());
                    jsonArray.put(beaconJson);
                }
                jsonObject.put("bluetoothInfos", jsonArray);
                // 0 is the default and means no id has been saved.
                int contextId = Preferences.getInt(getContext(), "js_context_id", 0);
                if (contextId == 0) {
                    return;
                }
                // Null when the saved id is not registered in this instance's map.
                JsContext jsContext = getJsContext(contextId);
                if (jsContext == null) {
                    return;
                }

                // Results go only to calls registered under the Bluetooth option tag.
                if (getOption(contextId).equals(OPTION_BLUETOOTH)) {
                    jsContext.executeBluetoothJS(jsonObject.toString());
                }
            }

        }
    }

    IntentFilter getBeaconIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(EHAction.EH_BEACON_ACTION);
        return intentFilter;
    }

    /**
     * The base class errors the pending contexts first; then the receiver, service and sensor
     * listener are released.
     */
    @Override
    protected void onRecycle() {
        super.onRecycle();

        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        if (mBeaconBroadcastReceiver != null) {
            // The receiver field is always set and was registered in the constructor, so this
            // unregister matches that registration.
            getContext().unregisterReceiver(mBeaconBroadcastReceiver);
        }
        if (mBeaconService != null) {
            getContext().stopService(mBeaconService);
        }
        if (mSensorManager != null) {
            if (sensorListenr != null) {
                mSensorManager.unregisterListener(sensorListenr);
            }
        }
    }

    /**
     * Latest gravity and magnetic vectors, replaced by the arrays from sensor events; both start
     * as zeros.
     */
    float[] accelerometerValues = new float[3];
    float[] magneticFieldValues = new float[3];

    /**
     * Builds a rotation matrix from the stored vectors, lets getOrientation fill azimuth, pitch
     * and roll in radians, converts each to degrees and returns the azimuth in the range -180 to
     * 180. Example: an azimuth of π/2 radians returns 90.
     */
    private float calculateOrientation() {
        float[] values = new float[3];
        // Attempt to get a rotation matrix from the gravity and magnetic sensors
        float[] rotMat = new float[9];
        SensorManager.getRotationMatrix(rotMat, null, accelerometerValues,magneticFieldValues);
        // Got a rotation matrix, now get the values
        SensorManager.getOrientation(rotMat, values);

        // the result values are radians, convert to degrees
        values[0] = (float) Math.toDegrees(values[0]);
        Log.i(TAG, values[0]+"");

        values[1] = (float) Math.toDegrees(values[1]);
        values[2] = (float) Math.toDegrees(values[2]);

        ELog.d("aaa", "" + values[0] + "," + values[1] + "," + values[2]);
        return values[0];
    }


    /**
     * Each event replaces the stored vector for its sensor type with the event's array and
     * recomputes heading.
     */
    SensorEventListener sensorListenr = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticFieldValues = event.values;
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues = event.values;
            }
            heading = calculateOrientation();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    /**
     * EventBus delivers this on the main thread. It reads the id saved by searchBluetooth before
     * the permission request (0 if none) and continues with verifyBluetooth.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionCallbackEvent(PermissionCallbackEvent event) {
        if (event == null) {
            return;
        }
        int contextId = Preferences.getInt(getContext(), "js_context_id", 0);
        verifyBluetooth(contextId);

    }


}
