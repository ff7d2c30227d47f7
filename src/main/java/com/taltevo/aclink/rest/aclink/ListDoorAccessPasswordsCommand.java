package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * The only field is a boxed Long pageAnchor, which is null unless set.
 */
public class ListDoorAccessPasswordsCommand {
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
