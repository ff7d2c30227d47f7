/*
 * Holds a single Byte synceFlag, null until set, with a getter, a setter and a toString that goes
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class GetSyncContractRemarkSettingResponse {

	private Byte synceFlag;

	public GetSyncContractRemarkSettingResponse() {
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public Byte getSynceFlag() {
		return synceFlag;
	}

	public void setSynceFlag(Byte synceFlag) {
		this.synceFlag = synceFlag;
	}

}
