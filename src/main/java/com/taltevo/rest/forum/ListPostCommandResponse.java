package com.taltevo.rest.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPostCommandResponse {
    @ItemType(PostDTO.class)
    private List<PostDTO> posts;
    /**
     * Anchor for requesting the next page of posts.
     */
    private Long nextPageAnchor;
    /**
     * Boxed total count, separate from the size of this page's posts list; it stays null until
     * set.
     */
    private Integer totalCount;

    public List<PostDTO> getPosts() {
        return posts;
    }

    public void setPosts(List<PostDTO> posts) {
        this.posts = posts;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
