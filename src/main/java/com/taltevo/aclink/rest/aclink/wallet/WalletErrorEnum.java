/*
 * Wallet operation results, each pairing a byte code with a message; fromCode scans every constant
 * and returns the first whose code equals the argument.
 */
package com.taltevo.aclink.rest.aclink.wallet;

public enum WalletErrorEnum {
	SUCCESS((byte)1, "success"),
	NO_AUTH((byte)-1, "无权限"),
	OPEN_ERROR((byte)0, "设备不在线"),
	NO_INSTANCE((byte)2, "无对应的实现类");
	private Byte code;
	private String msg;
	
	private WalletErrorEnum(Byte code, String msg) {
		this.code = code;
		this.msg = msg;
	}
	public Byte getCode() {
		return code;
	}
	public String getMsg() {
		return msg;
	}
	/**
	 * Returns null when nothing matches, including a null argument, because Byte.equals(null) is
	 * false.
	 */
	public static WalletErrorEnum fromCode(Byte code) {
		for(WalletErrorEnum wee : WalletErrorEnum.values()) {
			if(wee.getCode().equals(code)) {
				return wee;
			}
		}
		return null;
	}
}
