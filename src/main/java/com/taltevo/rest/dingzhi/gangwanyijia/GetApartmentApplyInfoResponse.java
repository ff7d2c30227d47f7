/*
 * Response bundling one application's main info DTO with its attachment list and co-applicant
 * list, serialised to JSON by toString through StringHelper.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetApartmentApplyInfoResponse {
	
	private GangwanyijiaApartmentApplyInfoDTO infoDTO;

	/**
	 * Getter and setter hand over the list reference itself, so changes a caller makes to the
	 * returned list show up in this response.
	 */
	private List<GangwanyijiaApartmentApplyAttachmentsDTO> attachments;
	
	/**
	 * Stays null unless set; callers reading it should not assume an empty list.
	 */
	private List<GangwanyijiaApartmentCoApplicantsDTO> coApplicants;

	public GetApartmentApplyInfoResponse() {
		super();
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public GangwanyijiaApartmentApplyInfoDTO getInfoDTO() {
		return infoDTO;
	}

	public void setInfoDTO(GangwanyijiaApartmentApplyInfoDTO infoDTO) {
		this.infoDTO = infoDTO;
	}

	public List<GangwanyijiaApartmentApplyAttachmentsDTO> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<GangwanyijiaApartmentApplyAttachmentsDTO> attachments) {
		this.attachments = attachments;
	}

	public List<GangwanyijiaApartmentCoApplicantsDTO> getCoApplicants() {
		return coApplicants;
	}

	public void setCoApplicants(List<GangwanyijiaApartmentCoApplicantsDTO> coApplicants) {
		this.coApplicants = coApplicants;
	}
	
	
}
