/*
 * Carries the data needed to void an invoice: blue and red invoice ids, a code and number joined
 * in one string, a remark and a void type code. The fields are plain, with getters and setters and
 * no checks, so any of them may be null.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;

public class DisuseInvInformDTO implements Serializable{

    /**
     * Fixed value, so serialized copies stay readable; changing it makes previously serialized
     * forms fail to deserialize.
     */
    private static final long serialVersionUID = -850717644594498284L;
    //蓝票id
    private Long blueId;

    //红票id
    private Long redId;

    //发票代码-发票号码
    private String InvNumber;

    private String remark;

    private Byte disuseType;

    public Long getBlueId() {
        return blueId;
    }

    public void setBlueId(Long blueId) {
        this.blueId = blueId;
    }

    public Long getRedId() {
        return redId;
    }

    public void setRedId(Long redId) {
        this.redId = redId;
    }

    public String getInvNumber() {
        return InvNumber;
    }

    public void setInvNumber(String invNumber) {
        // The field and the parameter differ only in letter case, so the plain assignment writes
        // the field without needing this.
        InvNumber = invNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Byte getDisuseType() {
        return disuseType;
    }

    public void setDisuseType(Byte disuseType) {
        this.disuseType = disuseType;
    }
}
