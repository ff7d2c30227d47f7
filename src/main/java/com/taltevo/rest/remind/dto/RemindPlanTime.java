/*
 * Carries a planned date and a planned time as two separate Long values, each null until set.
 */
package com.taltevo.rest.remind.dto;

public class RemindPlanTime {
    private Long planDate;
    private Long planTime;

    public Long getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Long planDate) {
        this.planDate = planDate;
    }

    public Long getPlanTime() {
        return planTime;
    }

    public void setPlanTime(Long planTime) {
        this.planTime = planTime;
    }
}
