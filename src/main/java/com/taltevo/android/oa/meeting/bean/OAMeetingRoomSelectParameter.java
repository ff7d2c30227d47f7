/*
 * Holds a selection type plus nullable organization and source meeting ids. The type is a
 * primitive int annotated with Type, so if it is never set it defaults to 0, which is
 * ALL_ROOM_SELECT.
 */
package com.taltevo.android.oa.meeting.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OAMeetingRoomSelectParameter {

    /** selectParameter type  */
    private @Type int type;

    private Long organizationId;

    private Long sourceMeetingId;

    public Long getSourceMeetingId() {
        return sourceMeetingId;
    }

    public void setSourceMeetingId(Long sourceMeetingId) {
        this.sourceMeetingId = sourceMeetingId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public @Type int getType() {
        return type;
    }

    public void setType(@Type int type) {
        this.type = type;
    }


    @IntDef({
            Type.ALL_ROOM_SELECT,
            Type.MEETING_MODEL_SELECT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        // The values are 0 and 1, and source retention makes the annotation a compile-time check
        // only.
        int ALL_ROOM_SELECT = 0;
        int MEETING_MODEL_SELECT = 1;
    }
}
