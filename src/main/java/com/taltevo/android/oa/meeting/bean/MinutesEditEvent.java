/*
 * Describes a change to a meeting record: the record id, the meeting reservation id, an operation
 * status and, optionally, the record detail DTO. One constructor takes the two ids directly and
 * leaves the DTO null. The other copies both ids out of a DTO and keeps the DTO. The status is
 * meant to be one of the Status constants.
 */
package com.taltevo.android.oa.meeting.bean;

import androidx.annotation.IntDef;

import com.taltevo.rest.meeting.record.MeetingRecordDetailInfoDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MinutesEditEvent {

    private long meetingRecordId;
    private long meetingId;

    private @Status
    int status;

    private MeetingRecordDetailInfoDTO dto;

    public MinutesEditEvent(long meetingRecordId, long meetingId, int status) {
        super();
        this.meetingRecordId = meetingRecordId;
        this.meetingId = meetingId;
        this.status = status;
    }

    /**
     * dto must not be null, because its id and meeting reservation id are read here; a null
     * argument throws a NullPointerException.
     */
    public MinutesEditEvent(MeetingRecordDetailInfoDTO dto, int status) {
        this.meetingRecordId = dto.getId();
        this.meetingId = dto.getMeetingReservationId();
        this.dto = dto;
        this.status = status;
    }

    public MeetingRecordDetailInfoDTO getDto() {
        return dto;
    }

    public void setDto(MeetingRecordDetailInfoDTO dto) {
        this.dto = dto;
    }

    public @Status
    int getStatus() {
        return status;
    }

    public void setStatus(@Status
                          int status) {
        this.status = status;
    }

    public long getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(long meetingId) {
        this.meetingId = meetingId;
    }

    public long getMeetingRecordId() {
        return meetingRecordId;
    }

    public void setMeetingRecordId(long meetingRecordId) {
        this.meetingRecordId = meetingRecordId;
    }


    /**
     * Source retention makes this a compile-time and lint check only; at run time the status is a
     * plain int of 0, 1 or 2, and the constructors accept any int.
     */
    @IntDef({
            Status.CREATE,
            Status.UPDATE,
            Status.DELETE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        /** 创建 */
        int CREATE = 0;

        /** 修改 */
        int UPDATE = 1;

        /** 删除 */
        int DELETE = 2;
    }
}
