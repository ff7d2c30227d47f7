/*
 * Lists three version-creation states with byte codes 1 to 3 and maps a code back to its constant.
 */
package com.taltevo.rest.mobile;

public enum VersionCreatingFlag {

	PACK_MISSING((byte)1), RELEASE_MISSING((byte)2),COMPLETE((byte)3);


	private byte code;


	public byte getCode() {
		return this.code;
	}

	VersionCreatingFlag(byte code){
		this.code = code;

	}
	/**
	 * Scans values() in order; a code outside 1..3, such as 0, returns null rather than throwing.
	 */
	public static VersionCreatingFlag fromCode(byte code) {
		for (VersionCreatingFlag r : VersionCreatingFlag.values()) {
			if (r.code == code) {
				return r;
			}
		}
		return null;
	}
}
