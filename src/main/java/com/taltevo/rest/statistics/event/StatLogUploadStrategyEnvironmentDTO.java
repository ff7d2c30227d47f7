package com.taltevo.rest.statistics.event;

import com.taltevo.util.StringHelper;

public class StatLogUploadStrategyEnvironmentDTO {
    /**
     * Free string, not checked against any set of values.
     */
    private String access;
    /**
     * intervalSeconds and timesPerDay are both present whatever the strategy, and nothing here
     * clears the one that goes unused.
     */
    private Integer intervalSeconds;
    /**
     * Raw code for StatLogUploadStrategy.fromCode: 1, 2 or 3, and anything else maps to null.
     */
    private Byte strategy;
    private Integer timesPerDay;

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public Integer getIntervalSeconds() {
        return intervalSeconds;
    }

    public void setIntervalSeconds(Integer intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public Byte getStrategy() {
        return strategy;
    }

    public void setStrategy(Byte strategy) {
        this.strategy = strategy;
    }

    public Integer getTimesPerDay() {
        return timesPerDay;
    }

    public void setTimesPerDay(Integer timesPerDay) {
        this.timesPerDay = timesPerDay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
