package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A page of posts plus its anchor. Both ListPostedTopicsRestResponse and
 * ListTopicFavoriteRestResponse share this payload.
 */
public class ListPostResponse {
    @ItemType(PostDTO.class)
    private List<PostDTO> postDtos;
    private Long nextPageAnchor;

    public List<PostDTO> getPostDtos() {
        return postDtos;
    }

    public void setPostDtos(List<PostDTO> postDtos) {
        this.postDtos = postDtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
