/*
 * Distinguishes ordinary (1) and customized (2) menu entries. fromCode returns null for a null or
 * unmatched code.
 */
package com.taltevo.rest.menu;

/**
 * <p>
 * 入口类型
 * </p>
 */
public enum EntryType {
    
	ORDINARY((byte)(1)), // 普通入口“常规”
	CUSTOMIZED((byte)(2)); // 定制入口“定制”

    private byte code;

    private EntryType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

	public static EntryType fromCode(Byte code) {
		if (code != null) {
			for (EntryType entryType : EntryType.values()) {
				// entryType.code is autoboxed to Byte, so equals succeeds when the two values
				// match.
				if (code.equals(entryType.code)) {
					return entryType;
				}
			}
		}
		return null;
	}
}
