/*
 * Pairs a reminder date string with a badge flag byte; since there is no no-argument constructor,
 * both values first arrive through the constructor.
 */
package com.taltevo.rest.remind.dto;

public class RemindRedBadgeDTO {

    private String remindDate;
    private Byte badgeFlag;

    /**
     * Stores both arguments as given, with no null or format check.
     */
    public RemindRedBadgeDTO(String date, Byte flag) {
        this.remindDate = date;
        this.badgeFlag = flag;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public Byte getBadgeFlag() {
        return badgeFlag;
    }

    public void setBadgeFlag(Byte badgeFlag) {
        this.badgeFlag = badgeFlag;
    }

}
