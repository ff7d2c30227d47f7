package com.taltevo.android.vendor.module.aclink.main.common.model;

import com.taltevo.aclink.rest.aclink.DoorLinglingAuthStoreyInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The JSON extra of a Lingling QR key (DoorAccessQRKeyDTO.extra): the device id, keys, floors.
 */
public class QrKeyExtra {
    private long authStorey;
    private long authLevel;
    private String linglingId;
    private List<String> keys;
    private List<Long> storeyAuthList;
    private List<DoorLinglingAuthStoreyInfo> storeyInfos;

    public long getAuthStorey() {
        return authStorey;
    }

    public void setAuthStorey(long authStorey) {
        this.authStorey = authStorey;
    }

    public long getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(long authLevel) {
        this.authLevel = authLevel;
    }

    public String getLinglingId() {
        return linglingId;
    }

    public void setLinglingId(String linglingId) {
        this.linglingId = linglingId;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public List<Long> getStoreyAuthList() {
        return storeyAuthList;
    }

    public void setStoreyAuthList(List<Long> storeyAuthList) {
        this.storeyAuthList = storeyAuthList;
    }

    public List<DoorLinglingAuthStoreyInfo> getStoreyInfos() {
        return storeyInfos;
    }

    public void setStoreyInfos(List<DoorLinglingAuthStoreyInfo> storeyInfos) {
        this.storeyInfos = storeyInfos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
