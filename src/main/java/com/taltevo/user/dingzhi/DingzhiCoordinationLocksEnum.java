/*
 * Lists lock codes as strings, with lookup by exact string code and JSON rendering via toString.
 */
package com.taltevo.user.dingzhi;

import com.taltevo.util.StringHelper;

/**
 * 定制工程分布式锁枚举
 * 
 */
public enum DingzhiCoordinationLocksEnum {
	CRLAND_USER_INFO("crland_user_info");

	private String code;

	private DingzhiCoordinationLocksEnum(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return code;
	}

	/**
	 * Compares each constant's code with equals, so the match is exact and case-sensitive; a null
	 * or unmatched code returns null.
	 */
	public static DingzhiCoordinationLocksEnum fromCode(String code) {
		if (code == null) {
			return null;
		}

		for (DingzhiCoordinationLocksEnum value : DingzhiCoordinationLocksEnum.values()) {
			if (value.getCode().equals(code)) {
				return value;
			}
		}
		return null;
	}

	/**
	 * Replaces the default toString, which returns the constant name, with StringHelper's JSON
	 * rendering.
	 */
	@Override
	public String toString(){ return StringHelper.toJsonString(this);}
}
