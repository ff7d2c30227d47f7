/*
 * Holds identifier, key and secret strings grouped by field-name prefix: geTui, xiaoMi, huaWei,
 * oppo and meiZu. Each private field has one plain getter and one plain setter. No setter
 * validates, trims or copies, so any value may be null or empty and callers must check before use.
 * MobileAppDetailDTO declares fields with the same names and types.
 */
package com.taltevo.rest.mobile;

public class CertDTO {

    /**
     * The geTui group has four values: id, key, secret and a master secret. The oppo group below
     * is the only other group with four values.
     */
    private String geTuiAppId;
    private String geTuiAppKey;
    private String geTuiAppSecret;
    private String geTuiMasterSecret;
    /**
     * The xiaoMi group has three values: id, key and secret, with no master secret.
     */
    private String xiaoMiAppId;
    private String xiaoMiAppKey;
    private String xiaoMiAppSecret;
    /**
     * The huaWei group has only an id and a secret, with no huaWeiAppKey field, so code handling
     * each group the same way must not expect a key here.
     */
    private String huaWeiAppId;
    private String huaWeiAppSecret;
    private String oppoAppId;
    private String oppoAppKey;
    private String oppoAppSecret;
    private String oppoMasterSecret;
    /**
     * The meiZu group has the same three-value shape as xiaoMi.
     */
    private String meiZuAppId;
    private String meiZuAppKey;
    private String meiZuAppSecret;

    /**
     * Every accessor reads or writes its field directly, so a null passed to a setter is stored as
     * is and later returned by the getter.
     */
    public String getGeTuiAppId() {
        return geTuiAppId;
    }

    public void setGeTuiAppId(String geTuiAppId) {
        this.geTuiAppId = geTuiAppId;
    }

    public String getGeTuiAppKey() {
        return geTuiAppKey;
    }

    public void setGeTuiAppKey(String geTuiAppKey) {
        this.geTuiAppKey = geTuiAppKey;
    }

    public String getGeTuiAppSecret() {
        return geTuiAppSecret;
    }

    public void setGeTuiAppSecret(String geTuiAppSecret) {
        this.geTuiAppSecret = geTuiAppSecret;
    }

    public String getGeTuiMasterSecret() {
        return geTuiMasterSecret;
    }

    public void setGeTuiMasterSecret(String geTuiMasterSecret) {
        this.geTuiMasterSecret = geTuiMasterSecret;
    }

    public String getXiaoMiAppId() {
        return xiaoMiAppId;
    }

    public void setXiaoMiAppId(String xiaoMiAppId) {
        this.xiaoMiAppId = xiaoMiAppId;
    }

    public String getXiaoMiAppKey() {
        return xiaoMiAppKey;
    }

    public void setXiaoMiAppKey(String xiaoMiAppKey) {
        this.xiaoMiAppKey = xiaoMiAppKey;
    }

    public String getXiaoMiAppSecret() {
        return xiaoMiAppSecret;
    }

    public void setXiaoMiAppSecret(String xiaoMiAppSecret) {
        this.xiaoMiAppSecret = xiaoMiAppSecret;
    }

    public String getHuaWeiAppId() {
        return huaWeiAppId;
    }

    public void setHuaWeiAppId(String huaWeiAppId) {
        this.huaWeiAppId = huaWeiAppId;
    }

    public String getHuaWeiAppSecret() {
        return huaWeiAppSecret;
    }

    public void setHuaWeiAppSecret(String huaWeiAppSecret) {
        this.huaWeiAppSecret = huaWeiAppSecret;
    }

    public String getOppoAppId() {
        return oppoAppId;
    }

    public void setOppoAppId(String oppoAppId) {
        this.oppoAppId = oppoAppId;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public void setOppoAppKey(String oppoAppKey) {
        this.oppoAppKey = oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    public void setOppoAppSecret(String oppoAppSecret) {
        this.oppoAppSecret = oppoAppSecret;
    }

    public String getOppoMasterSecret() {
        return oppoMasterSecret;
    }

    public void setOppoMasterSecret(String oppoMasterSecret) {
        this.oppoMasterSecret = oppoMasterSecret;
    }

    public String getMeiZuAppId() {
        return meiZuAppId;
    }

    public void setMeiZuAppId(String meiZuAppId) {
        this.meiZuAppId = meiZuAppId;
    }

    public String getMeiZuAppKey() {
        return meiZuAppKey;
    }

    public void setMeiZuAppKey(String meiZuAppKey) {
        this.meiZuAppKey = meiZuAppKey;
    }

    public String getMeiZuAppSecret() {
        return meiZuAppSecret;
    }

    /**
     * This is the last setter and, like the others, overwrites the previous value without any
     * check.
     */
    public void setMeiZuAppSecret(String meiZuAppSecret) {
        this.meiZuAppSecret = meiZuAppSecret;
    }
}
