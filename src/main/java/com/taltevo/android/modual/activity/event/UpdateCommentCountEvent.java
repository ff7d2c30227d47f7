package com.taltevo.android.modual.activity.event;

/**
 * Carries the new number of comments of the activity shown in the detail.
 */
public class UpdateCommentCountEvent {
    private long count;

    /**
     * count: the new total of comments, not an amount to add.
     */
    public UpdateCommentCountEvent(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
