/*
 * Plain holder pairing a QR code id with an auth code.
 */
package com.taltevo.pay.user;

public class CheckAliOauthCommand {
	private Long qrcodeId;
	private String auth_code;
	public Long getQrcodeId() {
		return qrcodeId;
	}
	public void setQrcodeId(Long qrcodeId) {
		this.qrcodeId = qrcodeId;
	}
	/**
	 * The accessors keep the underscore, so the bean property is auth_code.
	 */
	public String getAuth_code() {
		return auth_code;
	}
	public void setAuth_code(String auth_code) {
		this.auth_code = auth_code;
	}

	
}
