/*
 * Holds per-region passenger counts: entries, exits, people remaining and a starting count, with
 * the region's code and name. Counts are Strings, so arithmetic needs parsing first, and an absent
 * value is null; toString delegates to StringHelper.toJsonString(this).
 */
package com.taltevo.aclink.rest.aclink.dahua;

import com.taltevo.util.StringHelper;

public class DaHuaPassengerFlowRegionResponse {
    /**
     * No relation between enterNumber, outNumber and remainder is computed or enforced here; for
     * example, values 10, 4 and 5 are stored as given even though 10 minus 4 is 6.
     */
    private String enterNumber; //进入人数
    private String outNumber;   //出人数
    private String regionCode; //区域编号
    private String regionName;  //区域名称
    private String remainder; //停留人数
    private String upPersonCount;   //起点人数

    public String getEnterNumber() {
        return enterNumber;
    }

    public void setEnterNumber(String enterNumber) {
        this.enterNumber = enterNumber;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRemainder() {
        return remainder;
    }

    public void setRemainder(String remainder) {
        this.remainder = remainder;
    }

    public String getUpPersonCount() {
        return upPersonCount;
    }

    public void setUpPersonCount(String upPersonCount) {
        this.upPersonCount = upPersonCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
