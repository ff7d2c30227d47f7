/*
 * Bundles what is needed to submit one apartment application: the main applicant record, a list of
 * uploaded attachments and a list of co-applicants. Each part is a separate field with no checks
 * here, so either list may be empty or null independently of the main record. toString renders the
 * whole request as JSON.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateApartmentApplyInfoCommand {

    private GangwanyijiaApartmentApplyInfoDTO infoDTO;
    private List<GangwanyijiaApartmentApplyAttachmentsDTO> attachments;
    private List<GangwanyijiaApartmentCoApplicantsDTO> coApplicants;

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
