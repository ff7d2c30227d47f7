/*
 * Yes/no flag marking whether a resource is linked, keyed by a byte code.
 */
package com.taltevo.rest.activity;

public enum LinkedResourceFlag {
    //非资源关联 资源关联
	NO((byte) 0),YES((byte) 1);

	private byte code;

	private LinkedResourceFlag(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return this.code;
	}
	
	/**
	 * Null or unknown codes fall back to NO, so the result is never null.
	 */
	public static LinkedResourceFlag fromCode(Byte code){
		if(code != null){
			for(LinkedResourceFlag template : LinkedResourceFlag.values()){
				if(template.getCode() == code.byteValue()){
					return template;
				}
			}
		}
		return NO;
	}
}
