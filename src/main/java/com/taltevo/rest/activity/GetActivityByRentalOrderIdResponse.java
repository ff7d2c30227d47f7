/*
 * Response pairing a subject string with a sign-up count, built either empty and filled by setters
 * or all at once through the two-argument constructor; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class GetActivityByRentalOrderIdResponse {

    private String subject;
    private Integer  sighupCount;

    /**
     * Leaves both fields null, for population through the setters.
     */
    public GetActivityByRentalOrderIdResponse(){

    }

    public GetActivityByRentalOrderIdResponse(String subject, Integer sighupCount){
        this.subject = subject;
        this.sighupCount = sighupCount;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Integer getSighupCount() {
        return sighupCount;
    }

    public void setSighupCount(Integer sighupCount) {
        this.sighupCount = sighupCount;
    }
}
