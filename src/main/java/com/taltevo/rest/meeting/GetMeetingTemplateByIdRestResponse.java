/*
 * Exposes one MeetingTemplateDTO as the response payload through a plain getter and setter on top
 * of RestResponseBase; no copying or validation occurs.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.template.MeetingTemplateDTO;

public class GetMeetingTemplateByIdRestResponse extends RestResponseBase {
    private MeetingTemplateDTO response;

    public MeetingTemplateDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingTemplateDTO response) {
        this.response = response;
    }
}
