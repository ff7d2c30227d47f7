package com.taltevo.android.oa.meeting.bean;

/**
 * A person in the attendee picker of a meeting, with whether the picker has them ticked.
 */
public class OAMeetingAttendee {

    /**
     * Ids are boxed and may be null; compare them with equals, not ==.
     */
    private Long detailId;
    private Long userId;
    private String userName;
    private String avatar;
    /**
     * Picker state only; false until set.
     */
    private boolean checked;

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
