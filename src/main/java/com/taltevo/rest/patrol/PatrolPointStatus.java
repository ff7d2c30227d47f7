/*
 * Gives each patrol point state both a byte code and a Chinese label, and offers a reverse lookup
 * from either one.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolPointStatus {
	
	DELETE((byte)0,"废弃"), OPEN((byte)1,"开启"), CLOSE((byte)2,"关闭");
	
	private byte code;
	
	private String value;

	private PatrolPointStatus(byte code,String value){
		this.code = code;
		this.value = value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
	
	/**
	 * Null input and any code above 2 return null; for example, 1 yields OPEN.
	 */
	public static PatrolPointStatus fromCode(Byte code){
		if(code != null){
			for(PatrolPointStatus status : PatrolPointStatus.values()){
				if(status.code == code){
					return status;
				}
			}
		}
		return null;
	}
	
	/**
	 * Label matching is exact, case and spacing included. A null, empty or whitespace-only
	 * argument returns null without any scan.
	 */
	public static PatrolPointStatus fromValue(String value){
		if(StringUtils.isNotBlank(value))
		{
			for(PatrolPointStatus status : PatrolPointStatus.values())
			{
				if(status.value.equals(value))
				{
					return status;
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
