/*
 * Holds the rules for one door type: an identifying code, a device id and a display name. It also
 * carries four flags with no default (three disable flags and requiredPhoto) and seven support
 * flags. The support flags start from TrueOrFalseFlag codes with QR on and the rest off, the same
 * defaults DoorSupportOpenTypeDTO uses. toString emits the whole bean as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.util.StringHelper;

public class DoorTypeRuleDTO {
    /**
     * Unlike the support flags below, these fields have no initializer. A fresh instance therefore
     * reports null, not a FALSE code, for the code, the device id, the display name, the three
     * disable flags and requiredPhoto.
     */
    private Byte code;
    private Long deviceId;
    private String displayName;
    private Byte disableTempAuth;
    private Byte disableRightVisitor;
    private Byte disableRightRemote;
    private Byte requiredPhoto;
    /**
     * Each default is the byte code of a TrueOrFalseFlag constant. A setter replaces it outright,
     * and setting null leaves the flag null rather than restoring the default.
     */
    private Byte supportBt = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持
    private Byte supportQr = TrueOrFalseFlag.TRUE.getCode(); // 默认支持
    private Byte supportFace = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持
    private Byte supportTempauth = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持
    private Byte supportRemote = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持
    private Byte supportCode = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持
    private Byte supportCard = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持
    
    /**
     * Does nothing, so the only defaults in effect are the field initializers above.
     */
    public DoorTypeRuleDTO() {
        
    }
    
    
    public Byte getSupportCard() {
        return supportCard;
    }


    public void setSupportCard(Byte supportCard) {
        this.supportCard = supportCard;
    }


    public Byte getSupportCode() {
        return supportCode;
    }


    public void setSupportCode(Byte supportCode) {
        this.supportCode = supportCode;
    }


    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Byte getCode() {
        return code;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Byte getDisableTempAuth() {
        return disableTempAuth;
    }

    public void setDisableTempAuth(Byte disableTempAuth) {
        this.disableTempAuth = disableTempAuth;
    }

    public Byte getDisableRightVisitor() {
        return disableRightVisitor;
    }

    public void setDisableRightVisitor(Byte disableRightVisitor) {
        this.disableRightVisitor = disableRightVisitor;
    }

    public Byte getDisableRightRemote() {
        return disableRightRemote;
    }

    public void setDisableRightRemote(Byte disableRightRemote) {
        this.disableRightRemote = disableRightRemote;
    }

    public Byte getRequiredPhoto() {
        return requiredPhoto;
    }

    public void setRequiredPhoto(Byte requiredPhoto) {
        this.requiredPhoto = requiredPhoto;
    }

    public Byte getSupportBt() {
        return supportBt;
    }

    public void setSupportBt(Byte supportBt) {
        this.supportBt = supportBt;
    }

    public Byte getSupportQr() {
        return supportQr;
    }

    public void setSupportQr(Byte supportQr) {
        this.supportQr = supportQr;
    }

    public Byte getSupportFace() {
        return supportFace;
    }

    public void setSupportFace(Byte supportFace) {
        this.supportFace = supportFace;
    }

    public Byte getSupportTempauth() {
        return supportTempauth;
    }

    public void setSupportTempauth(Byte supportTempauth) {
        this.supportTempauth = supportTempauth;
    }

    public Byte getSupportRemote() {
        return supportRemote;
    }

    public void setSupportRemote(Byte supportRemote) {
        this.supportRemote = supportRemote;
    }

    @Override
    public String toString() {
        // Serializes every field through StringHelper's JSON conversion.
        return StringHelper.toJsonString(this);
    }
}
