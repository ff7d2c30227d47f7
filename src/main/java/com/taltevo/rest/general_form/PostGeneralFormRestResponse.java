package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.PostGeneralFormDTO;

/**
 * Payload is PostGeneralFormDTO, which declares no fields of its own.
 */
public class PostGeneralFormRestResponse extends RestResponseBase {
    private PostGeneralFormDTO response;

    public PostGeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(PostGeneralFormDTO response) {
        this.response = response;
    }
}
