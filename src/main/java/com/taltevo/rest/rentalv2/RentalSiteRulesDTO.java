package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * A rule keyed by ruleDate, with begin and end times. amorpm stays a raw Byte and is never mapped
 * to a constant here.
 */
public class RentalSiteRulesDTO {
    private Long beginTime;
    private Long endTime;
    private Long ruleDate;
    private Byte amorpm;

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getRuleDate() {
        return ruleDate;
    }

    public void setRuleDate(Long ruleDate) {
        this.ruleDate = ruleDate;
    }

    public Byte getAmorpm() {
        return amorpm;
    }

    public void setAmorpm(Byte amorpm) {
        this.amorpm = amorpm;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
