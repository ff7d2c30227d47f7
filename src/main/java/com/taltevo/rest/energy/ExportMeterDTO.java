/*
 * Flat export row for one meter. Names, types, the auto flag and the status are stored as strings,
 * while maximum, start and last readings, rate and last consumption are primitive doubles. Each
 * field has a plain getter and setter, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class ExportMeterDTO {
    private String meterName;
    private String meterNumber;
    private String meterType;
    private String meterUseType;
    private String meterCategoryName;
    /**
     * Primitive double, so an unset value reads as 0.0 and cannot be told apart from a real zero.
     * The same holds for rate, startReading, lastConsumption and lastReading.
     */
    private double maxReading;
    private double rate;
    /**
     * Plain text rather than the AutoFlag enum, and nothing here converts it. If
     * AutoFlag.getContent labels are stored here, AutoFlag.fromContent can map them back.
     */
    private String autoFlag;
    private String relatedAddress;
    private double startReading;
    /**
     * Also plain text, not EnergyMeterStatus; the class does not check that it matches one of that
     * enum's labels.
     */
    private String status;
    private double lastConsumption;
    private double lastReading;

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getMeterName() {
        return meterName;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public String getMeterUseType() {
        return meterUseType;
    }

    public void setMeterUseType(String meterUseType) {
        this.meterUseType = meterUseType;
    }

    public String getMeterCategoryName() {
        return meterCategoryName;
    }

    public void setMeterCategoryName(String meterCategoryName) {
        this.meterCategoryName = meterCategoryName;
    }

    public double getMaxReading() {
        return maxReading;
    }

    public void setMaxReading(double maxReading) {
        this.maxReading = maxReading;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getAutoFlag() {
        return autoFlag;
    }

    public void setAutoFlag(String autoFlag) {
        this.autoFlag = autoFlag;
    }

    public String getRelatedAddress() {
        return relatedAddress;
    }

    public void setRelatedAddress(String relatedAddress) {
        this.relatedAddress = relatedAddress;
    }

    public double getStartReading() {
        return startReading;
    }

    public void setStartReading(double startReading) {
        this.startReading = startReading;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getLastConsumption() {
        return lastConsumption;
    }

    public void setLastConsumption(double lastConsumption) {
        this.lastConsumption = lastConsumption;
    }

    public double getLastReading() {
        return lastReading;
    }

    public void setLastReading(double lastReading) {
        this.lastReading = lastReading;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
