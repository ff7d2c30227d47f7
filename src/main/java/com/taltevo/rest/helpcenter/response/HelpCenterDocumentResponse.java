/*
 * Response pairing a help center document DTO with its setting info. It implements Serializable
 * with a fixed version id. It has no toString override, so it prints with Object's default form.
 */
package com.taltevo.rest.helpcenter.response;

import com.taltevo.rest.helpcenter.dto.DocumentSettingInfo;
import com.taltevo.rest.helpcenter.dto.HelpCenterDocumentDTO;

import java.io.Serializable;

public class HelpCenterDocumentResponse implements Serializable {

    /**
     * A fixed id stops recompilation from changing the computed serialization version, so streams
     * written earlier still match while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1484807423979463178L;
    private HelpCenterDocumentDTO dto;
    
    private DocumentSettingInfo  documentSettingInfo;

    public HelpCenterDocumentDTO getDto() {
        return dto;
    }

    public void setDto(HelpCenterDocumentDTO dto) {
        this.dto = dto;
    }

    public DocumentSettingInfo getDocumentSettingInfo() {
        return documentSettingInfo;
    }

    public void setDocumentSettingInfo(DocumentSettingInfo documentSettingInfo) {
        this.documentSettingInfo = documentSettingInfo;
    }

}
