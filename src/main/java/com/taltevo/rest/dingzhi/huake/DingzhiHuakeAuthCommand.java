/*
 * Carries a single nullable Byte scene type as a request body, with toString delegating to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class DingzhiHuakeAuthCommand {
	private Byte sceneType;

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public Byte getSceneType() {
		return sceneType;
	}

	public void setSceneType(Byte sceneType) {
		this.sceneType = sceneType;
	}
	
	
}
