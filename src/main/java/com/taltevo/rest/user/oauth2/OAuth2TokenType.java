/*
 * Maps the two token kinds to byte codes 0 and 1 and back, returning null for any code it does not
 * know.
 */
package com.taltevo.rest.user.oauth2;

/**
 * <p>
 * accessToken tokenType.
 * </p>
 */
public enum OAuth2TokenType {
    ACCESS_TOKEN((byte) 0), REFRESH_TOKEN((byte) 1);

    private byte code;

    private OAuth2TokenType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static OAuth2TokenType fromCode(Byte code) {
    	if(code == null){
    		return null;
    	}
		// Switching unboxes the Byte, so the null check above must come first.
		switch(code){
		case 0:
			return ACCESS_TOKEN;
		case 1:
			return REFRESH_TOKEN;
		default:
			return null;
		}
    }

}
