package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * timeZone is a free-form string here. Its format, and how it applies to queryTime, are fixed by
 * the code that reads this command.
 */
public class GetPunchDayStatusCommand {
    private String timeZone;
    private Long enterpriseId;
    private Long queryTime;

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(Long queryTime) {
        this.queryTime = queryTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
