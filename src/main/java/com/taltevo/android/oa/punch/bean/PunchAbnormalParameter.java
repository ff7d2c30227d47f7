package com.taltevo.android.oa.punch.bean;

import com.taltevo.util.StringHelper;

/**
 * The abnormal punch an exception approval is filed for: the punch type, the day queried (epoch
 * milliseconds), the rule time of the punch (milliseconds of the day) and the punch interval.
 */
public class PunchAbnormalParameter {
    /**
     * Boxed types, so a field that was never set stays null rather than 0.
     */
    private Byte punchType;
    private Long queryDateTimes;
    /**
     * Milliseconds from the start of the day, unlike queryDateTimes, which is epoch milliseconds.
     */
    private Long ruleTime;
    private Integer punchIntervalNo;

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public Long getQueryDateTimes() {
        return queryDateTimes;
    }

    public void setQueryDateTimes(Long queryDateTimes) {
        this.queryDateTimes = queryDateTimes;
    }

    public Long getRuleTime() {
        return ruleTime;
    }

    public void setRuleTime(Long ruleTime) {
        this.ruleTime = ruleTime;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    @Override
    public String toString() {
        // Returns the JSON form, not a debug text. Anything that uses toString gets JSON.
        return StringHelper.toJsonString(this);
    }
}
