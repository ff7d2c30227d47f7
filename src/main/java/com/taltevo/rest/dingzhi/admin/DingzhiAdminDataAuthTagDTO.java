/*
 * Extends the data-auth tag object with a list of child tags of the same type, so tags can nest
 * into a tree of any depth; toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.dingzhi.admin;

import com.taltevo.rest.dingzhi.DingzhiDataAuthTagDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DingzhiAdminDataAuthTagDTO extends DingzhiDataAuthTagDTO{

	private List<DingzhiAdminDataAuthTagDTO> sublist;
	
	public DingzhiAdminDataAuthTagDTO() {
		super();
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	public List<DingzhiAdminDataAuthTagDTO> getSublist() {
		return sublist;
	}

	public void setSublist(List<DingzhiAdminDataAuthTagDTO> sublist) {
		this.sublist = sublist;
	}

	
	
	
}
