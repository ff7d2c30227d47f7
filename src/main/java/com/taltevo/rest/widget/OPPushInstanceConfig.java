package com.taltevo.rest.widget;

import com.taltevo.util.StringHelper;

/**
 * Two boxed counts with no range check here. Either may be null, zero or negative.
 */
public class OPPushInstanceConfig {
    private Integer newsSize;
    private Integer itemShowNum;

    public Integer getNewsSize() {
        return newsSize;
    }

    public void setNewsSize(Integer newsSize) {
        this.newsSize = newsSize;
    }

    public Integer getItemShowNum() {
        return itemShowNum;
    }

    public void setItemShowNum(Integer itemShowNum) {
        this.itemShowNum = itemShowNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
