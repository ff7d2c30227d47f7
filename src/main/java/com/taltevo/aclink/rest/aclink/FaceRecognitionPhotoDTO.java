package com.taltevo.aclink.rest.aclink;

import java.sql.Timestamp;
import com.taltevo.util.StringHelper;

/**
 * Face photo record. createTime is a java.sql.Timestamp, not a Long, so its JSON form follows how
 * the parser handles that type.
 */
public class FaceRecognitionPhotoDTO {
    private Long id;
    private String imgUrl;
    private Timestamp createTime;
    private Byte status;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
