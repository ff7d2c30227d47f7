package com.taltevo.android.oa.approval.event;

/**
 * The number of unread to-do approvals changed; 0 clears the count shown in the to-do tab title.
 */
public class ApprovalUnReadCountChangeEvent {
    /**
     * Never null when built by the constructor. setCount may set null.
     */
    private Integer count;

    public ApprovalUnReadCountChangeEvent(int count) {
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
