/*
 * Holds a single Byte depositApplyFlag behind a getter and setter, null until set, and renders
 * itself through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class GetDepositApplySettingResponse {
	private Byte depositApplyFlag;

	public GetDepositApplySettingResponse() {
	}

	public Byte getDepositApplyFlag() {
		return depositApplyFlag;
	}

	public void setDepositApplyFlag(Byte depositApplyFlag) {
		this.depositApplyFlag = depositApplyFlag;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
