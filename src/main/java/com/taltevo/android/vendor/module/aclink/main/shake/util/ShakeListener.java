/*
 * Detects a shake from accelerometer readings and reports it through OnShakeListener. The
 * constructor calls start, which registers this object at game rate when a sensor service and an
 * accelerometer both exist; stop unregisters it. Each reading is compared with the last accepted
 * one, and a shake is reported when the squared per-axis changes pass fixed limits. A listener
 * must be set before a qualifying reading arrives, because onSensorChanged calls it directly.
 */
package com.taltevo.android.vendor.module.aclink.main.shake.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorEventListener {

    /**
     * Readings less than 70 ms after the last accepted one are dropped, and the stored previous
     * values are not updated for them.
     */
    private static final int UPTATE_INTERVAL_TIME = 70;

    // 手机上一个位置时重力感应坐标
    private float lastX;
    private float lastY;
    private float lastZ;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * Starts at 0, so the first reading always passes the interval check. lastX/Y/Z also start at
     * 0, so the first delta is the whole reading: a phone lying flat gives about 9.8 on z, squared
     * about 96, far below the limits, so the first reading does not trigger.
     */
    private long lastUpdateTime;
    private static final int SPEED_SHRESHOLD = 6400;
    private OnShakeListener onShakeListener;
    private Context mContext;

    public ShakeListener(Context c) {
        mContext = c;
        start();
    }

    public void start() {
        sensorManager = (SensorManager) mContext
                .getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // With no sensor service or no accelerometer nothing is registered, and onSensorChanged is
        // never called.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;

        if (timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }

        lastUpdateTime = currentUpdateTime;

        // 重力在x轴上的分量
        float x = event.values[0];
        // 重力在y轴上的分量
        float y = event.values[1];
        // 重力在z轴上的分量
        float z = event.values[2];

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        // The previous values are replaced on every accepted reading, so each delta covers only
        // one interval of at least 70 ms.
        lastX = x;
        lastY = y;
        lastZ = z;

        float deltaXSquare = deltaX * deltaX;
        float deltaYSquare = deltaY * deltaY;
        float deltaZSquare = deltaZ * deltaZ;

        // Both conditions must hold: the total squared change must exceed 1800, and one axis alone
        // must exceed 1500 (a change above about 38.7). For example, deltaX 40 gives 1600 and
        // deltaY 15 gives 225, a total of 1825, so the shake fires; deltaX 30 and deltaY 30 give a
        // total of 1800 and fail both tests.
        if ((deltaXSquare + deltaYSquare + deltaZSquare) > 1800 && (deltaXSquare > 1500 || deltaYSquare > 1500 || deltaZSquare > 1500)) {
            onShakeListener.onShake();
        }
    }

    public interface OnShakeListener {
        void onShake();
    }

}
