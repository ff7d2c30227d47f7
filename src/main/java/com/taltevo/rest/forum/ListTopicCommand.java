package com.taltevo.rest.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Request for listing forum topics. Every field is a boxed type, so null stands for a value the
 * caller did not send.
 */
public class ListTopicCommand {
    private Long pageAnchor;
    private Byte needTemporary;
    @ItemType(Long.class)
    private List<Long> excludeCategories;
    private Long forumId;
    private Byte mobileClientFlag;
    private Long communityId;
    private Byte visibilityScope;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getNeedTemporary() {
        return needTemporary;
    }

    public void setNeedTemporary(Byte needTemporary) {
        this.needTemporary = needTemporary;
    }

    /**
     * Returns the stored list, not a copy, so changes made by the caller show up in this command.
     */
    public List<Long> getExcludeCategories() {
        return excludeCategories;
    }

    public void setExcludeCategories(List<Long> excludeCategories) {
        this.excludeCategories = excludeCategories;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Byte getMobileClientFlag() {
        return mobileClientFlag;
    }

    public void setMobileClientFlag(Byte mobileClientFlag) {
        this.mobileClientFlag = mobileClientFlag;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Byte getVisibilityScope() {
        return visibilityScope;
    }

    public void setVisibilityScope(Byte visibilityScope) {
        this.visibilityScope = visibilityScope;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
