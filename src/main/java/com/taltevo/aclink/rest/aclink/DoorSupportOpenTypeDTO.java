/*
 * Describes which door-opening methods a door supports, as byte flags taken from TrueOrFalseFlag
 * codes. A new instance reports QR support as true and every other method as false until a setter
 * changes it. toString renders all seven flags as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.util.StringHelper;

public class DoorSupportOpenTypeDTO {
    /**
     * Defaults live in the field initializers, so they hold after the no-argument constructor
     * runs. A setter replaces a flag outright, and passing null leaves that flag null rather than
     * restoring its default.
     */
    private Byte isSupportBt = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持
    private Byte isSupportQR = TrueOrFalseFlag.TRUE.getCode(); // 默认支持
    private Byte isSupportCard = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持
    private Byte isSupportRemote = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持
    private Byte isSupportCodeOpen = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持
    private Byte isSupportFaceOpen = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持
    private Byte isSupportTempAuth = TrueOrFalseFlag.FALSE.getCode(); // 默认不支持临时授权开门
    
    /**
     * Does no work, so the initializer defaults stay in effect. No flag is null unless a setter
     * assigns null.
     */
    public DoorSupportOpenTypeDTO() {
        
    }
    
    public Byte getIsSupportBt() {
        return isSupportBt;
    }

    public void setIsSupportBt(Byte isSupportBt) {
        this.isSupportBt = isSupportBt;
    }

    public Byte getIsSupportQR() {
        return isSupportQR;
    }

    public void setIsSupportQR(Byte isSupportQR) {
        this.isSupportQR = isSupportQR;
    }

    public Byte getIsSupportCard() {
        return isSupportCard;
    }

    public void setIsSupportCard(Byte isSupportCard) {
        this.isSupportCard = isSupportCard;
    }

    public Byte getIsSupportRemote() {
        return isSupportRemote;
    }

    public void setIsSupportRemote(Byte isSupportRemote) {
        this.isSupportRemote = isSupportRemote;
    }

    public Byte getIsSupportCodeOpen() {
        return isSupportCodeOpen;
    }

    public void setIsSupportCodeOpen(Byte isSupportCodeOpen) {
        this.isSupportCodeOpen = isSupportCodeOpen;
    }

    public Byte getIsSupportFaceOpen() {
        return isSupportFaceOpen;
    }

    public void setIsSupportFaceOpen(Byte isSupportFaceOpen) {
        this.isSupportFaceOpen = isSupportFaceOpen;
    }
    
    

    public Byte getIsSupportTempAuth() {
        return isSupportTempAuth;
    }

    public void setIsSupportTempAuth(Byte isSupportTempAuth) {
        this.isSupportTempAuth = isSupportTempAuth;
    }

    @Override
    public String toString() {
        // Renders the flags through StringHelper as JSON.
        return StringHelper.toJsonString(this);
    }
}
