package com.taltevo.android.forum;

/**
 * Posted on the EventBus after a topic was deleted, so lists showing it can drop it.
 */
public class DeleteForumTopicEvent {

    /**
     * Boxed so senders can pass null when an id is unknown.
     */
    private final Long topicId;
    private final Long forumId;

    public DeleteForumTopicEvent(Long topicId, Long forumId) {
        this.topicId = topicId;
        this.forumId = forumId;
    }

    /** The deleted topic's id, 0 when unknown. */
    public long getTopicId() {
        // A null id reads as 0, so receivers matching by id never unbox null.
        return topicId == null ? 0L : topicId;
    }

    /** The forum the deleted topic belonged to, 0 when unknown. */
    public long getForumId() {
        return forumId == null ? 0L : forumId;
    }
}
