/*
 * Bundles what is known about one QR code: the authorization it belongs to, its version, type, hex
 * form and decrypted string, the open-QR entries, RSA key material, lock group ids, screenshot
 * time, namespace and expiry. Every member is a plain getter or setter with no validation or
 * derived values, so whoever fills the response must keep the fields consistent with one another.
 * toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

import java.util.List;

public class WeigenQrInfoResponse {

    private Long authId;
    private String decryptString;
    private Integer version;
    private String qrHexString;
    private String qrType;
    /**
     * The list setters store the caller's list reference without copying it, and the getters hand
     * back that same reference.
     */
    private List<WeigenOpenQrDTO> openQrDTOS;
    /**
     * rsaPubString, modulus and modulusInQr are three independent strings, and the class keeps no
     * link between them.
     */
    private String rsaPubString;
    private String modulus;
    private String modulusInQr;
    /**
     * Nothing here checks encryptDataLength against the length of qrHexString or decryptString.
     */
    private Integer encryptDataLength;
    private List<String> lockGroupIds;
    private Integer screenShotTime;
    private Integer nameSpaceId;
    /**
     * Held as a String, unlike the Long times in ConfigWeigenDeviceResponse, so its format is
     * whatever the code filling it writes.
     */
    private String  expireTime;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public List<String> getLockGroupIds() {
        return lockGroupIds;
    }

    public void setLockGroupIds(List<String> lockGroupIds) {
        this.lockGroupIds = lockGroupIds;
    }

    public String getDecryptString() {
        return decryptString;
    }

    public void setDecryptString(String decryptString) {
        this.decryptString = decryptString;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getQrHexString() {
        return qrHexString;
    }

    public void setQrHexString(String qrHexString) {
        this.qrHexString = qrHexString;
    }

    public String getQrType() {
        return qrType;
    }

    public void setQrType(String qrType) {
        this.qrType = qrType;
    }

    public List<WeigenOpenQrDTO> getOpenQrDTOS() {
        return openQrDTOS;
    }

    public void setOpenQrDTOS(List<WeigenOpenQrDTO> openQrDTOS) {
        this.openQrDTOS = openQrDTOS;
    }

    public String getRsaPubString() {
        return rsaPubString;
    }

    public void setRsaPubString(String rsaPubString) {
        this.rsaPubString = rsaPubString;
    }

    public String getModulusInQr() {
        return modulusInQr;
    }

    public void setModulusInQr(String modulusInQr) {
        this.modulusInQr = modulusInQr;
    }

    public String getModulus() {
        return modulus;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public Integer getScreenShotTime() {
        return screenShotTime;
    }

    public void setScreenShotTime(Integer screenShotTime) {
        this.screenShotTime = screenShotTime;
    }

    public Integer getNameSpaceId() {
        return nameSpaceId;
    }

    public void setNameSpaceId(Integer nameSpaceId) {
        this.nameSpaceId = nameSpaceId;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public Integer getEncryptDataLength() {
        return encryptDataLength;
    }

    public void setEncryptDataLength(Integer encryptDataLength) {
        this.encryptDataLength = encryptDataLength;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
