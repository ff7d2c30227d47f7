/*
 * Identifies twelve export task kinds by byte codes 1 to 12, covering account codes, vouchers,
 * receivable, receipt, advance and offset documents, balances and sync results. The comment on the
 * constants gives the meaning of each code, since the constants carry no description of their own.
 */
package com.taltevo.rest.finance;

public enum ExportTaskTypeEnum {
    /**
     * <ul>
     * <li>1:科目编码导出</li>
     * <li>2:凭证导出</li>
     * <li>3:科目编码结构</li>
     * <li>4:应收单据</li>
     * <li>5:余额值</li>
     * <li>6:客户收款单据</li>
     * <li>7:客户预收</li>
     * <li>8:费项预收</li>
     * <li>9:客户冲抵预收</li>
     * <li>10:费项冲抵预收</li>
     * <li>11:同步结果导出</li>
     * <li>12:费项收款单据</li>
     * </ul>
     */
    ACCOUNTCODE((byte) 1),
    VOUCHER((byte) 2),
    ACCOUNTITEMS((byte) 3),
    RECEIVABLEDOCUMNTS((byte) 4),
    FINANCEINVOICED((byte) 5),
    RECEIPTDOCUMENTCUSTOMER((byte) 6),
    ADVANCECUSTOMER((byte) 7),
    ADVANCEFEE((byte) 8),
    VERIFICATIONCUSTOMER((byte) 9),
    VERIFICATIONFEE((byte) 10),
    ERRORSYNCHRONIZERESULT((byte) 11),
    RECEIPTDOCUMENTFEE((byte) 12);
    private byte code;

    ExportTaskTypeEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for null or any code outside 1 to 12, e.g. 13.
     */
    public static ExportTaskTypeEnum fromCode(Byte b) {
        if (b != null) {
            for (ExportTaskTypeEnum ette : ExportTaskTypeEnum.values()) {
                if (b.byteValue() == ette.getCode()) {
                    return ette;
                }
            }
        }
        return null;
    }
}
