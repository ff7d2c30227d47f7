/*
 * Pairs a list of AssetApprovalDTO settings with a Byte customFlag. Both are stored and returned
 * by reference with no defaults, and toString delegates to StringHelper.toJsonString to render the
 * whole object.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAssetApprovalSettingsResponse {
	
	private List<AssetApprovalDTO> assetApprovals;
	
	private Byte customFlag;

	public ListAssetApprovalSettingsResponse() {
	}

	public List<AssetApprovalDTO> getAssetApprovals() {
		return assetApprovals;
	}

	public void setAssetApprovals(List<AssetApprovalDTO> assetApprovals) {
		this.assetApprovals = assetApprovals;
	}

	public Byte getCustomFlag() {
		return customFlag;
	}

	public void setCustomFlag(Byte customFlag) {
		this.customFlag = customFlag;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
