/*
 * Returns three byte flags to the caller: the invoice apply switch and the privileges to create
 * and to apply for invoices. Each starts null and is stored as given by its setter, with no range
 * check; toString renders JSON through StringHelper.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

public class CheckInvoiceApplyPrivilegeResponse {
	private Byte invoiceApplyFlag;
	private Byte createInvoicePrivilege;
	private Byte applyInvoicePrivilege;

	public Byte getInvoiceApplyFlag() {
		return invoiceApplyFlag;
	}
	public void setInvoiceApplyFlag(Byte invoiceApplyFlag) {
		this.invoiceApplyFlag = invoiceApplyFlag;
	}
	public Byte getCreateInvoicePrivilege() {
		return createInvoicePrivilege;
	}
	public void setCreateInvoicePrivilege(Byte createInvoicePrivilege) {
		this.createInvoicePrivilege = createInvoicePrivilege;
	}
	public Byte getApplyInvoicePrivilege() {
		return applyInvoicePrivilege;
	}
	public void setApplyInvoicePrivilege(Byte applyInvoicePrivilege) {
		this.applyInvoicePrivilege = applyInvoicePrivilege;
	}

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
