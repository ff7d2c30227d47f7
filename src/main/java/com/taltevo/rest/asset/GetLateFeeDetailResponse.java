/*
 * Wraps a list of LateFeeDTO rows, which is stored and returned as given and is null until set;
 * toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetLateFeeDetailResponse {
	
	private List<LateFeeDTO> lateFeeList;

	public GetLateFeeDetailResponse() {
	}

	public List<LateFeeDTO> getLateFeeList() {
		return lateFeeList;
	}

	public void setLateFeeList(List<LateFeeDTO> lateFeeList) {
		this.lateFeeList = lateFeeList;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
