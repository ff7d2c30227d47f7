package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormReminderDTO;

/**
 * Wraps a GeneralFormReminderDTO from the general_approval package as this response's payload.
 */
public class GetGeneralFormReminderRestResponse extends RestResponseBase {
    private GeneralFormReminderDTO response;

    public GeneralFormReminderDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormReminderDTO response) {
        this.response = response;
    }
}
