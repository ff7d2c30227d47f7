/*
 * Carries a single loginInfo string, kept unparsed, with toString rendered through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class HuakeWeiXinCallBackCommand {
	private String loginInfo;

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public String getLoginInfo() {
		return loginInfo;
	}

	public void setLoginInfo(String loginInfo) {
		this.loginInfo = loginInfo;
	}
	
	
}
