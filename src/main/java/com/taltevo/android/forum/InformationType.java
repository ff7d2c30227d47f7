package com.taltevo.android.forum;

/**
 * One tab of the information flow: a content category id (0 for all posts) and its title.
 */
public class InformationType {

    /**
     * The category id; 0 means all posts rather than one category.
     */
    private long type;
    private String title;

    public InformationType(long type, String title) {
        this.type = type;
        this.title = title;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
