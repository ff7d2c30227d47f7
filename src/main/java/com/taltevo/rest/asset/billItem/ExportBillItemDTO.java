/*
 * Holds one row of a bill-item export as flat values: text fields for names, contract number,
 * dates, property names, energy use, source and period, plus two double amounts. Dates and energy
 * arrive already formatted as strings, so this bean does no parsing or formatting of its own. It
 * is filled field by field through setters and rendered by toString as JSON through the shared
 * helper.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

/**
 * <h1>Fee details export format</h1>
 * <ul>
 *    <li>customerName: Customer Name</li>
 *    <li>customerTypeName: Customer classification</li>
 *    <li>chargingItemName: Billing Project Name</li>
 *    <li>contractNumber: Contract number</li>
 *    <li>dateStrBegin: Start Time</li>
 *    <li>dateStrEnd: End Time</li>
 *    <li>apartmentNames: Property names</li>
 *    <li>energyConsume: Energy consumption</li>
 *    <li>amountReceivableWithoutTax: Amount not including tax</li>
 *    <li>amountReceivable: Including the amount receivable</li>
 *    <li>dateStrGeneration: Bill Generation Date</li>
 *    <li>sourceName: Source</li>
 *    <li>billItemPeriod: Billing period</li>
 * </ul>
 */
public class ExportBillItemDTO {
    private String customerName;
    private String customerTypeName;
    private String chargingItemName;
    private String contractNumber;
    /**
     * Dates are kept as preformatted strings, so any ordering or range check on them compares
     * text, not time, and the caller chooses the format.
     */
    private String dateStrBegin;
    private String dateStrEnd;
    /**
     * A single string holds all property names, so several properties must already be joined by
     * the caller.
     */
    private String apartmentNames;
    /**
     * Held as text, so a missing reading can appear as null or empty instead of zero.
     */
    private String energyConsume;
    /**
     * Primitive doubles default to 0.0 when unset, while the String fields default to null, so an
     * export cannot tell a missing amount from zero; double arithmetic is binary, so summing 0.1
     * and 0.2 gives 0.30000000000000004.
     */
    private double amountReceivableWithoutTax;
    private double amountReceivable;
    private String dateStrGeneration;
    private String sourceName;
    /**
     * The period is free text kept apart from dateStrBegin and dateStrEnd; nothing here keeps the
     * three consistent.
     */
    private String billItemPeriod;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public String getApartmentNames() {
        return apartmentNames;
    }

    public void setApartmentNames(String apartmentNames) {
        this.apartmentNames = apartmentNames;
    }

    public String getEnergyConsume() {
        return energyConsume;
    }

    public void setEnergyConsume(String energyConsume) {
        this.energyConsume = energyConsume;
    }

    public double getAmountReceivableWithoutTax() {
        return amountReceivableWithoutTax;
    }

    public void setAmountReceivableWithoutTax(double amountReceivableWithoutTax) {
        this.amountReceivableWithoutTax = amountReceivableWithoutTax;
    }

    public double getAmountReceivable() {
        return amountReceivable;
    }

    public void setAmountReceivable(double amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public String getDateStrGeneration() {
        return dateStrGeneration;
    }

    public void setDateStrGeneration(String dateStrGeneration) {
        this.dateStrGeneration = dateStrGeneration;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getBillItemPeriod() {
        return billItemPeriod;
    }

    public void setBillItemPeriod(String billItemPeriod) {
        this.billItemPeriod = billItemPeriod;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
