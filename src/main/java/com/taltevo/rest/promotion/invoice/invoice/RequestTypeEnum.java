/*
 * Defines three request kinds keyed by the bytes 1, 2 and 3, each paired with a display message.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum RequestTypeEnum {

	ISSUE((byte) 1, "开票"),
	REPLACE((byte) 2, "换开"),
	DISUSE((byte) 3, "作废");
	
	private Byte key;
	private String message;
	
	private RequestTypeEnum(Byte key, String message) {
		this.key = key;
		this.message = message;
	}
	public Byte getKey() {
		return key;
	}
	public void setKey(Byte key) {
		this.key = key;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * Scans values() in declaration order comparing int values, so fromKey((byte) 2) returns
	 * REPLACE; a null key or an unmatched code such as 4 returns null.
	 */
	public static RequestTypeEnum fromKey(Byte key) {
		RequestTypeEnum rte = null;
        for (RequestTypeEnum rte_:RequestTypeEnum.values()) {
            if (key == null)
                break;
            if ( rte_.getKey().intValue() == key.intValue()) {
            	rte = rte_;
                break;
            }
        }
    	
        return rte;
	}
}
