/*
 * Wraps one list of DepositDeductionDetailDTO entries. The setter stores the caller's list
 * reference without copying it, so later changes to that list show through the getter; toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetDepositDeductionDetailResponse {
	
	private List<DepositDeductionDetailDTO> deductionDetailDTOs;

	public GetDepositDeductionDetailResponse() {
	}

	public List<DepositDeductionDetailDTO> getDeductionDetailDTOs() {
		return deductionDetailDTOs;
	}

	public void setDeductionDetailDTOs(List<DepositDeductionDetailDTO> deductionDetailDTOs) {
		this.deductionDetailDTOs = deductionDetailDTOs;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
