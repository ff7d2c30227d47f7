/*
 * Holds the fields of a QR code update request as a mutable bean with no validation; every field
 * starts null and changes only through its setter.
 */
package com.taltevo.pay.user;

public class UpdateQrcodeCommand {

    /**
     * Both the id and the number are stored, and nothing here requires either one or checks that
     * they agree.
     */
    private Long qrcodeId;

    private String qrcodeNumber;

    private String spaceName;

    private String extendInfo;

    private String remark;


    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getQrcodeId() {
        return qrcodeId;
    }

    public void setQrcodeId(Long qrcodeId) {
        this.qrcodeId = qrcodeId;
    }

    public String getQrcodeNumber() {
        return qrcodeNumber;
    }

    public void setQrcodeNumber(String qrcodeNumber) {
        this.qrcodeNumber = qrcodeNumber;
    }
}
