package com.taltevo.rest.organization.pm;

import java.math.BigDecimal;
import com.taltevo.discover.ItemType;
import com.taltevo.rest.family.FamilyBillingTransactionDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One bill with its list of payments. The amounts use mixed types. waitPayAmount is a BigDecimal,
 * while dueAmount and oweAmount are strings, so those two must be parsed before any arithmetic.
 */
public class PmBillsDTO {
    private String name;
    private BigDecimal waitPayAmount;
    /**
     * payDate, startDate and endDate are Long values. Nothing here checks their range or that the
     * start comes before the end.
     */
    private Long payDate;
    private Long startDate;
    private Long endDate;
    private String description;
    private Long id;
    private String dueAmount;
    private String oweAmount;
    /**
     * ItemType records FamilyBillingTransactionDTO as the element class of payList.
     */
    @ItemType(FamilyBillingTransactionDTO.class)
    private List<FamilyBillingTransactionDTO> payList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getWaitPayAmount() {
        return waitPayAmount;
    }

    public void setWaitPayAmount(BigDecimal waitPayAmount) {
        this.waitPayAmount = waitPayAmount;
    }

    public Long getPayDate() {
        return payDate;
    }

    public void setPayDate(Long payDate) {
        this.payDate = payDate;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getOweAmount() {
        return oweAmount;
    }

    public void setOweAmount(String oweAmount) {
        this.oweAmount = oweAmount;
    }

    public List<FamilyBillingTransactionDTO> getPayList() {
        return payList;
    }

    public void setPayList(List<FamilyBillingTransactionDTO> payList) {
        this.payList = payList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
