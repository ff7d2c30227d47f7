/*
 * Response reporting an application's status byte together with the id of its info record;
 * toString renders it as JSON.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class GetApartmentApplyStatusResponse {
	
	/**
	 * Boxed Byte, so it can be null when no status has been set, distinct from a status of 0.
	 */
	private Byte applyStatus;
	
	private Long applyInfoId;
	
	public GetApartmentApplyStatusResponse() {
		super();
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public Long getApplyInfoId() {
		return applyInfoId;
	}

	public void setApplyInfoId(Long applyInfoId) {
		this.applyInfoId = applyInfoId;
	}

	public Byte getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(Byte applyStatus) {
		this.applyStatus = applyStatus;
	}
	
	
}
