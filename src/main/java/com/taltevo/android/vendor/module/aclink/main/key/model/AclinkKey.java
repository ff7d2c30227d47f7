package com.taltevo.android.vendor.module.aclink.main.key.model;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.ble.data.BleDevice;

import java.util.ArrayList;

/**
 * One page of the user's keys as the key list loads it: the rows, the raw authorisations, the
 * anchor of the next page and the request's error code (200 when it succeeded).
 */
public class AclinkKey {
    private int errCode;
    private Long nextPageAnchor;
    /**
     * Both lists start empty rather than null, but the setters can still put null in.
     */
    private ArrayList<AclinkModel> aclinkModels = new ArrayList<>();
    /** Public as well as through its getter: the settings screen reads the field. */
    public ArrayList<DoorAuthLiteDTO> doorAuthLiteDTOs = new ArrayList<>();

    /**
     * The plain key that names a lock in a QR template: its MAC address followed by the firmware
     * version read from its advertisement.
     */
    public static String createKey(BleDevice bleDevice) {
        // Colons are stripped and letters upper-cased, so "aa:bb:cc:dd:ee:ff" with version "1.2"
        // gives "AABBCCDDEEFF1.2". A null MAC or version adds nothing rather than the text "null".
        String mac = bleDevice.getMac() == null ? "" : bleDevice.getMac().replace(":", "").toUpperCase();
        String version = bleDevice.getVersion() == null ? "" : bleDevice.getVersion();
        return mac + version;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public ArrayList<AclinkModel> getAclinkModels() {
        return aclinkModels;
    }

    public void setAclinkModels(ArrayList<AclinkModel> aclinkModels) {
        this.aclinkModels = aclinkModels;
    }

    public ArrayList<DoorAuthLiteDTO> getDoorAuthLiteDTOs() {
        return doorAuthLiteDTOs;
    }

    public void setDoorAuthLiteDTOs(ArrayList<DoorAuthLiteDTO> doorAuthLiteDTOs) {
        this.doorAuthLiteDTOs = doorAuthLiteDTOs;
    }
}
