package com.taltevo.android.oa.enterprisenotice.event;

/**
 * Posted on the EventBus when a notice has been read, so the lists showing it mark it read.
 */
public class EnterpriseNoticeUpateReadEvent {
    private final long id;

    /**
     * Carries only the id of the notice that was read; receivers match their rows by it.
     */
    public EnterpriseNoticeUpateReadEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
