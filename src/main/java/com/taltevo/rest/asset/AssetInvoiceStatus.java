/*
 * Invoice progress codes 0, 2, 3 and 5 with Chinese labels. Codes 1 and 4 are unused, so fromCode
 * returns null for them, for null and for any other value, since it matches only by Byte.equals.
 */
package com.taltevo.rest.asset;

public enum AssetInvoiceStatus {
    /**
     * 0- 未开票
     * 2- 开票中
     * 3- 部分开票
     * 5- 已开票
     */
    NOT_CREATED_INVOICE((byte)0, "未开票"), CREATING_INVOICE((byte)2, "开票中"), PARTLY_INVOICED((byte)3, "部分开票"), INVOICE_CREATED((byte)5, "已开票");

    private Byte code;
    private String desc;

    private AssetInvoiceStatus(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Byte getCode() {
        return code;
    }


    public String getDesc() {
        return desc;
    }

    public static AssetInvoiceStatus fromCode(Byte code) {
        for (AssetInvoiceStatus status : AssetInvoiceStatus.values()) {
            if (status.getCode().equals(code)) {
                return status;
            }
        }
        return null;
    }

}
