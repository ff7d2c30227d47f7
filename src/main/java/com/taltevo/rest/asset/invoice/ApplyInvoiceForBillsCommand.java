/*
 * Extends the bill-listing command with the ids of bills to invoice and an invoice type,
 * overriding the parent's invoice type accessors so both read and write the field declared here.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.ListBillsForDisplayCommand;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ApplyInvoiceForBillsCommand extends ListBillsForDisplayCommand{

	@ItemType(Long.class)
	private List<Long> billIds;
	//1：电子，2：纸质，3：专用
    private Byte invoiceType;


	public List<Long> getBillIds() {
		return billIds;
	}


	public void setBillIds(List<Long> billIds) {
		this.billIds = billIds;
	}


	@Override
	public Byte getInvoiceType() {
		return invoiceType;
	}


	@Override
	public void setInvoiceType(Byte invoiceType) {
		this.invoiceType = invoiceType;
	}

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
