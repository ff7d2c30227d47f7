package com.taltevo.android.vendor.modual.search.model;

import com.taltevo.util.StringHelper;

/**
 * Footnote of a news search result (the result's footnoteJson): author, source and time, as text.
 */
public class NewsFoot {
    /**
     * All fields are plain text as sent. createTime is not parsed here.
     */
    private String author;
    private String sourceDesc;
    private String createTime;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // The JSON uses these field names, so renaming a field changes this text.
        return StringHelper.toJsonString(this);
    }
}
