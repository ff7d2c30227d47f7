/*
 * Boolean-like persist flag with byte codes 0 and 1; fromStatus maps a nullable Byte back to FALSE
 * or TRUE, or to null.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

/**
 * <ul>合同存储标识
 * <li>0: 否</li>
 * <li>1: 是</li>
 * </ul>
 */
public enum ContractPersistFlag {
	
	/**
	 * Byte.valueOf produces a boxed value, which is unboxed into the primitive byte parameter of
	 * the constructor.
	 */
	FALSE(Byte.valueOf((byte) 0)),
	TRUE(Byte.valueOf((byte) 1));
	
	private byte code;

	private ContractPersistFlag(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return this.code;
	}

	/**
	 * Null or any code other than 0 or 1 gives null.
	 */
	public static ContractPersistFlag fromStatus(Byte code) {
		if (code != null) {
			for (ContractPersistFlag val : ContractPersistFlag.values()) {
				if (val.getCode() == code.byteValue()) {
					return val;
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
