/*
 * Contract change kinds keyed by byte codes 1 to 3, with a static lookup from a nullable Byte and
 * JSON output from toString.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public enum ContractChangeType {
	
	CHANGECOMPREHENSIVE((byte) 1),
	CHANGECHARGINGITEM((byte) 2),
	CHANGEAPARTMENTS((byte) 3),
	;
	
	private byte code;
	private ContractChangeType(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return this.code;
	}
	
	/**
	 * Null, 0 or any code above 3 returns null. For example, 2 returns CHANGECHARGINGITEM.
	 */
	public static ContractChangeType fromStatus(Byte code){
		if(code != null){
			for (ContractChangeType val :  ContractChangeType.values()){
				if(val.getCode() == code.byteValue()){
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
