/*
 * Lists task states with byte codes 0 to 10, each carrying a Chinese label, and decodes a nullable
 * code into a state.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolTaskStatus {

	//预留位
	NONE((byte)0, "预留"),
	UNASSIGN((byte)1, "未派单"),PATROLLING((byte)2, "巡更中"),IMCOMPLETE((byte)3, "未完成"),COMPLETE((byte)4, "已完成"),
	GIVEBACK((byte)5, "退单"), WARNING((byte)6, "预警"), WAITING_EXECUTE((byte)7, "待执行"), DELAY((byte)8, "超时"), 
	WAIT_FOR_ASSIGN((byte)9, "待调度"), WAIT_FOR_REVIEW((byte)10, "待审核");
	
	private byte code;
	
	/**
	 * getName returns this label. Enum.name() is final and still returns the identifier, such as
	 * "UNASSIGN", so the two must not be confused.
	 */
	private String name;

	private PatrolTaskStatus(byte code, String name) {
		this.code = code;
		this.name = name;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Null input or a code above 10 returns null. For example, 9 yields WAIT_FOR_ASSIGN and 0
	 * yields NONE.
	 */
	public static PatrolTaskStatus fromCode(Byte code){
		if(code != null){
			for(PatrolTaskStatus ppts : PatrolTaskStatus.values()){
				if(ppts.getCode() == code){
					return ppts;
				}
			}
		}
		return null;
	}
	
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
