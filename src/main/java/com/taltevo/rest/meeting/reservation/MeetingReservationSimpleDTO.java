package com.taltevo.rest.meeting.reservation;

import com.taltevo.rest.meeting.record.MeetingRecordDetailInfoDTO;
import com.taltevo.util.StringHelper;

/**
 * Summary of one meeting reservation and the element type of ListMyMeetingsResponse. Every field
 * is boxed or a reference and stays null until set.
 */
public class MeetingReservationSimpleDTO {
    /**
     * attachmentFlag and status are Bytes with range -128..127. No allowed values are checked
     * here.
     */
    private Byte attachmentFlag;
    private Long id;
    /**
     * The nested record detail is held by reference, so changing that object after setting it also
     * changes this DTO.
     */
    private MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO;
    private String subject;
    private Byte status;
    private Long sponsorUserId;
    private Long meetingManagerUserId;
    private String onlineMeetingApp;
    private String onlineMeetingNO;
    private String address;
    /**
     * Begin and end are independent Longs, and nothing here ensures begin comes before end.
     */
    private Long expectBeginTimestamp;
    private Long expectEndTimestamp;
    private String sponsorName;
    private String meetingRoomName;
    private String meetingLocation;
    /**
     * showStatus is a String kept alongside the Byte status. This class does not derive one from
     * the other.
     */
    private String showStatus;

    public Byte getAttachmentFlag() {
        return attachmentFlag;
    }

    public void setAttachmentFlag(Byte attachmentFlag) {
        this.attachmentFlag = attachmentFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public MeetingRecordDetailInfoDTO getMeetingRecordDetailInfoDTO() {
        return meetingRecordDetailInfoDTO;
    }

    public void setMeetingRecordDetailInfoDTO(MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO) {
        this.meetingRecordDetailInfoDTO = meetingRecordDetailInfoDTO;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getSponsorUserId() {
        return sponsorUserId;
    }

    public void setSponsorUserId(Long sponsorUserId) {
        this.sponsorUserId = sponsorUserId;
    }

    public Long getMeetingManagerUserId() {
        return meetingManagerUserId;
    }

    public void setMeetingManagerUserId(Long meetingManagerUserId) {
        this.meetingManagerUserId = meetingManagerUserId;
    }

    public String getOnlineMeetingApp() {
        return onlineMeetingApp;
    }

    public void setOnlineMeetingApp(String onlineMeetingApp) {
        this.onlineMeetingApp = onlineMeetingApp;
    }

    public String getOnlineMeetingNO() {
        return onlineMeetingNO;
    }

    public void setOnlineMeetingNO(String onlineMeetingNO) {
        this.onlineMeetingNO = onlineMeetingNO;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getExpectBeginTimestamp() {
        return expectBeginTimestamp;
    }

    public void setExpectBeginTimestamp(Long expectBeginTimestamp) {
        this.expectBeginTimestamp = expectBeginTimestamp;
    }

    public Long getExpectEndTimestamp() {
        return expectEndTimestamp;
    }

    public void setExpectEndTimestamp(Long expectEndTimestamp) {
        this.expectEndTimestamp = expectEndTimestamp;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingRoomName = meetingRoomName;
    }

    public String getMeetingLocation() {
        return meetingLocation;
    }

    public void setMeetingLocation(String meetingLocation) {
        this.meetingLocation = meetingLocation;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
