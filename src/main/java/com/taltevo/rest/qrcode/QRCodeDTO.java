package com.taltevo.rest.qrcode;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * QR code record. logoUri and logoUrl are separate fields, and neither is derived from the other
 * here.
 */
public class QRCodeDTO {
    private String qrid;
    private String logoUri;
    private String logoUrl;
    private String description;
    private Timestamp expireTime;
    private Byte actionType;
    private Byte status;
    private Timestamp createTime;
    private String url;
    private String actionData;

    public String getQrid() {
        return qrid;
    }

    public void setQrid(String qrid) {
        this.qrid = qrid;
    }

    public String getLogoUri() {
        return logoUri;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored Timestamp itself. java.sql.Timestamp is mutable, so a change made by a
     * caller alters this DTO too.
     */
    public Timestamp getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Timestamp expireTime) {
        this.expireTime = expireTime;
    }

    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    /**
     * Shares its instance the same way as expireTime: no copy is made on get or set.
     */
    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
