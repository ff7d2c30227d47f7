/*
 * Bundles a post's preview review record for a response. It holds the related id, the post itself,
 * a remark, the reviewer's id, name and review time, a status byte, and an apply time and
 * application name. Every value comes in through the single constructor and can later be replaced
 * through the setters. No field is checked, so any of them may be null.
 */
package com.taltevo.rest.forum;

import java.sql.Timestamp;

public class GetPreviewInfoResponse {

	/**
	 * 帖子相关ID
	 */
	private Long id;
	/**
	 * 帖子信息
	 */
	private PostDTO post;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 审核人
	 */
	private Long previewUid;
	/**
	 * 审核时间
	 */
	private Timestamp previewTime;
	/**
	 * 审核人姓名
	 */
	private String previewPeopledDesc;
	/**
	 * 状态
	 */
	private Byte status;

	/**
	 * applyTime is kept as a String while previewTime is a Timestamp, so the two times are not
	 * interchangeable, and any formatting of applyTime happens before it reaches this class.
	 */
	private String applyTime;
	private String applicationName;



	/**
	 * Four parameters are Strings and two are Longs, so swapping remark, previewPeopledDesc,
	 * applyTime or applicationName, or id and previewUid, still compiles. Pass them in exactly
	 * this order.
	 */
	public GetPreviewInfoResponse(Long id, PostDTO post, String remark, Long previewUid, Timestamp previewTime, String previewPeopledDesc, Byte status, String applyTime, String applicationName) {
		this.id = id;
		this.post = post;
		this.remark = remark;
		this.previewUid = previewUid;
		this.previewTime = previewTime;
		this.previewPeopledDesc = previewPeopledDesc;
		this.status = status;
		this.applyTime = applyTime;
		this.applicationName = applicationName;
	}

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public PostDTO getPost() {
		return post;
	}

	public void setPost(PostDTO post) {
		this.post = post;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getPreviewUid() {
		return previewUid;
	}

	public void setPreviewUid(Long previewUid) {
		this.previewUid = previewUid;
	}

	public Timestamp getPreviewTime() {
		return previewTime;
	}

	public void setPreviewTime(Timestamp previewTime) {
		this.previewTime = previewTime;
	}

	public String getPreviewPeopledDesc() {
		return previewPeopledDesc;
	}

	public void setPreviewPeopledDesc(String previewPeopledDesc) {
		this.previewPeopledDesc = previewPeopledDesc;
	}


	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}
}
