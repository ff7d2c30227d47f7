/*
 * Carries one patrol plan as a bean of nullable fields with a getter and setter for each, filled
 * and read by property name. People are held twice over: three lists of groups (executor, reviewer
 * and assign) and three lists of single users (executors, reviewers and assigners), each list
 * annotated with its element class. Codes such as service type, status and editable stay raw
 * Bytes, and recurrence sits in a nested PatrolRepeatSettingDTO. toString hands the whole object
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class PatrolPlanDTO{
	
	private Long id;
	
	private String name;
	
	/**
	 * Generic list types are erased at run time, so the annotation records the element class
	 * separately. All three group lists use the same group class, for reviewers and assigners as
	 * well as executors.
	 */
	@ItemType(PatrolPlanExecutorGroupDTO.class)
	private List<PatrolPlanExecutorGroupDTO> executorGroups;
	
	@ItemType(PatrolPlanExecutorGroupDTO.class)
	private List<PatrolPlanExecutorGroupDTO> reviewerGroups;
	
	@ItemType(PatrolPlanExecutorGroupDTO.class)
	private List<PatrolPlanExecutorGroupDTO> assignGroups;
	
	/**
	 * Elements are PatrolPlanUserDTO, whose equals and hashCode compare id and name together, so
	 * these lists can be searched or deduplicated by value.
	 */
	@ItemType(PatrolPlanUserDTO.class)
	private List<PatrolPlanUserDTO> executors;
	
	@ItemType(PatrolPlanUserDTO.class)
	private List<PatrolPlanUserDTO> reviewers;
	
	@ItemType(PatrolPlanUserDTO.class)
	private List<PatrolPlanUserDTO> assigners;
		
	/**
	 * Stored separately from the numeric id; nothing in this class keeps the two in step.
	 */
	private String planStringId;
	
	/**
	 * Kept as a raw Byte, not an enum, so any value, including null, passes through here unchecked
	 * and decoding falls to callers.
	 */
	private Byte serviceType;
	
	/**
	 * Also a raw Byte; PatrolPlanStatus.fromCode would turn 0 to 3 into constants and give null
	 * for anything else.
	 */
	private Byte status;
	
	/**
	 * Setters store the caller's Timestamp object itself, so later changes to that object show up
	 * here.
	 */
	private Timestamp startTime;
	
	private Timestamp endTime;
	
	private Timestamp updateTime;
	
	private String lineName;
	
	private Long lineId;
	
	/**
	 * Boxed Integer, so null means unset and must be checked before unboxing into an int.
	 */
	private Integer advanceTriggerTime;
	
	private Byte photographRate;
	
	private Byte editable;
	
	/**
	 * Null until set; the nested object is held by reference, not copied.
	 */
	private PatrolRepeatSettingDTO repeatSetting;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPlanStringId() {
		return planStringId;
	}

	public void setPlanStringId(String planStringId) {
		this.planStringId = planStringId;
	}

	public Byte getServiceType() {
		return serviceType;
	}

	public void setServiceType(Byte serviceType) {
		this.serviceType = serviceType;
	}

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public Long getLineId() {
		return lineId;
	}

	public void setLineId(Long lineId) {
		this.lineId = lineId;
	}

	public Integer getAdvanceTriggerTime() {
		return advanceTriggerTime;
	}

	public void setAdvanceTriggerTime(Integer advanceTriggerTime) {
		this.advanceTriggerTime = advanceTriggerTime;
	}

	public Byte getPhotographRate() {
		return photographRate;
	}

	public void setPhotographRate(Byte photographRate) {
		this.photographRate = photographRate;
	}

	/**
	 * Returns the stored list itself, so a caller adding or removing users changes this DTO's
	 * contents.
	 */
	public List<PatrolPlanUserDTO> getExecutors() {
		return executors;
	}

	public void setExecutors(List<PatrolPlanUserDTO> executors) {
		this.executors = executors;
	}

	public List<PatrolPlanUserDTO> getReviewers() {
		return reviewers;
	}

	public void setReviewers(List<PatrolPlanUserDTO> reviewers) {
		this.reviewers = reviewers;
	}

	public List<PatrolPlanUserDTO> getAssigners() {
		return assigners;
	}

	public void setAssigners(List<PatrolPlanUserDTO> assigners) {
		this.assigners = assigners;
	}

	public Byte getEditable() {
		return editable;
	}

	public void setEditable(Byte editable) {
		this.editable = editable;
	}

	public PatrolRepeatSettingDTO getRepeatSetting() {
		return repeatSetting;
	}

	public void setRepeatSetting(PatrolRepeatSettingDTO repeatSetting) {
		this.repeatSetting = repeatSetting;
	}

	public List<PatrolPlanExecutorGroupDTO> getExecutorGroups() {
		return executorGroups;
	}

	public void setExecutorGroups(List<PatrolPlanExecutorGroupDTO> executorGroups) {
		this.executorGroups = executorGroups;
	}

	public List<PatrolPlanExecutorGroupDTO> getReviewerGroups() {
		return reviewerGroups;
	}

	public void setReviewerGroups(List<PatrolPlanExecutorGroupDTO> reviewerGroups) {
		this.reviewerGroups = reviewerGroups;
	}

	public List<PatrolPlanExecutorGroupDTO> getAssignGroups() {
		return assignGroups;
	}

	public void setAssignGroups(List<PatrolPlanExecutorGroupDTO> assignGroups) {
		this.assignGroups = assignGroups;
	}

	@Override
	public String toString() {
		// Output depends entirely on StringHelper.toJsonString applied to this object.
		return StringHelper.toJsonString(this);
	}
}
