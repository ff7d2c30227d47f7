/*
 * Splits bills into an unsettled and a settled list for a payment response, both holding
 * ListBillsDTO; the bean only stores the references the caller sets, and toString renders it as
 * JSON.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>unSettledBillList: The current page outside the confirmation bill list {@link com.taltevo.rest.asset.bill.ListBillsDTO}</li>
 * <li>settledBillList: Bill list {@link com.taltevo.rest.asset.bill.ListBillsDTO}</li>
 * </ul>
 */
public class ListBillsForPaymentResponse {
    /**
     * Either list stays null until its setter is called, so consumers must handle a null list as
     * well as an empty one.
     */
    private List<ListBillsDTO> unSettledBillList;
    private List<ListBillsDTO> settledBillList;

    public List<ListBillsDTO> getSettledBillList() {
        return settledBillList;
    }

    public void setSettledBillList(List<ListBillsDTO> settledBillList) {
        this.settledBillList = settledBillList;
    }

    public List<ListBillsDTO> getUnSettledBillList() {
        return unSettledBillList;
    }

    public void setUnSettledBillList(List<ListBillsDTO> unSettledBillList) {
        this.unSettledBillList = unSettledBillList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
