/*
 * Carries three java.sql.Timestamp values: a next consumption day and its start and end. Each has
 * plain accessors, and toString delegates to StringHelper.toJsonString. Nothing here ties the
 * three together, so start before end is not enforced.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class ConsumptionDayDTO {

    private Timestamp nextConsumptionDay;

    private Timestamp nextConsumptionStartDay;

    private Timestamp nextConsumptionEndDay;

    /**
     * Returns the stored mutable Timestamp itself, so a caller's setTime on it changes this DTO as
     * well.
     */
    public Timestamp getNextConsumptionDay() {
        return nextConsumptionDay;
    }

    public void setNextConsumptionDay(Timestamp nextConsumptionDay) {
        this.nextConsumptionDay = nextConsumptionDay;
    }

    public Timestamp getNextConsumptionStartDay() {
        return nextConsumptionStartDay;
    }

    public void setNextConsumptionStartDay(Timestamp nextConsumptionStartDay) {
        this.nextConsumptionStartDay = nextConsumptionStartDay;
    }

    public Timestamp getNextConsumptionEndDay() {
        return nextConsumptionEndDay;
    }

    public void setNextConsumptionEndDay(Timestamp nextConsumptionEndDay) {
        this.nextConsumptionEndDay = nextConsumptionEndDay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
