package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Combines a community id, a keyword string and a paging anchor; none of them is required by this
 * class.
 */
public class ListUserPostCommunityInfoCommand {
    private Long communityId;
    private String keyWord;
    private Long pageAnchor;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
