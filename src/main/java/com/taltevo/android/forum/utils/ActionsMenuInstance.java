package com.taltevo.android.forum.utils;

/**
 * Process-wide state of the forum's action menu: the forum id that new posts from the menu go to,
 * taken from the first topic query filter the server returned.
 */
public class ActionsMenuInstance {

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile ActionsMenuInstance instance;

    /**
     * Null until set. ActionsMenuHelper then falls back to the default forum.
     */
    private Long forumId;

    private ActionsMenuInstance() {
    }

    public static ActionsMenuInstance getInstance() {
        if (instance == null) {
            synchronized (ActionsMenuInstance.class) {
                if (instance == null) {
                    instance = new ActionsMenuInstance();
                }
            }
        }
        return instance;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }
}
