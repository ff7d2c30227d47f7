package com.taltevo.rest.ui.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ForumSearchResult {
    /**
     * Element type named explicitly because List generics are erased at runtime.
     */
    @ItemType(ContentBriefDTO.class)
    private List<ContentBriefDTO> dtos;
    /**
     * Set independently of dtos; this class does not derive the anchor from the list.
     */
    private Long nextPageAnchor;
    private String contentType;
    private String searchTypeName;

    public List<ContentBriefDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<ContentBriefDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
