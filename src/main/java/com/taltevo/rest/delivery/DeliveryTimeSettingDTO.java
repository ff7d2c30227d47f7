/*
 * Holds one mall's delivery time setting as a mutable bean: a string id, the mall id, a duration
 * and a reminder duration.
 */
package com.taltevo.rest.delivery;

public class DeliveryTimeSettingDTO {
	private String id;
	private Integer mallId;
	private Integer duration;
	private Integer remindDuration;
	
	/**
	 * The explicit no-argument constructor only calls Object's constructor, so every field starts
	 * null.
	 */
	public DeliveryTimeSettingDTO() {
		super();
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public Integer getMallId() {
		return mallId;
	}
	public void setMallId(Integer mallId) {
		this.mallId = mallId;
	}
	public Integer getDuration() {
		return duration;
	}
	public void setDuration(Integer duration) {
		this.duration = duration;
	}
	public Integer getRemindDuration() {
		return remindDuration;
	}
	public void setRemindDuration(Integer remindDuration) {
		this.remindDuration = remindDuration;
	}
	

}
