/*
 * Describes the configuration of one device: its door and controller identity, owner details, an
 * authentication serial, QR configuration strings, a time window, a screenshot interval and the
 * server address. QR settings appear both as single strings (keyQr, doorOpenQr, groupQr) and as
 * two lists (doorGroupQrList and groups). Every member is a plain accessor, so the class applies
 * no defaults or validation, and toString renders it as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.aclink.rest.aclink.DoorGroupQrDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ConfigWeigenDeviceResponse {
	
	private Long doorId;
	private Integer sn;
	private Byte doorNo;
	
	private String hardwareId;
	private String name;
	private String ownerName;
	private Long ownerId;
	private Byte ownerType;
	private String alid; 			// 用于认证设备的串号
	
	private String keyQr;			// 钥匙二维码配置
	/**
	 * ItemType records the list's element class, which the generic List type loses at runtime
	 * through erasure.
	 */
	@ItemType(DoorGroupQrDTO.class)
	private List<DoorGroupQrDTO> doorGroupQrList;    		// 组二维码和开门二维码的配置集合
	private String doorOpenQr;		// 开门二维码配置
	private String  groupQr;		// 配置组二维码
	private String receiverIp;      // 服务器ip和port, 格式 ip:port

	/**
	 * Both bounds are nullable Longs, and nothing here checks that startTime precedes endTime.
	 */
	private Long startTime;
	private Long endTime;

	/**
	 * Boxed, so a missing value stays null rather than zero.
	 */
	private Integer screenShotSec;
	
	/**
	 * groups holds WeigenGroupQrDTO items and is kept apart from doorGroupQrList, which holds
	 * DoorGroupQrDTO items; filling one does not fill the other.
	 */
	@ItemType(WeigenGroupQrDTO.class)
	private List<WeigenGroupQrDTO> groups;
	public ConfigWeigenDeviceResponse() {
		
	}
	public List<DoorGroupQrDTO> getDoorGroupQrList() {
		return doorGroupQrList;
	}
	/**
	 * Stores the given list reference without copying it, and the getter returns that same
	 * reference, so later changes to the list show through this response.
	 */
	public void setDoorGroupQrList(List<DoorGroupQrDTO> doorGroupQrList) {
		this.doorGroupQrList = doorGroupQrList;
	}
	public Long getDoorId() {
		return doorId;
	}
	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}
	public Integer getSn() {
		return sn;
	}
	public void setSn(Integer sn) {
		this.sn = sn;
	}
	public Byte getDoorNo() {
		return doorNo;
	}
	public void setDoorNo(Byte doorNo) {
		this.doorNo = doorNo;
	}
	public String getHardwareId() {
		return hardwareId;
	}
	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public Byte getOwnerType() {
		return ownerType;
	}
	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}
	public String getAlid() {
		return alid;
	}
	public void setAlid(String alid) {
		this.alid = alid;
	}
	public String getKeyQr() {
		return keyQr;
	}
	public void setKeyQr(String keyQr) {
		this.keyQr = keyQr;
	}
	public String getDoorOpenQr() {
		return doorOpenQr;
	}
	public void setDoorOpenQr(String doorOpenQr) {
		this.doorOpenQr = doorOpenQr;
	}
	public String getGroupQr() {
		return groupQr;
	}
	public void setGroupQr(String groupQr) {
		this.groupQr = groupQr;
	}
	public String getReceiverIp() {
		return receiverIp;
	}
	public void setReceiverIp(String receiverIp) {
		this.receiverIp = receiverIp;
	}
	public Long getStartTime() {
		return startTime;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	public Long getEndTime() {
		return endTime;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	public Integer getScreenShotSec() {
		return screenShotSec;
	}
	public void setScreenShotSec(Integer screenShotSec) {
		this.screenShotSec = screenShotSec;
	}
	public List<WeigenGroupQrDTO> getGroups() {
		return groups;
	}
	public void setGroups(List<WeigenGroupQrDTO> groups) {
		this.groups = groups;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
