package com.taltevo.rest.wifi;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * Getters and setters share references. createTime is a mutable Timestamp, so changing the
 * returned object changes this DTO.
 */
public class WifiSettingDTO {
    private Long id;
    private String ownerType;
    private Long ownerId;
    private String ssid;
    private Long creatorUid;
    /**
     * deleteUid and creatorUid are separate boxed ids, and either may be null.
     */
    private Long deleteUid;
    private Timestamp createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public Long getDeleteUid() {
        return deleteUid;
    }

    public void setDeleteUid(Long deleteUid) {
        this.deleteUid = deleteUid;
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
