package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

/**
 * One abnormal punch entry. The date is a string, so no date format is enforced.
 */
public class ComponentAbnormalPunchValue {
    private String abnormalDate;
    private String abnormalItem;
    /**
     * These are boxed Integer and Byte, so an unset interval number or punch type reads as null.
     */
    private Integer punchIntervalNo;
    private Byte punchType;

    public String getAbnormalDate() {
        return abnormalDate;
    }

    public void setAbnormalDate(String abnormalDate) {
        this.abnormalDate = abnormalDate;
    }

    public String getAbnormalItem() {
        return abnormalItem;
    }

    public void setAbnormalItem(String abnormalItem) {
        this.abnormalItem = abnormalItem;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
