/*
 * Wraps a list of bills for an app response; the ItemType annotation records the element class,
 * ListBillsDTO, which generic type erasure hides at runtime.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>bills: {@link ListBillsDTO}</li>
 * </ul>
 */
public class ListBillsForAppResponse {
    @ItemType(ListBillsDTO.class)
    private List<ListBillsDTO> bills;

    public List<ListBillsDTO> getBills() {
        return bills;
    }

    public void setBills(List<ListBillsDTO> bills) {
        this.bills = bills;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
