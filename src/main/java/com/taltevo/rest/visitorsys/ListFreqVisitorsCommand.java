/*
 * Carries the visitorPhone and areaCode inputs for the ListFreqVisitors request, on top of what
 * BaseVisitorsysCommand supplies.
 */
package com.taltevo.rest.visitorsys;

/**
 * Both fields start null and change only through their setters, with no validation or formatting.
 */
public class ListFreqVisitorsCommand extends BaseVisitorsysCommand{

    private String visitorPhone;

    private String areaCode;

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public void setVisitorPhone(String visitorPhone) {
        this.visitorPhone = visitorPhone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
