/*
 * Defines the two quick mark scan states, UN_SCAN as 0 and BE_SCAN as 1, stored as boxed Byte
 * codes with a reverse lookup.
 */
package com.taltevo.rest.welfare;

public enum WelfareQuickMarkStatus {
    UN_SCAN((byte)0), BE_SCAN((byte)1);

    private Byte code;

    private WelfareQuickMarkStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    /**
     * A null code returns null before the scan; otherwise the first matching constant is returned,
     * and a value such as 2 yields null.
     */
    public static WelfareQuickMarkStatus fromCode(Byte code) {
        WelfareQuickMarkStatus[] welfareQuickMarkStatuses = values();
        if (code == null) {
            return null;
        }
        for (WelfareQuickMarkStatus welfareQuickMarkStatus : welfareQuickMarkStatuses) {
            if (welfareQuickMarkStatus.code == code) {
                return welfareQuickMarkStatus;
            }
        }
        return null;
    }
}
