/*
 * Response carrying a single attachment DTO; toString serialises the whole object to JSON through
 * StringHelper, so the output reflects whatever the DTO currently holds.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class GetApartmentApplyCertificationResponse {
	
	/**
	 * Null until setAttachmentDTO is called.
	 */
	private GangwanyijiaApartmentApplyAttachmentsDTO attachmentDTO;

	public GetApartmentApplyCertificationResponse() {
		super();
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public GangwanyijiaApartmentApplyAttachmentsDTO getAttachmentDTO() {
		return attachmentDTO;
	}

	public void setAttachmentDTO(GangwanyijiaApartmentApplyAttachmentsDTO attachmentDTO) {
		this.attachmentDTO = attachmentDTO;
	}
	
	
}
