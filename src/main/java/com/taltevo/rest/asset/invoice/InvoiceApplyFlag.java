/*
 * Pairs OFF and ON with byte codes 0 and 1; fromCode scans the constants and returns null for any
 * other or a null code.
 */
package com.taltevo.rest.asset.invoice;

public enum InvoiceApplyFlag {

	OFF((byte)0) ,
	ON((byte)1);

	private Byte code;

	private InvoiceApplyFlag(Byte code) {
		this.code = code;
	}

	public Byte getCode () {
		return this.code;
	}

	public static InvoiceApplyFlag fromCode(Byte code) {
		for(InvoiceApplyFlag status : InvoiceApplyFlag.values()) {
			if(status.getCode().equals(code)) {
				return status;
			}
		}
		return null;
	}
}
