/*
 * Maps a meeting attendee's confirmation flag between its stored byte code and an enum constant
 * with a Chinese description. fromStatus scans values() for a matching code and returns null for a
 * null or unmatched id, so callers must null-check the result.
 */
package com.taltevo.rest.meeting.equipment;

import com.taltevo.util.StringHelper;

public enum AttendFlag {
	/**
     * <ul>
     * <li>YES ： 1, 确定出席</li>
     * <li>NO : 0, 尚未确认</li>
     * </ul>
     */
	YES((byte)1, "确定出席"),
	NO((byte)0, "尚未确认");

	private AttendFlag(byte code, String description) {
        this.code = code;
        this.description = description;
    }
	
	/**
	 * 获取编码
	 */
	public byte getCode() {
		return this.code;
	}
	
	/**
	 * 获取描述
	 */
	public String getDescription() {
		return this.description;
	}
    
	private byte code;
	private String description;
	
	/**
     * 转换成枚举变量
     */
    public static AttendFlag fromStatus(Byte id) {
    	if(id != null) {
	        for(AttendFlag me: AttendFlag.values()) {
	        	// The Byte is unboxed for each comparison. For example, id 1 matches YES, while id
	        	// 5 checks both constants and falls through to null.
	        	if(me.getCode() == id.byteValue()) {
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
