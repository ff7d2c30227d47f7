package com.taltevo.android.scan.logon;

/**
 * Posted by the logon scanner with the logon id read from the PC's QR code.
 */
public class ScanLogonIdSucEvent {

    private String logonId;

    /**
     * The id is stored as given; null or empty is not checked here.
     */
    public ScanLogonIdSucEvent(String logonId) {
        this.logonId = logonId;
    }

    public String getLogonId() {
        return logonId;
    }
}
