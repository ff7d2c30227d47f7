/*
 * Carries a ListMyMeetingTemplateResponse, with a singular Template in the payload type's name, as
 * the response field of this RestResponseBase subclass.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.template.ListMyMeetingTemplateResponse;

public class ListMyMeetingTemplatesRestResponse extends RestResponseBase {
    private ListMyMeetingTemplateResponse response;

    public ListMyMeetingTemplateResponse getResponse() {
        return response;
    }

    public void setResponse(ListMyMeetingTemplateResponse response) {
        this.response = response;
    }
}
