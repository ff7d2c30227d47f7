package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * Camera exception record. createTime is a java.sql.Timestamp, while the other time fields in this
 * package are Long values. Timestamps must be converted, not copied, between the two kinds.
 * exceptionType is a raw Byte code.
 */
public class AclinkExceptionDTO {
    private String imgUrl;
    private Byte exceptionType;
    private String cameraName;
    private String doorAccessName;
    private Timestamp createTime;
    private String ownerName;
    private Long cameraId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Byte getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(Byte exceptionType) {
        this.exceptionType = exceptionType;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getDoorAccessName() {
        return doorAccessName;
    }

    public void setDoorAccessName(String doorAccessName) {
        this.doorAccessName = doorAccessName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Long getCameraId() {
        return cameraId;
    }

    public void setCameraId(Long cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
