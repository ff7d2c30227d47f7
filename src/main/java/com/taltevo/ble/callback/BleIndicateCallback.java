package com.taltevo.ble.callback;

import com.taltevo.ble.exception.BleException;

/**
 * Indication subscription events, delivered on the main thread.
 */
public abstract class BleIndicateCallback {

    public abstract void onIndicateSuccess();

    public abstract void onIndicateFailure(BleException exception);

    /** The value the peripheral indicated. */
    public abstract void onCharacteristicChanged(byte[] data);
}
