package com.taltevo.rest.flow;

/**
 * Codes 0 to 3. ABSORTED is spelled as it stands, and renaming it changes name() and any
 * name-based lookups.
 */
public enum FlowCaseStatus {
    ABSORTED((byte) 0), FINISHED((byte) 1), PROCESS((byte) 2), SUSPEND((byte) 3);

    private byte code;

    FlowCaseStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null rather than throwing, for both null and unlisted codes.
     */
    public static FlowCaseStatus fromCode(Byte code) {
        if (code != null) {
            for (FlowCaseStatus c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
