/*
 * Gives three support types fixed byte codes 0 to 2.
 */
package com.taltevo.rest.general_approval;

public enum GeneralApprovalSupportType {
	APP((byte)0), WEB((byte)1), APP_AND_WEB((byte)2);
	
	private byte code;
	
	public byte getCode() {
		return this.code;
	}
	
	private GeneralApprovalSupportType(byte code) {
		this.code = code;
	}
	
	public static GeneralApprovalSupportType fromCode(Byte code) {
		if(code == null)
			return null;
		
		// Unboxes the Byte after the null check, and any code outside 0 to 2 yields null.
		switch(code) {
		case 0:
			return APP;
		case 1:
			return WEB;
		case 2:
			return APP_AND_WEB;
		default:
			return null;
		}
	}
}
