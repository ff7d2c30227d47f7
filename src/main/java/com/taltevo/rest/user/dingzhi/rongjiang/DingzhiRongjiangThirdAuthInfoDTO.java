/*
 * Holds one staff record's identity and workplace values as six plain string fields. Each field
 * has a getter and setter with no checks, so any field may stay null, and the accessors keep the
 * fields' upper-case underscored names.
 */
package com.taltevo.rest.user.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

public class DingzhiRongjiangThirdAuthInfoDTO {
	private String STAFF_NO;//员工编号
	private String SITE_TYPE;//工作地点类别
	private String SITE_NO;//作地点编号
	private String SITE_NAME;//工作地点名称
	private String FUNCTIONAL_NAME;//功能码
	private String REAL_NAME;//名字

	public String getSTAFF_NO() {
		return STAFF_NO;
	}
	public void setSTAFF_NO(String sTAFF_NO) {
		STAFF_NO = sTAFF_NO;
	}
	public String getSITE_TYPE() {
		return SITE_TYPE;
	}
	public void setSITE_TYPE(String sITE_TYPE) {
		SITE_TYPE = sITE_TYPE;
	}
	public String getSITE_NO() {
		return SITE_NO;
	}
	public void setSITE_NO(String sITE_NO) {
		SITE_NO = sITE_NO;
	}
	public String getSITE_NAME() {
		return SITE_NAME;
	}
	public void setSITE_NAME(String sITE_NAME) {
		SITE_NAME = sITE_NAME;
	}
	public String getFUNCTIONAL_NAME() {
		return FUNCTIONAL_NAME;
	}
	public void setFUNCTIONAL_NAME(String fUNCTIONAL_NAME) {
		FUNCTIONAL_NAME = fUNCTIONAL_NAME;
	}
	public String getREAL_NAME() {
		return REAL_NAME;
	}
	public void setREAL_NAME(String rEAL_NAME) {
		REAL_NAME = rEAL_NAME;
	}

	/**
	 * Printing or logging an instance yields whatever StringHelper.toJsonString builds from this
	 * object, not the default class-and-hash form.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
