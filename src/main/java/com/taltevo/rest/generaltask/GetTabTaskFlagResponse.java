package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import java.util.Map;

public class GetTabTaskFlagResponse {
    /**
     * Look up with byte keys: get(1) boxes to Integer and finds nothing, while get((byte) 1)
     * matches.
     */
    private Map<Byte,Byte> tabTaskFlag;

    public Map<Byte,Byte> getTabTaskFlag() {
        return tabTaskFlag;
    }

    public void setTabTaskFlag(Map<Byte,Byte> tabTaskFlag) {
        this.tabTaskFlag = tabTaskFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
