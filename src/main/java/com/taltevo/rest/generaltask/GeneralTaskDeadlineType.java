/*
 * Enum pairing six deadline buckets with byte codes 0 to 5. Its toString yields StringHelper's
 * JSON rather than the constant name.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public enum GeneralTaskDeadlineType {
    OVERDUE((byte)0), TODAY((byte)1), TOMORROW((byte)2),
    NEXT_WEEK((byte)3), FARTHER((byte)4), INDEFINITE((byte)5);
    
    private byte code;
    
    private GeneralTaskDeadlineType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Scans values() in order. Any code with no constant, such as 6 or -1, returns null instead of
     * throwing.
     */
    public static GeneralTaskDeadlineType fromCode(byte code) {
        for(GeneralTaskDeadlineType v : GeneralTaskDeadlineType.values()) {
            if(v.getCode() == code)
                return v;
        }
        return null;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
