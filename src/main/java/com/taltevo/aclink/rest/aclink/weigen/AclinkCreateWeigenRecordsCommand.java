/*
 * Carries a batch of records uploaded for the device identified by sn, together with the timing
 * values used to judge clock correction; toString renders the command as JSON through
 * StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class AclinkCreateWeigenRecordsCommand {
	
	/**
	 * sn is a Long here, while BaseWeigenCommand and CheckAuthQrLeftCountCommand hold sn as an
	 * Integer, so moving a value between them needs a range-aware conversion.
	 */
	private Long sn;	
	private String records; 	//AclinkWeigenRecordCreator的Json序列化
	private Long checkTime; 	//用于校验时间，服务器当前时间
	private Long clockTime; 	//输入－以毫秒为单位的当前的时间戳,时间戳跟1970年1月1号 08:00:00之间差值
	/**
	 * Boxed, so it may be null as well as true or false, and readers must handle all three.
	 */
	private Boolean needCheckTime; //如果true 将会对时间修正进行判断
	
	public AclinkCreateWeigenRecordsCommand() {
		
	}

	public Long getSn() {
		return sn;
	}

	public void setSn(Long sn) {
		this.sn = sn;
	}

	public String getRecords() {
		return records;
	}

	public void setRecords(String records) {
		this.records = records;
	}

	public Long getCheckTime() {
		return checkTime;
	}

	public void setCheckTime(Long checkTime) {
		this.checkTime = checkTime;
	}

	public Long getClockTime() {
		return clockTime;
	}

	public void setClockTime(Long clockTime) {
		this.clockTime = clockTime;
	}

	public Boolean getNeedCheckTime() {
		return needCheckTime;
	}

	public void setNeedCheckTime(Boolean needCheckTime) {
		this.needCheckTime = needCheckTime;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
