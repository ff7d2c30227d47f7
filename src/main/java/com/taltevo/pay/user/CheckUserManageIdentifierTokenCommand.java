/*
 * Request holder pairing a manage identifier token with an optional user id.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

public class CheckUserManageIdentifierTokenCommand {
	
	@NotNull
	private String identifierToken;
	private Long userId;
	public String getIdentifierToken() {
		return identifierToken;
	}
	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
