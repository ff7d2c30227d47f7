/*
 * Flattened view of a pay user built from a BusinessUserDTO. It chooses a display name by account
 * kind and copies status, step, token and account fields under new names. The no-arg constructor
 * leaves every field null, to be filled through the setters.
 */
package com.taltevo.pay.user;

public class PayUserDTO {
	
    private Long id;
	private Integer userType;
	private String userAliasName;
	private String userName;
	private Integer registerStatus;
	private String remark;
	
	private String accountCode;
	private Integer createStep;
	private String identifierToken;
	private Integer accountStatus;
	private Long bizSystemId;
	private String accountRemark;
	
	public PayUserDTO() {
		
	}
	/**
	 * The source and its bizUserId must be non-null; when bizUserId lacks the marker, userType
	 * must also be non-null because it is unboxed for the comparison.
	 */
	public PayUserDTO(BusinessUserDTO businessUserDTO) {
		this.id = businessUserDTO.getId();
		this.userType = businessUserDTO.getUserType();
		// Organization ids take the company name as alias; for example, bizUserId
		// "EhOrganizations12" gives userAliasName = companyName and leaves userName null.
		if (businessUserDTO.getBizUserId().contains("EhOrganizations")) {
			this.userAliasName = businessUserDTO.getCompanyName();
		} else {
			// Otherwise type 1 puts the personal name in userName and any other type puts the
			// company name in userAliasName, so the constructor sets only one of the two.
			if (businessUserDTO.getUserType() == 1) {
				this.userName = businessUserDTO.getName();
			} else {
				this.userAliasName = businessUserDTO.getCompanyName();
			}
		}
		// registerStatus takes the business check result and identifierToken takes the manage
		// identifier token, so these names differ from the source's.
		this.registerStatus = businessUserDTO.getBusinessCheckResult();
		this.remark = businessUserDTO.getRemark();
		this.accountCode = businessUserDTO.getAccountCode();
		this.createStep = businessUserDTO.getCreateStep();
		this.identifierToken = businessUserDTO.getManageIdentifierToken();
		this.accountStatus = businessUserDTO.getAccountStatus();
		this.bizSystemId = businessUserDTO.getBizSystemId();
		this.accountRemark = businessUserDTO.getAccountRemark();
	}

	public String getAccountRemark() {
		return accountRemark;
	}
	public void setAccountRemark(String accountRemark) {
		this.accountRemark = accountRemark;
	}
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserAliasName() {
		return userAliasName;
	}

	public void setUserAliasName(String userAliasName) {
		this.userAliasName = userAliasName;
	}

	public Integer getRegisterStatus() {
		return registerStatus;
	}

	public void setRegisterStatus(Integer registerStatus) {
		this.registerStatus = registerStatus;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public Integer getCreateStep() {
		return createStep;
	}
	public void setCreateStep(Integer createStep) {
		this.createStep = createStep;
	}
	public String getIdentifierToken() {
		return identifierToken;
	}
	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}
	public Integer getAccountStatus() {
		return accountStatus;
	}
	public void setAccountStatus(Integer accountStatus) {
		this.accountStatus = accountStatus;
	}
	public Long getBizSystemId() {
		return bizSystemId;
	}
	public void setBizSystemId(Long bizSystemId) {
		this.bizSystemId = bizSystemId;
	}
	
}
