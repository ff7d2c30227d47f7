/*
 * Maps a version's upgrade mode to a byte code, 0 to remind and 1 to force, and maps it back.
 */
package com.taltevo.rest.mobile;

public enum VersionForceUpgradeFlag {

    REMIND((byte)0), FORCE((byte)1);

    private byte code;

    VersionForceUpgradeFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Any code other than 0 or 1 yields null, so callers must handle null before they switch on
     * the result.
     */
    public static VersionForceUpgradeFlag fromCode(byte code) {
        for (VersionForceUpgradeFlag r : VersionForceUpgradeFlag.values()) {
            if (r.code == code) {
                return r;
            }
        }
        return null;
    }
}
