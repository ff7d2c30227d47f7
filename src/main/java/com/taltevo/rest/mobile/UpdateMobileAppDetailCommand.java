/*
 * Carries the fields of a request that updates one mobile app's details: its identity, platform
 * realms, Android package and certificate, iOS bundle and team data, auth key, store id,
 * certificates, third-party app keys and a creating flag. It has no logic beyond getters and
 * setters. The constraint annotations take effect only when a Bean Validation validator runs over
 * an instance. Such a validator rejects a null id, namespaceId or creatingFlag, and a null or
 * whitespace-only name.
 */
package com.taltevo.rest.mobile;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public class UpdateMobileAppDetailCommand {

    /**
     * The class never checks this itself, so a command that is built in code and never validated
     * can still carry null here.
     */
    @NotNull
	private Long id;
    @NotNull
	private Integer namespaceId;
    /**
     * NotBlank fails on null, empty and whitespace-only strings, while NotNull would accept an
     * empty string.
     */
    @NotBlank
	private String name;
	private String code;
	private String iosRealm;
	private String androidRealm;
	private String appPkgName;
	private String androidCertificate;
	private String bundleId;
	
	private String betaBundleId;
	private String teamId;
	private String authKeyId;
	/**
	 * Holds raw key bytes, not text. The setter stores the caller's array reference and the getter
	 * returns that same reference, so a later change to the array shows through this command.
	 */
	private byte[] authKey;
	private String appStoreId;
    private String certs;
    private String wechatAppId;
    private String wechatAppSecret;
    private String baiduAppKey;
    private String iosAuthKeyName;
    private String iosAuthKeyUri;

    /**
     * The field is a boxed Byte, so it is null until set. Code that unboxes it before validation
     * has run can throw NullPointerException.
     */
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

    public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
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

	public void setAuthKey(byte[] authKey) {
		this.authKey = authKey;
	}

	public String getAppStoreId() {
		return appStoreId;
	}

	public void setAppStoreId(String appStoreId) {
		this.appStoreId = appStoreId;
	}

    public String getCerts() {
        return certs;
    }

    public void setCerts(String certs) {
        this.certs = certs;
    }

    public String getWechatAppId() { return wechatAppId; }

    public void setWechatAppId(String wechatAppId) { this.wechatAppId = wechatAppId; }

    public String getWechatAppSecret() { return wechatAppSecret; }

    public void setWechatAppSecret(String wechatAppSecret) { this.wechatAppSecret = wechatAppSecret; }

    public String getBaiduAppKey() { return baiduAppKey; }

    public void setBaiduAppKey(String baiduAppKey) { this.baiduAppKey = baiduAppKey; }

    public Byte getCreatingFlag() { return creatingFlag; }

    public void setCreatingFlag(Byte creatingFlag) { this.creatingFlag = creatingFlag; }
}
