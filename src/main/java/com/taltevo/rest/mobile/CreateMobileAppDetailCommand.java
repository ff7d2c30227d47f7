/*
 * Carries the input for creating a mobile app record: names and codes, iOS and Android signing
 * details, store and other app ids, and a form-state flag. Bean Validation annotations mark three
 * fields as required, but they are enforced only where a validator is run on the object, never by
 * the setters. creatingFlag uses the codes defined by MobileAppCreatingFlag, so
 * MobileAppCreatingFlag.fromCode turns it into a constant and returns null for any other value.
 */
package com.taltevo.rest.mobile;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public class CreateMobileAppDetailCommand {

    /**
     * NotNull rejects only a missing value, so any integer passes, including 0 or -5.
     */
    @NotNull
    private Integer namespaceId;

    /**
     * NotBlank from Hibernate Validator fails on null, on an empty string and on a whitespace-only
     * string such as " ".
     */
    @NotBlank
    private String name;

    /**
     * The code field has no constraint, so it may stay null even when validation passes.
     */
    private String code;

    private String iosRealm;

    private String androidRealm;

    private String appPkgName;

    private String bundleId;

    /**
     * Stored as a plain string next to iosAuthKeyName and authKey. MobileAppDetailDTO keeps this
     * field and adds a separate iosAuthKeyUrl.
     */
    private String iosAuthKeyUri;

    //ios证书
    private String certs;

    //APP应用ID
    private String appStoreId;

    //微信appId
    private String wechatAppId;

    //微信密钥
    private String wechatAppSecret;

    //百度appKey
    private String baiduAppKey;

    /**
     * Held as a single string, like certs, with no format check on either.
     */
    private String androidCertificate;

    private String betaBundleId;

    /**
     * teamId, authKeyId and authKey carry no constraint, so any of them may be null on an object
     * that passes validation.
     */
    private String teamId;

    //一部分与ios证书相关的信息
    private String iosAuthKeyName;

    private String authKeyId;

    /**
     * The setter stores the caller's array reference and the getter returns that same reference,
     * so changes made to the array after setAuthKey show up through getAuthKey.
     */
    private byte[] authKey;

    //提交表单的标示,1,草稿,2,创建完成
    @NotNull
    private Byte creatingFlag;

    public String getIosAuthKeyName() {
        return iosAuthKeyName;
    }

    public void setIosAuthKeyName(String iosAuthKeyName) {
        this.iosAuthKeyName = iosAuthKeyName;
    }

    public String getIosAuthKeyUri() {
        return iosAuthKeyUri;
    }

    public void setIosAuthKeyUri(String iosAuthKeyUri) {
        this.iosAuthKeyUri = iosAuthKeyUri;
    }

    public String getCerts() {
        return certs;
    }

    public void setCerts(String certs) {
        this.certs = certs;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIosRealm() {
        return iosRealm;
    }

    public void setIosRealm(String iosRealm) {
        this.iosRealm = iosRealm;
    }

    public String getAndroidRealm() {
        return androidRealm;
    }

    public void setAndroidRealm(String androidRealm) {
        this.androidRealm = androidRealm;
    }

    public String getAppPkgName() {
        return appPkgName;
    }

    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public String getAndroidCertificate() {
        return androidCertificate;
    }

    public void setAndroidCertificate(String androidCertificate) {
        this.androidCertificate = androidCertificate;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getBetaBundleId() {
        return betaBundleId;
    }

    public void setBetaBundleId(String betaBundleId) {
        this.betaBundleId = betaBundleId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getAuthKeyId() {
        return authKeyId;
    }

    public void setAuthKeyId(String authKeyId) {
        this.authKeyId = authKeyId;
    }

    public byte[] getAuthKey() {
        return authKey;
    }

    /**
     * No length or content check is made, so null and an empty array are both accepted.
     */
    public void setAuthKey(byte[] authKey) {
        this.authKey = authKey;
    }

    public String getAppStoreId() {
        return appStoreId;
    }

    public void setAppStoreId(String appStoreId) {
        this.appStoreId = appStoreId;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public String getWechatAppSecret() {
        return wechatAppSecret;
    }

    public void setWechatAppSecret(String wechatAppSecret) {
        this.wechatAppSecret = wechatAppSecret;
    }

	public String getBaiduAppKey() {
		return baiduAppKey;
	}

	public void setBaiduAppKey(String baiduAppKey) {
		this.baiduAppKey = baiduAppKey;
	}

	/**
	 * Validation checks only that the flag is present, so a value such as 3 passes, yet
	 * MobileAppCreatingFlag.fromCode returns null for it.
	 */
	public Byte getCreatingFlag() {
		return creatingFlag;
	}

	public void setCreatingFlag(Byte creatingFlag) {
		this.creatingFlag = creatingFlag;
	}

}
