package com.taltevo.android.oa.meeting.bean;

/**
 * One pickable time slot of a meeting room; a conflicting slot is already taken.
 */
public class OAMeetingRoomCheck {

    private String title;
    /**
     * The user's pick, set apart from conflict.
     */
    private boolean checked;
    /**
     * The slot is already taken; a slot can be both checked and conflicting.
     */
    private boolean conflict;

    public OAMeetingRoomCheck(String title, boolean checked, boolean conflict) {
        this.title = title;
        this.checked = checked;
        this.conflict = conflict;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isConflict() {
        return conflict;
    }

    public void setConflict(boolean conflict) {
        this.conflict = conflict;
    }
}
