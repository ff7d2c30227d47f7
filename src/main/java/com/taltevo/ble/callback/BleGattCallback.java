package com.taltevo.ble.callback;

import android.bluetooth.BluetoothGatt;

import com.taltevo.ble.data.BleDevice;
import com.taltevo.ble.exception.BleException;

/**
 * Connection events, delivered on the main thread. Success is reported once the services are
 * discovered, so gatt.getServices() is filled.
 */
public abstract class BleGattCallback {

    /**
     * Called synchronously on the thread that called connect(), before connectGatt.
     */
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /**
     * @param isActiveDisConnected true when the app asked for the disconnect
     */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
