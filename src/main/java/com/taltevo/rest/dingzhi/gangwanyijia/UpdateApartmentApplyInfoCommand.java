/*
 * Command carrying an application's info DTO with its attachments and co-applicants, matching the
 * shape of GetApartmentApplyInfoResponse so the same three parts can be sent back for update.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateApartmentApplyInfoCommand {
	
	/**
	 * Null until setInfoDTO is called.
	 */
	private GangwanyijiaApartmentApplyInfoDTO infoDTO;

	private List<GangwanyijiaApartmentApplyAttachmentsDTO> attachments;
	
	/**
	 * Getter and setter share the list reference rather than copying it, and it stays null if
	 * never set.
	 */
	private List<GangwanyijiaApartmentCoApplicantsDTO> coApplicants;

	public UpdateApartmentApplyInfoCommand() {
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
