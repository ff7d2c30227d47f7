/*
 * Plain data holder for one schedule entry: public mutable fields for an id, display text, a JSON
 * tag, an optional key, a status from the nested enum, and a continuity id that neither
 * constructor sets; toString prints only id, display, status and jsonTag.
 */
package com.taltevo.android.sdk.widget.schedule.model;

public class ScheduleEvent {

    public long id;
    public String display;
    public String key;
    public String jsonTag;

    public Status status = Status.IDLE;
    public long continuityId;


    public ScheduleEvent(long id, Status status, String display, String jsonTag) {
        this.id = id;
        this.status = status;
        this.display = display;
        this.jsonTag = jsonTag;
    }

    /**
     * Also sets key, which the four-argument constructor leaves null.
     */
    public ScheduleEvent(long id, Status status, String display, String jsonTag, String key) {
        this.id = id;
        this.status = status;
        this.display = display;
        this.jsonTag = jsonTag;
        this.key = key;
    }

    @Override
    public String toString() {
        return "ScheduleEvent{" +
                "id=" + id +
                ", display='" + display + '\'' +
                ", status=" + status +
                ", jsonTag='" + jsonTag + '\'' +
                '}';
    }

    public enum Status {
        IDLE,
        DISABLE,
        ACTIVE,
        CONFLICT
    }
}
