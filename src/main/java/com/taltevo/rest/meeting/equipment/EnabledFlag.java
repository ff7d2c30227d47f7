/*
 * Maps a nullable Byte to DISENABLED (0) or ENABLED (1) by scanning values(). A null code, or any
 * other code, returns null rather than throwing.
 */
package com.taltevo.rest.meeting.equipment;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *      <li>DISENABLED: 0,不可用</li>
 *      <li>ENABLED: 1,可用</li>
 * </ul>
 */
public enum EnabledFlag {
    DISENABLED((byte)0),ENABLED((byte)1);

    private byte code;

    EnabledFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static EnabledFlag fromStatus(Byte id) {
    	if (id != null) {
    		for (EnabledFlag me: EnabledFlag.values()) {
    			// For example, fromStatus((byte)2) checks both constants, finds no match and
    			// returns null after the loop.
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
