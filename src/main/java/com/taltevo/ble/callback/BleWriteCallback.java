package com.taltevo.ble.callback;

import com.taltevo.ble.exception.BleException;

/**
 * Write progress, delivered on the main thread: onWriteSuccess after each packet (1-based
 * current of total). The type is a caller's tag for the command being written.
 */
public abstract class BleWriteCallback {

    /**
     * Never read by BleManager; it is only carried for the caller.
     */
    private int type;

    /**
     * total counts pieces after splitting, not the packets passed in.
     */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);

    public BleWriteCallback setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }
}
