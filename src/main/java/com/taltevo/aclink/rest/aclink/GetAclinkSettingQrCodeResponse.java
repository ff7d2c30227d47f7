/*
 * Carries four QR code strings for a door's settings: one each for the display name, the alias,
 * the public key and the one-step open code. Each is a plain string that stays null until set, and
 * toString prints the whole response as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetAclinkSettingQrCodeResponse {
    private String displayNameQrCode; // 显示门禁名称的二维码
    private String alidQrCode; // 显示门禁别名的二维码
    private String rsaPubKeyQrCode; // 显示门禁公钥的二维码
    private String openDoorQrCode; // 门禁一键开门二维码
    

    public String getDisplayNameQrCode() {
        return displayNameQrCode;
    }

    public void setDisplayNameQrCode(String displayNameQrCode) {
        this.displayNameQrCode = displayNameQrCode;
    }

    public String getAlidQrCode() {
        return alidQrCode;
    }

    public void setAlidQrCode(String alidQrCode) {
        this.alidQrCode = alidQrCode;
    }

    public String getRsaPubKeyQrCode() {
        return rsaPubKeyQrCode;
    }

    public void setRsaPubKeyQrCode(String rsaPubKeyQrCode) {
        this.rsaPubKeyQrCode = rsaPubKeyQrCode;
    }

    public String getOpenDoorQrCode() {
        return openDoorQrCode;
    }

    public void setOpenDoorQrCode(String openDoorQrCode) {
        this.openDoorQrCode = openDoorQrCode;
    }
    
    /**
     * Prints the response through StringHelper as JSON instead of the default class-and-hash form.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
