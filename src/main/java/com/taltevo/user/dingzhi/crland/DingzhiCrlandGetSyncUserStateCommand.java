/*
 * Command carrying two boxed counts, headCount and tailCount, with no defaults or checks, so
 * either may be null; toString renders it as JSON.
 */
package com.taltevo.user.dingzhi.crland;

import com.taltevo.util.StringHelper;

public class DingzhiCrlandGetSyncUserStateCommand {
	private Integer headCount;

	private Integer tailCount;	

	@Override
	public String toString(){return StringHelper.toJsonString(this);}

	public Integer getTailCount() {
		return tailCount;
	}

	public void setTailCount(Integer tailCount) {
		this.tailCount = tailCount;
	}

	public Integer getHeadCount() {
		return headCount;
	}

	public void setHeadCount(Integer headCount) {
		this.headCount = headCount;
	}
	
	
}
