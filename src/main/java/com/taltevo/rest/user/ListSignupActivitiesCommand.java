package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Pages signed-up activities from pageAnchor, filtered by keyWord. Both fields are null when
 * omitted.
 */
public class ListSignupActivitiesCommand {
    private Long pageAnchor;
    private String keyWord;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
