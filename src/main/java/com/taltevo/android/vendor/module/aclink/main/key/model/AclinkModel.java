package com.taltevo.android.vendor.module.aclink.main.key.model;

import androidx.annotation.NonNull;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.util.StringHelper;

/**
 * One row of the key list: a door authorisation and, once a scan found its lock, the device.
 * itemType picks the row layout: 1 a top (pinned) key, 4 a top key whose lock is near, 2 another
 * key whose lock is near, 3 any other key. Sorting puts them in the order 4, 1, 2, 3.
 */
public class AclinkModel implements Comparable<AclinkModel> {
    private DoorAuthLiteDTO dto;
    private int itemType;
    private BleDevice bleDevice;

    public DoorAuthLiteDTO getDto() {
        return dto;
    }

    public void setDto(DoorAuthLiteDTO dto) {
        this.dto = dto;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    /**
     * Any itemType other than 4, 1 or 2 ranks last, including 0, the value before setItemType is
     * called.
     */
    private static int rank(int itemType) {
        switch (itemType) {
            case 4:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public int compareTo(@NonNull AclinkModel o) {
        // Only the rank is compared, so rows of the same type compare equal. A stable sort such as
        // Collections.sort keeps their earlier order.
        return Integer.compare(rank(itemType), rank(o.itemType));
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
