/*
 * Pairs PUBLIC with byte 0 and PRIVATE with byte 1; fromCode unboxes the Byte in its switch, so it
 * checks for null first and returns null for any other code.
 */
package com.taltevo.rest.announcement;

public enum AnnouncementPrivacy {
	PUBLIC((byte)0), PRIVATE((byte)1);
	
	private byte code;
	
	private AnnouncementPrivacy(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	public static AnnouncementPrivacy fromCode(Byte code) {
		if(code == null) {
			return null;
		}
		switch(code) {
		case 0:
			return PUBLIC;
		case 1:
			return PRIVATE;
		}
		
		return null;
	}
}
