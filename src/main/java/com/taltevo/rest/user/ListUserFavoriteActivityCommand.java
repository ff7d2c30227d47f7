package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Paging request with only a pageAnchor; an unset anchor stays null.
 */
public class ListUserFavoriteActivityCommand {
    private Long pageAnchor;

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
