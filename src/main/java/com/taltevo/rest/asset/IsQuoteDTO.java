/*
 * Holds four quote flags, for standard, contract, charging scheme item and energy quotes. Each is
 * a String, not a Byte like the flag fields in the neighbouring classes. All four start null and
 * have plain accessors, and toString renders the object via StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class IsQuoteDTO {
	/**
	 * Because these flags are strings, any check against them compares text, so the exact spelling
	 * of each value matters to whoever reads it.
	 */
	private String standardQuoteFlag;
	private String contractQuoteFlag;
	private String chargingSchemeItemQuoteFlag;
	private String energyQuoteFlag;

	public IsQuoteDTO() {
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	public String getChargingSchemeItemQuoteFlag() {
		return chargingSchemeItemQuoteFlag;
	}
	public void setChargingSchemeItemQuoteFlag(String chargingSchemeItemQuoteFlag) {
		this.chargingSchemeItemQuoteFlag = chargingSchemeItemQuoteFlag;
	}
	public String getContractQuoteFlag() {
		return contractQuoteFlag;
	}
	public void setContractQuoteFlag(String contractQuoteFlag) {
		this.contractQuoteFlag = contractQuoteFlag;
	}
	public String getEnergyQuoteFlag() {
		return energyQuoteFlag;
	}
	public void setEnergyQuoteFlag(String energyQuoteFlag) {
		this.energyQuoteFlag = energyQuoteFlag;
	}
	public String getStandardQuoteFlag() {
		return standardQuoteFlag;
	}
	public void setStandardQuoteFlag(String standardQuoteFlag) {
		this.standardQuoteFlag = standardQuoteFlag;
	}
}
