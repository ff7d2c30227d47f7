package com.taltevo.android.forum.event;

/**
 * Posted by the post editor's image field whenever its number of pictures changes.
 */
public class TopicImageCountEvent {

    private final int count;

    /**
     * The count is fixed when the event is created.
     */
    public TopicImageCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
