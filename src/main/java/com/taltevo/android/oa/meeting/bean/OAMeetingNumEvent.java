package com.taltevo.android.oa.meeting.bean;

/**
 * Posted with the number of the user's meetings that are not finished yet.
 */
public class OAMeetingNumEvent {

    /**
     * Unfinished meetings at posting time; zero is a valid count.
     */
    private int num;

    public OAMeetingNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
