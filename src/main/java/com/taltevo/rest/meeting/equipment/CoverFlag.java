/*
 * Turns a nullable Byte cover code into a CoverFlag by a linear search over values(). A null
 * argument, or any code other than 0 or 1, yields null instead of throwing.
 */
package com.taltevo.rest.meeting.equipment;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *      <li>NO: 0,不覆盖</li>
 *      <li>YES: 1,覆盖</li>
 * </ul>
 */
public enum CoverFlag {
    NO((byte)0),YES((byte)1);

    private byte code;

    CoverFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static CoverFlag fromStatus(Byte id) {
    	if (id != null) {
    		for (CoverFlag me: CoverFlag.values()) {
    			// This compares primitive bytes, so a boxed Byte 1 matches YES by value.
    			if (me.getCode() == id.byteValue()) {
    				return me;
    			}
    		}
    	}
        return null;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
