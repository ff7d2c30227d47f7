package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

public class MyEnterpriseNoticeDTO {
    private Byte readFlag;
    private Long id;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
