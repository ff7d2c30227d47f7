/*
 * Fifteen export attribute constants, each carrying a Chinese display label that getCode returns;
 * no lookup from label back to constant is provided.
 */
package com.taltevo.rest.community.admin;

public enum ExportAllUserAttributesConstants {

	/**
	 * Declaration order is the order values() returns, so any code that iterates the constants
	 * sees them in this order.
	 */
	NICKNAME("昵称"), CONTACTNAME("姓名"), IDENTIFYTOKEN("手机号"), GENDER("性别"), AUTH_STATUS("认证状态"), USERSOURCETYPE("社交账号"), COMPANY("企业"), POSITION("职位"), EXECUTIVEFLAG("是否高管"), ADDRESSDTOS("家庭地址"), IDENTITYNUMBER("身份证号"), EMAIL("个人邮箱"), APPLYTIME("注册时间"), RECENTLYACTIVETIME("最近活跃时间"),VIPLEVEL("会员等级");
	
	private String code;
	ExportAllUserAttributesConstants (String code){
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
