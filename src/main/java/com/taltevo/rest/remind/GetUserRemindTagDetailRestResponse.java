package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.dto.RemindTagsDTO;

public class GetUserRemindTagDetailRestResponse extends RestResponseBase {
    /**
     * Returns one RemindTagsDTO, the same element type the tag list response uses.
     */
    private RemindTagsDTO response;

    public RemindTagsDTO getResponse() {
        return response;
    }

    public void setResponse(RemindTagsDTO response) {
        this.response = response;
    }
}
