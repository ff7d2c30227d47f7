/*
 * Three review states with byte codes 1 to 3 and Chinese labels for pending, in review and
 * approved; fromCode returns null for any other code, including 0 and null.
 */
package com.taltevo.rest.asset.invoice;

public enum InvoiceApplyStatus {

	WAITING((byte)1 ,"待审核"),
	UNDER_REVIEW((byte)2 ,"审核中"),
	VERIFIED((byte)3,"审核通过");

	private Byte code;
	private String desc;

	private InvoiceApplyStatus(Byte code,String desc) {
		this.code = code;
		this.desc = desc;
	}

	public Byte getCode () {
		return this.code;
	}
	public String getDesc() {
		return this.desc;
	}

	public static InvoiceApplyStatus fromCode(Byte code) {
		for(InvoiceApplyStatus status : InvoiceApplyStatus.values()) {
			if(status.getCode().equals(code)) {
				return status;
			}
		}
		return null;
	}
}
