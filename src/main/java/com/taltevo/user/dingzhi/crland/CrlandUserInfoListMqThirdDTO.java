/*
 * Wraps a list of user info DTOs under the field name data; toString gives StringHelper's JSON
 * form.
 */
package com.taltevo.user.dingzhi.crland;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 真人上传的用户信息
 * 
 */
public class CrlandUserInfoListMqThirdDTO {
	List<CrlandUserInfoDTO> data;

	public List<CrlandUserInfoDTO> getData() {
		return data;
	}

	public void setData(List<CrlandUserInfoDTO> data) {
		this.data = data;
	}
	
	@Override
	public String toString(){ return StringHelper.toJsonString(this);}
}
