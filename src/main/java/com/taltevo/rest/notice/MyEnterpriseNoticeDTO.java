package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

/**
 * One notice entry. readFlag is a Byte code with no enum here, and it is null when unset.
 */
public class MyEnterpriseNoticeDTO {
    private Byte readFlag;
    private Long id;
    private String title;

    public Byte getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(Byte readFlag) {
        this.readFlag = readFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
