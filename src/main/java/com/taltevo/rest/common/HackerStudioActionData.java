package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Mixes forum, category, tag and parentId selectors. This class requires none of them, and all may
 * be null.
 */
public class HackerStudioActionData {
    /**
     * A raw Byte code with no enum tied to it here; null means unset.
     */
    private Byte type;
    private Long forumId;
    private Long categoryId;
    private String tag;
    private Long parentId;

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
