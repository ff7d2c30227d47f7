/*
 * Event holding one notice string, which stays null when built with the empty constructor.
 */
package com.taltevo.android.vendor.modual.remind.event;

public class SelectRemindNoticeEvent {

    private String remindNotice;

    public SelectRemindNoticeEvent() {}

    public SelectRemindNoticeEvent(String remindNotice) {
        this.remindNotice = remindNotice;
    }

    public String getRemindNotice() {
        return remindNotice;
    }
}
