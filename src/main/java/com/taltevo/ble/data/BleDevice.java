package com.taltevo.ble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A peripheral seen in a scan: the system device, its advertisement (scan record), signal
 * strength and time, plus what the app reads from the advertisement (firmware version, whether it
 * is a lock of the new protocol).
 */
public class BleDevice implements Parcelable {

    private BluetoothDevice mDevice;
    private byte[] mScanRecord;
    private int mRssi;
    private long mTimestampNanos;
    private String mName;
    private String version;
    private boolean isNew;

    /**
     * RSSI in dBm expected at 1 m from the device.
     */
    private static final int MEASURED_POWER_AT_1M = -59;
    private static final double PATH_LOSS_EXPONENT = 2.0;

    public BleDevice() {
    }

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
        mTimestampNanos = timestampNanos;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them.
     */
    protected BleDevice(Parcel in) {
        mDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        mScanRecord = in.createByteArray();
        mRssi = in.readInt();
        mTimestampNanos = in.readLong();
        mName = in.readString();
        version = in.readString();
        isNew = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDevice, flags);
        dest.writeByteArray(mScanRecord);
        dest.writeInt(mRssi);
        dest.writeLong(mTimestampNanos);
        dest.writeString(mName);
        dest.writeString(version);
        dest.writeByte((byte) (isNew ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    /** The name read from the advertisement when one was set, else the system device's name. */
    public String getName() {
        if (mName != null) {
            return mName;
        }
        return mDevice == null ? null : mDevice.getName();
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Null when no system device is set. BleManager keys scans and connections by this value.
     */
    public String getMac() {
        return mDevice == null ? null : mDevice.getAddress();
    }

    /** Name and address together: tells devices apart. */
    public String getKey() {
        // A null name is concatenated as the text "null".
        return mDevice == null ? "" : getName() + mDevice.getAddress();
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        mScanRecord = scanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }

    public void setTimestampNanos(long timestampNanos) {
        mTimestampNanos = timestampNanos;
    }

    /**
     * Distance to the device in metres, estimated from the signal strength with the log-distance
     * path-loss model: a measured power of -59 dBm at 1 m and a path-loss exponent of 2 (free
     * space), so -59 dBm gives 1 m and -79 dBm gives 10 m.
     */
    public double getRssiDistance() {
        // Example: an RSSI of -69 gives 10^(10/20), about 3.16 m. An unset RSSI of 0 gives
        // 10^(-2.95), about 0.001 m.
        return Math.pow(10, (MEASURED_POWER_AT_1M - mRssi) / (10 * PATH_LOSS_EXPONENT));
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
