/*
 * Describes one payment vendor for a merchant: its code and name plus four flags for enabled,
 * primary, enrolled and recharge support. The flags are nullable Byte wrappers, so unset means
 * null rather than 0, and nothing here limits them to 0 or 1.
 */
package com.taltevo.rest.promotion.merchant;

public class MerchantVendorDTO {

    /**
     * 0、禁用 1、启用
     */
    private Byte enableFlag;
    /**
     * 供应商编码
     */
    private Byte vendorCode;
    /**
     * vendor中文名、英文名/三方渠道名称
     */
    private String vendorName;
    /**
     * 0、非主支付 1、主支付
     */
    private Byte isPrimary;
    /**
     * 0、非入驻 1、入驻
     */
    private Byte enrolled;
    /**
     * 0、不支持 1、支持
     */
    private Byte rechargeFlag;

    public Byte getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(Byte enableFlag) {
        this.enableFlag = enableFlag;
    }

    /**
     * Has the same Byte type as the VendorTypeEnum codes, so VendorTypeEnum.fromCode can map it. A
     * null or unknown code maps to null there.
     */
    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    /**
     * Keeps the field's name, so bean introspection sees the property as isPrimary, not primary.
     */
    public Byte getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Byte isPrimary) {
        this.isPrimary = isPrimary;
    }

    public Byte getEnrolled() {
        return enrolled;
    }

    public void setEnrolled(Byte enrolled) {
        this.enrolled = enrolled;
    }

    public Byte getRechargeFlag() {
        return rechargeFlag;
    }

    public void setRechargeFlag(Byte rechargeFlag) {
        this.rechargeFlag = rechargeFlag;
    }
}
