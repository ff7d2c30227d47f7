package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Door-open counts grouped by event, carried in GetDoorOpenStatisticsResponse as dataByEvent.
 * Every total is a boxed Long, so any may be null when absent; check before unboxing.
 */
public class DoorOpenStatisticByEventDTO {
    /**
     * Each total is stored as received; this class never derives openTotal from the other counts.
     */
    private Long openTotal;
    private Long permOpenTotal;
    private Long tempOpenTotal;
    private Long bluetoothTotal;
    private Long remoteTotal;
    private Long qrTotal;
    private Long faceTotal;
    private Long codeTotal;

    public Long getOpenTotal() {
        return openTotal;
    }

    public void setOpenTotal(Long openTotal) {
        this.openTotal = openTotal;
    }

    public Long getPermOpenTotal() {
        return permOpenTotal;
    }

    public void setPermOpenTotal(Long permOpenTotal) {
        this.permOpenTotal = permOpenTotal;
    }

    public Long getTempOpenTotal() {
        return tempOpenTotal;
    }

    public void setTempOpenTotal(Long tempOpenTotal) {
        this.tempOpenTotal = tempOpenTotal;
    }

    public Long getBluetoothTotal() {
        return bluetoothTotal;
    }

    public void setBluetoothTotal(Long bluetoothTotal) {
        this.bluetoothTotal = bluetoothTotal;
    }

    public Long getRemoteTotal() {
        return remoteTotal;
    }

    public void setRemoteTotal(Long remoteTotal) {
        this.remoteTotal = remoteTotal;
    }

    public Long getQrTotal() {
        return qrTotal;
    }

    public void setQrTotal(Long qrTotal) {
        this.qrTotal = qrTotal;
    }

    public Long getFaceTotal() {
        return faceTotal;
    }

    public void setFaceTotal(Long faceTotal) {
        this.faceTotal = faceTotal;
    }

    public Long getCodeTotal() {
        return codeTotal;
    }

    public void setCodeTotal(Long codeTotal) {
        this.codeTotal = codeTotal;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
