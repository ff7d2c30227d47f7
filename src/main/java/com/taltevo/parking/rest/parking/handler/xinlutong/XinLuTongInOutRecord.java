/*
 * Extends XinLuTongRespEntry with two lists of XinLuTongCarInfo, one for entries and one for
 * leaves. Each element in those lists carries its own status fields.
 */
package com.taltevo.parking.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

import java.util.List;

public class XinLuTongInOutRecord extends XinLuTongRespEntry {

    /**
     * Enters and Leaves are null until set, so check them before iterating.
     */
    private List<XinLuTongCarInfo> Enters;

    private List<XinLuTongCarInfo> Leaves;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<XinLuTongCarInfo> getEnters() {
        return Enters;
    }

    public void setEnters(List<XinLuTongCarInfo> enters) {
        Enters = enters;
    }

    public List<XinLuTongCarInfo> getLeaves() {
        return Leaves;
    }

    public void setLeaves(List<XinLuTongCarInfo> leaves) {
        Leaves = leaves;
    }
}
