package com.taltevo.android.oa.meeting.schedule.model;

/**
 * One cell of the schedule grid. Neighbouring cells of the same category (cate) and a similar
 * status are outlined as one block; a display text with "_" is drawn on two lines.
 */
public class ScheduleEvent {

    public long id;
    public String display;
    public String key;
    public String jsonTag;
    /**
     * Never null after either constructor, so category comparisons need no null check.
     */
    public String cate = "";

    public Status status = Status.IDLE;

    /**
     * Leaves key null and cate "".
     */
    public ScheduleEvent(long id, Status status, String display, String jsonTag) {
        this.id = id;
        this.status = status;
        this.display = display;
        this.jsonTag = jsonTag;
    }

    public ScheduleEvent(long id, Status status, String display, String jsonTag, String key, String cate) {
        this(id, status, display, jsonTag);
        this.key = key;
        this.cate = cate == null ? "" : cate;
    }

    @Override
    public String toString() {
        return "ScheduleEvent{id=" + id + ", display='" + display + "', status=" + status
                + ", cate='" + cate + "', jsonTag='" + jsonTag + "'}";
    }

    public enum Status {
        IDLE,
        DISABLE,
        ACTIVE,
        /** Part of the picked block, drawn lighter than the cell tapped. */
        ACTIVTE_LOWER_LIGHT,
        CONFLICT,
        CONFLICT_HIGHLIGHT
    }
}
