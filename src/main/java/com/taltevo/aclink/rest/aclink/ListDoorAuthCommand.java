package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Filters are boxed, so null means "not given". authType and status are Byte values limited to
 * -128 to 127.
 */
public class ListDoorAuthCommand {
    private Long pageAnchor;
    private Byte authType;
    private String keyWord;
    private Byte status;
    private Long userId;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
