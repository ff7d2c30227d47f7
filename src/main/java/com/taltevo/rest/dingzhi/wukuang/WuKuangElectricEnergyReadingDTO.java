/*
 * Carries one meter reading as four strings: meter number, reading, message and reading time.
 * Nothing is parsed, so each value keeps the text format it was set with.
 */
package com.taltevo.rest.dingzhi.wukuang;

import com.taltevo.util.StringHelper;

public class WuKuangElectricEnergyReadingDTO {
    private String meterNo;

    /**
     * Held as text rather than a number, so callers must convert it before any arithmetic.
     */
    private String reading;

    private String message;

    private String readingTime;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getReading() {
        return reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReadingTime() {
        return readingTime;
    }

    public void setReadingTime(String readingTime) {
        this.readingTime = readingTime;
    }
}
