/*
 * Maps two news display states to byte codes 0 and 1; fromCode scans the constants and returns
 * null for any other byte.
 */
package com.taltevo.rest.news;

public enum NewsReadMoreStatus {
	HOME_PAGE((byte)0), READ_MORE((byte)1);
	
	private NewsReadMoreStatus(byte code) {
		this.code = code;
	}
	
	private byte code;
	
	public byte getCode() {
		return code;
	}
	
	public static NewsReadMoreStatus fromCode(byte code) {
        for(NewsReadMoreStatus r : NewsReadMoreStatus.values()) {
            if(r.code == code) {
                return r;
            }
        }
        return null;
    }
}
