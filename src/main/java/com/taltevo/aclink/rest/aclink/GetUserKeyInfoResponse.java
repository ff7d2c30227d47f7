package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Full details of one user key: limits, doors, auth info, supported open methods and extra
 * actions. Every field is boxed or a reference, so any may be null.
 */
public class GetUserKeyInfoResponse {
    /**
     * A Byte flag rather than a boolean, so compare its value instead of testing it for truth.
     */
    private Byte isAuthByCount;
    private Integer maxCount;
    private Integer maxDuration;
    private DoorAuthDTO codeInfo;
    /**
     * These Integer counts may be null; unboxing one directly throws a NullPointerException.
     */
    private Integer openRemainCount;
    /**
     * Doors this key covers, as DoorAccessDTO entries.
     */
    @ItemType(DoorAccessDTO.class)
    private List<DoorAccessDTO> doors;
    @ItemType(KeyAuthInfoDTO.class)
    private List<KeyAuthInfoDTO> authInfo;
    /**
     * Each isSupport flag is a separate Byte; none is derived from another flag or from the door
     * list.
     */
    private Byte isSupportQR;
    private Byte isSupportCard;
    private Byte isSupportCodeOpen;
    private Byte isSupportBt;
    private Byte isSupportRemote;
    private Byte isSupportFaceOpen;
    private Byte isSupportTempAuth;
    /**
     * QR key data for this authorization, kept apart from codeInfo, which holds a DoorAuthDTO.
     */
    private DoorAccessQRKeyDTO qrInfo;
    /**
     * customFields and extraActions hold their ItemType element classes and may be null or empty.
     */
    @ItemType(AclinkFormTitlesDTO.class)
    private List<AclinkFormTitlesDTO> customFields;
    @ItemType(AclinkKeyExtraActionsDTO.class)
    private List<AclinkKeyExtraActionsDTO> extraActions;
    private String blueToothSecret;

    public Byte getIsAuthByCount() {
        return isAuthByCount;
    }

    public void setIsAuthByCount(Byte isAuthByCount) {
        this.isAuthByCount = isAuthByCount;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(Integer maxDuration) {
        this.maxDuration = maxDuration;
    }

    public DoorAuthDTO getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(DoorAuthDTO codeInfo) {
        this.codeInfo = codeInfo;
    }

    public Integer getOpenRemainCount() {
        return openRemainCount;
    }

    public void setOpenRemainCount(Integer openRemainCount) {
        this.openRemainCount = openRemainCount;
    }

    public List<DoorAccessDTO> getDoors() {
        return doors;
    }

    public void setDoors(List<DoorAccessDTO> doors) {
        this.doors = doors;
    }

    public List<KeyAuthInfoDTO> getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(List<KeyAuthInfoDTO> authInfo) {
        this.authInfo = authInfo;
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

    public Byte getIsSupportCodeOpen() {
        return isSupportCodeOpen;
    }

    public void setIsSupportCodeOpen(Byte isSupportCodeOpen) {
        this.isSupportCodeOpen = isSupportCodeOpen;
    }

    public Byte getIsSupportBt() {
        return isSupportBt;
    }

    public void setIsSupportBt(Byte isSupportBt) {
        this.isSupportBt = isSupportBt;
    }

    public Byte getIsSupportRemote() {
        return isSupportRemote;
    }

    public void setIsSupportRemote(Byte isSupportRemote) {
        this.isSupportRemote = isSupportRemote;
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

    public DoorAccessQRKeyDTO getQrInfo() {
        return qrInfo;
    }

    public void setQrInfo(DoorAccessQRKeyDTO qrInfo) {
        this.qrInfo = qrInfo;
    }

    public List<AclinkFormTitlesDTO> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<AclinkFormTitlesDTO> customFields) {
        this.customFields = customFields;
    }

    public List<AclinkKeyExtraActionsDTO> getExtraActions() {
        return extraActions;
    }

    public void setExtraActions(List<AclinkKeyExtraActionsDTO> extraActions) {
        this.extraActions = extraActions;
    }

    public String getBlueToothSecret() {
        return blueToothSecret;
    }

    public void setBlueToothSecret(String blueToothSecret) {
        this.blueToothSecret = blueToothSecret;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
