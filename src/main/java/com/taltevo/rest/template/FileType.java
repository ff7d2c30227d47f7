/*
 * Maps the byte codes 1 and 2 to DIRECTORY and FILE; fromCode scans values() in order and returns
 * null when no constant carries the given code.
 */
package com.taltevo.rest.template;

public enum FileType {
	DIRECTORY((byte)1),
	FILE((byte)2),
	;
	
	private byte code;
	
	private FileType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	public static FileType fromCode(Byte status) {
		for (FileType fileType : FileType.values()) {
			if (fileType.getCode() == status) {
				return fileType;
			}
		}
		return null;
	}
}
