/*
 * Favorite target kinds identified by lower-case string codes.
 */
package com.taltevo.rest.user;

public enum UserFavoriteTargetType {
    TOPIC("topic"), BIZ("biz"), ACTIVITY("activity"), POLL("poll");
	
	private String code;
	
	private UserFavoriteTargetType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
	
	/**
	 * Exact, case-sensitive match against each code, so "poll" gives POLL, but "Poll", an unknown
	 * string or null gives null.
	 */
	public static UserFavoriteTargetType fromCode(String code) {
		if(code != null) {
		    for(UserFavoriteTargetType type : UserFavoriteTargetType.values()) {
		        if(code.equals(type.getCode())) {
		            return type;
		        }
		    }
		}
		return null;
	}
}
