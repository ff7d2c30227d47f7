/*
 * Lists the ways latest flow versions can be grouped, each keyed by a primitive byte code;
 * fromCode maps a code back by scanning values().
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public enum ListLatestVersionFlowType {
    BUSINESS_NAME((byte)0),     //根据业务名称分组
    BUSINESS_GROUP((byte)1),    //根据业务类型分组
    FLOW_NAME((byte)2);

    private byte code;

    ListLatestVersionFlowType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Takes a primitive byte, so no null check is needed; an unmatched code such as 3 returns
     * null.
     */
    public static ListLatestVersionFlowType fromCode(byte code) {
        for (ListLatestVersionFlowType val : ListLatestVersionFlowType.values()) {
            if (val.getCode() == code) {
                return val;
            }
        }
        return null;
    }

    /**
     * Replaces the default name-based toString with StringHelper's JSON form.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
