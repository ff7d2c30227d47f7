/*
 * Lists the kinds of domain a namespace can have, each tied to a lowercase string code. fromCode
 * matches codes exactly and case-sensitively, so "Main", null or an unknown code all give null.
 */
package com.taltevo.rest.nsdomain;

public enum NamespaceDomainType {
	/***门户首页*/
	MAIN("main"),
	/***门户内容*/
	CONTENT("content"),
	/***论坛*/
	BORDER("border"),
	/***桌面版园区工作台*/
	DESK("desk"),
	/***手机版园区工作台*/
	PORTAL("portal"),
	/***开放文件服务器*/
	FILE("file"),
	/***收款分单服务(支付中心)*/
	PAY("pay"),
	/***后台管理*/
	WEB_MANAGEMENT("web-management");

	private String code;

	public String getCode() {
		return code;
	}

	private NamespaceDomainType(String code) {
		this.code = code;
	}

	public static NamespaceDomainType fromCode(String code) {
        if (code != null) {
            for (NamespaceDomainType value : NamespaceDomainType.values()) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
        }
        return null;
	}
}
