package com.taltevo.android.vendor.module.aclink.main.common.model;

import com.taltevo.ble.data.BleDevice;
import com.taltevo.util.StringHelper;

import java.io.Serializable;

/**
 * A Wanglong elevator reader seen nearby: devUnique is its Bluetooth address without colons,
 * upper case, the form the server lists elevator devices by (DoorAccessDeviceDTO.devUnique).
 */
public class WanglongDevice implements Serializable {
    private String devUnique;
    private String name;
    private int rssi;
    /**
     * Transient, so it is left out of serialised copies and a deserialised instance has it null.
     */
    private transient BleDevice bleDevice;

    public static WanglongDevice from(BleDevice device) {
        WanglongDevice d = new WanglongDevice();
        // A null address gives an empty devUnique rather than null. For example,
        // "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF".
        d.devUnique = device.getMac() == null ? "" : device.getMac().replace(":", "").toUpperCase();
        d.name = device.getName();
        d.rssi = device.getRssi();
        d.bleDevice = device;
        return d;
    }

    public String getDevUnique() {
        return devUnique;
    }

    public void setDevUnique(String devUnique) {
        this.devUnique = devUnique;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
