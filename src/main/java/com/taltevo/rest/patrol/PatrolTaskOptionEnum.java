/*
 * Names the actions that can be taken on a task (create, take, give back, dispatch) with byte
 * codes 0 to 3 and Chinese labels, and converts codes or labels back to constants.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolTaskOptionEnum {

	/**
	 * Codes begin at 0, so a zero code means CREATE and does not mean unset.
	 */
	CREATE((byte)0, "创建"), TAKE((byte)1, "接单"), GIVE_BACK((byte)2, "退单"), DISPATCH((byte)3, "调度");
	
	private byte code;
	
	private String value;

	private PatrolTaskOptionEnum(byte code, String value) {
		this.code = code;
		this.value = value;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Null or an unknown code such as 4 returns null; otherwise the first constant whose code
	 * matches is returned.
	 */
	public static PatrolTaskOptionEnum fromCode(Byte code){
		if(code != null){
			for(PatrolTaskOptionEnum ptoe : PatrolTaskOptionEnum.values()){
				if(ptoe.getCode() == code){
					return ptoe;
				}
			}
		}
		return null;
	}
	
	/**
	 * Exact, case-sensitive label match after a blank check that returns null for null or empty
	 * input.
	 */
	public static PatrolTaskOptionEnum fromValue(String value){
		if(StringUtils.isNotBlank(value))
		{
			for(PatrolTaskOptionEnum ptoe : PatrolTaskOptionEnum.values())
			{
				if(ptoe.value.equals(value))
				{
					return ptoe;
				}
			}
		}
		return null;
	}
	
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
