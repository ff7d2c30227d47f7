/*
 * Response wrapper that carries a single general form DTO and does nothing else.
 */
package com.taltevo.rest.yellowPage.formV2;

import com.taltevo.rest.generalformv2.GeneralFormDTO;

public class GetServiceAllianceV2FormItemsResponse {
    private GeneralFormDTO form;

    /**
     * Leaves form null, so callers must set it before reading it.
     */
    public GetServiceAllianceV2FormItemsResponse() {
    }

    public GetServiceAllianceV2FormItemsResponse(GeneralFormDTO form) {
        this.form = form;
    }

    public GeneralFormDTO getForm() {
        return form;
    }

    public void setForm(GeneralFormDTO form) {
        this.form = form;
    }
}
