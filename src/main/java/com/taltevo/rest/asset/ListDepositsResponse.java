/*
 * Holds a list of DepositInfoDTO entries, a totalNum and a depositApplyFlag, all null until set,
 * and prints itself via StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDepositsResponse {
	
	/**
	 * totalNum is set separately from depositInfoDTOs and nothing ties the two together, so it
	 * need not equal that list's size.
	 */
	private Integer totalNum;
	
	private Byte depositApplyFlag;
	
	private List<DepositInfoDTO> depositInfoDTOs;

	public ListDepositsResponse() {
	}

	public List<DepositInfoDTO> getDepositInfoDTOs() {
		return depositInfoDTOs;
	}

	public void setDepositInfoDTOs(List<DepositInfoDTO> depositInfoDTOs) {
		this.depositInfoDTOs = depositInfoDTOs;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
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
