/*
 * Maps each report export task type to a fixed byte code from 1 to 6.
 */
package com.taltevo.rest.report;

public enum ReportExportTaskTypeEnum {
	/**
	 * 欠费明细表
	 */
	DEBTDETAIL((byte) 1),
	/**
	 * 收款明细表
	 */
	RECEIPTDETAIL((byte) 2),
	/**
	 * 押金类费用明细表
	 */
	DEPOSITDETAIL((byte) 3),
	/**
	 * 应收明细表(财务)
	 */
	FINANCERECEIVABLE((byte) 4),
	/**
	 * 应收明细表(业务)
	 */
	BUSINESSRECEIVABLE((byte) 5),
	/**
	 * 租赁明细表
	 */
	RENTDETAIL((byte)6);

	private byte code;

	private ReportExportTaskTypeEnum(byte code){
		this.code = code;
	}
  	public byte getCode() {
		return code;
	}

	/**
	 * Scans all values in turn. A null code, or one that matches no constant such as 7, returns
	 * null.
	 */
	public static ReportExportTaskTypeEnum fromCode(Byte code) {
		if (code != null) {
			for (ReportExportTaskTypeEnum v : ReportExportTaskTypeEnum.values()) {
				if (code.byteValue() == v.getCode()) {
					return v;
				}
			}
		}

		return null;
	}
}
