/*
 * Enumerates template file states by byte code: 0 INVALID, 1 PENDING, 2 ACTIVE.
 */
package com.taltevo.rest.template;

public enum TemplateFileStatus {
	INVALID((byte)0),
	PENDING((byte)1),
	ACTIVE((byte)2),
	;
	
	private byte code;
	
	private TemplateFileStatus(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	/**
	 * Linear scan over values() with the Byte argument unboxed for the comparison, so 1 yields
	 * PENDING and an unlisted code such as 5 yields null.
	 */
	public static TemplateFileStatus fromCode(Byte status) {
		for (TemplateFileStatus templatefileStatus : TemplateFileStatus.values()) {
			if (templatefileStatus.getCode() == status) {
				return templatefileStatus;
			}
		}
		return null;
	}
}
