package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Video entry for a camera. Status is a boxed Byte code that this class does not check, and it may
 * be null.
 */
public class AclinkCameraVideoDTO {
    private String url;
    private String name;
    private String ownerName;
    private Byte status;
    private String picUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
