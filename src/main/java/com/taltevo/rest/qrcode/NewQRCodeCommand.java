package com.taltevo.rest.qrcode;

import com.taltevo.util.StringHelper;

/**
 * Request to create a QR code. Its fields match same-named fields of QRCodeDTO, and actionType is
 * a raw Byte code that no enum checks here.
 */
public class NewQRCodeCommand {
    private String actionData;
    private String logoUri;
    private String description;
    private Byte actionType;

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public String getLogoUri() {
        return logoUri;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
