package com.taltevo.aclink.rest.aclink;

/**
 * Door driver (vendor protocol) of a door or key, by its text code as the server and the QR
 * contents carry it.
 */
public enum DoorAccessDriverType {
    ZUOLIN("zuolin"),
    ZUOLIN_V2("zuolin_v2"),
    WEIGEN("weigen"),
    DAOER("daoer"),
    UCLBRT("uclbrt"),
    VANZHIHUI("vanzhihui"),
    LINGLING("lingling");

    private String code;

    private DoorAccessDriverType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The match ignores case, so "ZUOLIN_V2" and "zuolin_v2" both give ZUOLIN_V2. A null or
     * unknown code returns null instead of throwing.
     */
    public static DoorAccessDriverType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (DoorAccessDriverType t : DoorAccessDriverType.values()) {
            if (t.code.equalsIgnoreCase(code)) {
                return t;
            }
        }
        return null;
    }
}
