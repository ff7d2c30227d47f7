/*
 * Wraps a list of user info DTOs under the field name userList, with plain accessors; toString
 * gives StringHelper's JSON form.
 */
package com.taltevo.user.dingzhi.crland;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 真人返回的用户信息
 * 
 */
public class CrlandUserInfoListThirdDTO {
	List<CrlandUserInfoDTO> userList;

	public List<CrlandUserInfoDTO> getUserList() {
		return userList;
	}

	public void setUserList(List<CrlandUserInfoDTO> userList) {
		this.userList = userList;
	}

	@Override
	public String toString(){return StringHelper.toJsonString(this);}
}
