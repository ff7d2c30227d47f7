/*
 * Pairs each notice-sending mode with a string code equal to its constant name and a numeric id
 * from 0 to 4; fromCode looks modes up by that string.
 */
package com.taltevo.rest.organization.pm;

/**
 * <ul>
 * <li>COMMUNITY:按小区发送通知</li>
 * <li>MOBILE:按手机号发送通知</li>
 * <li>ENTERPRISE:按企业发送通知</li>
 * </ul>
 */
public enum SendNoticeMode {
	NAMESPACE("NAMESPACE", 0), COMMUNITY("COMMUNITY", 1),MOBILE("MOBILE", 2), ENTERPRISE("ENTERPRISE", 3), BUILDING("BUILDING", 4);
	
	private String code;
	private Integer id;
	
	private SendNoticeMode(String code, Integer id) {
		this.code = code;
		this.id = id;
	}
	
	public Integer getId(){
		return id;
	}
	
	public String getCode(){
		return code;
	}
	
    /**
     * Exact, case-sensitive match on code, so "mobile" returns null, as do null and any unknown
     * string.
     */
    public static SendNoticeMode fromCode(String code) {
        if(null != code) {
    	    for(SendNoticeMode p : SendNoticeMode.values()) {
    		    if(p.code.equals(code)) {
    			    return p;
    		    }
    	    }
        }
        return null;
    }
}
