/*
 * Holds a person's identity, contact, verification and bank-card details, plus picture fields for
 * both identity-card sides and the licences. isPhoneChecked and isIdentityChecked each have two
 * accessor pairs, getIsX/setIsX and getX/setX, which read and write the same field.
 */
package com.taltevo.pay.user;

public class PersonUser {
	
	private String name;
	private String addr;
	private String phone;
	/**
	 * userState is a Long code, unlike the Integer status codes elsewhere in this package.
	 */
	private Long userState;
    private String identityCardNo;
    /**
     * Boxed Boolean, so an unset check is null, which differs from false; unboxing null throws
     * NullPointerException.
     */
    private Boolean isPhoneChecked;
    private Boolean isIdentityChecked;
    /**
     * The pictures are kept as Strings, not byte arrays.
     */
    private String identityCardOppositePic;
    private String identityCardFrontPic;
    private String businessLicencePic;
    private String accountLicencePic;
    private String email;
    
    /**
     * acctName is separate from name, so an account holder name can differ from the person's name.
     */
    private String acctName;
	private String bankCardNum;
	private String bankCardName;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public Long getUserState() {
		return userState;
	}
	public void setUserState(Long userState) {
		this.userState = userState;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getIdentityCardNo() {
		return identityCardNo;
	}
	public void setIdentityCardNo(String identityCardNo) {
		this.identityCardNo = identityCardNo;
	}
	/**
	 * getIsPhoneChecked and getPhoneChecked below return the same field, so a value set through
	 * either pair is seen by both.
	 */
	public Boolean getIsPhoneChecked() {
		return isPhoneChecked;
	}
	public void setIsPhoneChecked(Boolean isPhoneChecked) {
		this.isPhoneChecked = isPhoneChecked;
	}
	public Boolean getIsIdentityChecked() {
		return isIdentityChecked;
	}
	public void setIsIdentityChecked(Boolean isIdentityChecked) {
		this.isIdentityChecked = isIdentityChecked;
	}
	public String getIdentityCardOppositePic() {
		return identityCardOppositePic;
	}
	public void setIdentityCardOppositePic(String identityCardOppositePic) {
		this.identityCardOppositePic = identityCardOppositePic;
	}
	public String getIdentityCardFrontPic() {
		return identityCardFrontPic;
	}
	public void setIdentityCardFrontPic(String identityCardFrontPic) {
		this.identityCardFrontPic = identityCardFrontPic;
	}
	public String getBusinessLicencePic() {
		return businessLicencePic;
	}
	public void setBusinessLicencePic(String businessLicencePic) {
		this.businessLicencePic = businessLicencePic;
	}
	public String getAccountLicencePic() {
		return accountLicencePic;
	}
	public void setAccountLicencePic(String accountLicencePic) {
		this.accountLicencePic = accountLicencePic;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * Second pair over isPhoneChecked; removing either pair changes which property names bean
	 * tools see.
	 */
	public Boolean getPhoneChecked() {
		return isPhoneChecked;
	}
	public void setPhoneChecked(Boolean isPhoneChecked) {
		this.isPhoneChecked = isPhoneChecked;
	}
	/**
	 * isIdentityChecked is paired the same way as isPhoneChecked.
	 */
	public Boolean getIdentityChecked() {
		return isIdentityChecked;
	}
	public void setIdentityChecked(Boolean isIdentityChecked) {
		this.isIdentityChecked = isIdentityChecked;
	}
	public String getAcctName() {
		return acctName;
	}
	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}
	public String getBankCardNum() {
		return bankCardNum;
	}
	public void setBankCardNum(String bankCardNum) {
		this.bankCardNum = bankCardNum;
	}
	public String getBankCardName() {
		return bankCardName;
	}
	public void setBankCardName(String bankCardName) {
		this.bankCardName = bankCardName;
	}
	

}
