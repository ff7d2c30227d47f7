/*
 * Request to set business information for a user, with a return URL, a commit flag and an
 * authorization flag; toString gives JSON through StringHelper.
 */
package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SetBusinessInfoCommand {
	@NotNull
	private Long userId;
	@NotNull
	private BusinessInfo businessInfo;
	private String backUrl;
	private Integer commitFlag;
	/**
	 * If read with IsAuth.fromCode, 1 is FALSE, 2 is TRUE, and anything else, including null,
	 * gives null.
	 */
	private Integer isAuth;
	
	public BusinessInfo getBusinessInfo() {
		return businessInfo;
	}
	public void setBusinessInfo(BusinessInfo businessInfo) {
		this.businessInfo = businessInfo;
	}
	
	public String getBackUrl() {
		return backUrl;
	}
	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}
	public Integer getCommitFlag() {
		return commitFlag;
	}
	public void setCommitFlag(Integer commitFlag) {
		this.commitFlag = commitFlag;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Integer getIsAuth() {
		return isAuth;
	}
	public void setIsAuth(Integer isAuth) {
		this.isAuth = isAuth;
	}
	
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
