package com.taltevo.rest.ui.user;

import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of launch pad items; nothing here relates nextPageAnchor to the size of the list.
 */
public class AppSearchResult {
    /**
     * Element type named for runtime use since the List's generic type is erased.
     */
    @ItemType(LaunchPadItemDTO.class)
    private List<LaunchPadItemDTO> launchPadItemDtos;
    private Long nextPageAnchor;
    private String contentType;
    private String searchTypeName;

    /**
     * Returns the stored list itself, not a copy; caller changes are visible here.
     */
    public List<LaunchPadItemDTO> getLaunchPadItemDtos() {
        return launchPadItemDtos;
    }

    public void setLaunchPadItemDtos(List<LaunchPadItemDTO> launchPadItemDtos) {
        this.launchPadItemDtos = launchPadItemDtos;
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
