/*
 * Flat bean for one row of a conversation list: identifiers, start time, two names, an evaluation
 * byte with its remark, the last message text with its sender, a url, the customer service id and
 * an opposing party's name. All fields are nullable wrapper or reference types with no defaults or
 * checks, so every getter returns null until its setter has run.
 */
package com.taltevo.rest.servicehotline;

import java.sql.Timestamp;

public class ListConversationsDTO {

	/**
	 * Numeric id, held separately from the string conversationId below; nothing here keeps the two
	 * consistent.
	 */
	private Long id;
	
	private String conversationId;
	
	/**
	 * java.sql.Timestamp extends java.util.Date and adds nanosecond precision.
	 */
	private Timestamp startTime;
	
	private String nickName;
	
	private String realName;
	
	/**
	 * Stored as a raw Byte with no conversion to an enum, so any byte value or null is accepted.
	 */
	private Byte evaluation;
	
	private String evaluationRemark;
	
	private String lastMessageBody;
	
	/**
	 * Sender of lastMessageBody; both are set through separate setters, so nothing keeps them in
	 * step.
	 */
	private Long senderUid;
	
	private String url;
	
	private Long customerServiceId;
	
	private String oppositionName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getConversationId() {
		return conversationId;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public Byte getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(Byte evaluation) {
		this.evaluation = evaluation;
	}

	public String getEvaluationRemark() {
		return evaluationRemark;
	}

	public void setEvaluationRemark(String evaluationRemark) {
		this.evaluationRemark = evaluationRemark;
	}

	public String getLastMessageBody() {
		return lastMessageBody;
	}

	public void setLastMessageBody(String lastMessageBody) {
		this.lastMessageBody = lastMessageBody;
	}

	public Long getSenderUid() {
		return senderUid;
	}

	public void setSenderUid(Long senderUid) {
		this.senderUid = senderUid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Long getCustomerServiceId() {
		return customerServiceId;
	}

	public void setCustomerServiceId(Long customerServiceId) {
		this.customerServiceId = customerServiceId;
	}

	public String getOppositionName() {
		return oppositionName;
	}

	public void setOppositionName(String oppositionName) {
		this.oppositionName = oppositionName;
	}
}
