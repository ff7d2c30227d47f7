/*
 * Carries a free-space count and a total count, both kept as strings, with plain accessors and a
 * toString that passes the object to StringHelper.toJsonString.
 */
package com.taltevo.parking.rest.parking.handler.openai;

import com.taltevo.util.StringHelper;

public class FreeSpaceInfo {

    /**
     * Stored as text rather than a number, so any comparison or subtraction needs parsing first;
     * it reads as null until set.
     */
    private String freeSpaceNum;

    private String totalNum;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getFreeSpaceNum() {
        return freeSpaceNum;
    }

    public void setFreeSpaceNum(String freeSpaceNum) {
        this.freeSpaceNum = freeSpaceNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
