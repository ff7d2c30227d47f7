/*
 * Describes a stored mobile app: every field of CreateMobileAppDetailCommand except certs and
 * authKey, plus all sixteen fields of CertDTO, plus id, iconUrl, iosAuthKeyUrl and authKeyFlag.
 * Unlike the create command, it carries no raw key bytes, only the authKeyFlag byte. Nothing is
 * annotated for validation, and every accessor reads or writes its field directly, so each value
 * may be null. creatingFlag can be decoded with MobileAppCreatingFlag.fromCode.
 */
package com.taltevo.rest.mobile;

public class MobileAppDetailDTO {

    /**
     * The id is a boxed Long, so an unset id is null rather than 0.
     */
    private Long id;

    /**
     * Uses Integer like the create command's namespaceId, so the value carries across without
     * conversion.
     */
    private Integer namespaceId;

    private String name;

    private String code;

    private String iosRealm;

    private String iosAuthKeyName;

    /**
     * iosAuthKeyUri and iosAuthKeyUrl are independent fields with their own accessors, so setting
     * one leaves the other unchanged.
     */
    private String iosAuthKeyUri;

    private String iosAuthKeyUrl;

    private String androidRealm;

    private String appPkgName;

    private String androidCertificate;

    private String bundleId;

    private String betaBundleId;

    private String teamId;

    private String authKeyId;

    /**
     * Stored as a boxed Byte, so an unset flag is null, which is distinct from every byte code.
     */
    private Byte authKeyFlag;

    private String appStoreId;

    /**
     * From here through meiZuAppSecret the fields match CertDTO by name and type. There are
     * sixteen in all: four geTui, three xiaoMi, two huaWei, four oppo and three meiZu.
     */
    private String geTuiAppId;

    private String geTuiAppKey;

    private String geTuiAppSecret;

    private String geTuiMasterSecret;

    private String xiaoMiAppId;

    private String xiaoMiAppKey;

    private String xiaoMiAppSecret;

    private String huaWeiAppId;

    private String huaWeiAppSecret;

    private String oppoAppId;

    private String oppoAppKey;

    private String oppoAppSecret;

    private String oppoMasterSecret;

    private String meiZuAppId;

    private String meiZuAppKey;

    private String meiZuAppSecret;

    /**
     * The wechatAppId, wechatAppSecret and baiduAppKey fields mirror the create command's fields
     * of the same names and types.
     */
    private String wechatAppId;

    private String wechatAppSecret;

    private String baiduAppKey;

    /**
     * Neither CreateMobileAppDetailCommand nor CertDTO declares an icon field, so this value has
     * no counterpart in either of them.
     */
    private String iconUrl;

    //提交表单的标示,1,草稿,2,创建完成
    private Byte creatingFlag;

    public String getIosAuthKeyName() {
        return iosAuthKeyName;
    }

    public void setIosAuthKeyName(String iosAuthKeyName) {
        this.iosAuthKeyName = iosAuthKeyName;
    }

    public String getIosAuthKeyUri() {
        return iosAuthKeyUri;
    }

    public void setIosAuthKeyUri(String iosAuthKeyUri) {
        this.iosAuthKeyUri = iosAuthKeyUri;
    }

    public String getIosAuthKeyUrl() {
        return iosAuthKeyUrl;
    }

    public void setIosAuthKeyUrl(String iosAuthKeyUrl) {
        this.iosAuthKeyUrl = iosAuthKeyUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns the boxed id, so assigning it to a primitive long throws NullPointerException when
     * it is unset.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIosRealm() {
        return iosRealm;
    }

    public void setIosRealm(String iosRealm) {
        this.iosRealm = iosRealm;
    }

    public String getAndroidRealm() {
        return androidRealm;
    }

    public void setAndroidRealm(String androidRealm) {
        this.androidRealm = androidRealm;
    }

    public String getAppPkgName() {
        return appPkgName;
    }

    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public String getAndroidCertificate() {
        return androidCertificate;
    }

    public void setAndroidCertificate(String androidCertificate) {
        this.androidCertificate = androidCertificate;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getBetaBundleId() {
        return betaBundleId;
    }

    public void setBetaBundleId(String betaBundleId) {
        this.betaBundleId = betaBundleId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getAuthKeyId() {
        return authKeyId;
    }

    public void setAuthKeyId(String authKeyId) {
        this.authKeyId = authKeyId;
    }

    /**
     * Returns the boxed flag, so unboxing it into a byte throws NullPointerException when no flag
     * was set.
     */
    public Byte getAuthKeyFlag() {
        return authKeyFlag;
    }

    public void setAuthKeyFlag(Byte authKeyFlag) {
        this.authKeyFlag = authKeyFlag;
    }

    public String getAppStoreId() {
        return appStoreId;
    }

    public void setAppStoreId(String appStoreId) {
        this.appStoreId = appStoreId;
    }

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

    public void setMeiZuAppSecret(String meiZuAppSecret) {
        this.meiZuAppSecret = meiZuAppSecret;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public String getWechatAppSecret() {
        return wechatAppSecret;
    }

    public void setWechatAppSecret(String wechatAppSecret) {
        this.wechatAppSecret = wechatAppSecret;
    }

    public String getBaiduAppKey() {
        return baiduAppKey;
    }

    public void setBaiduAppKey(String baiduAppKey) {
        this.baiduAppKey = baiduAppKey;
    }

    /**
     * Returns the boxed flag, so check it for null before passing it to
     * MobileAppCreatingFlag.fromCode, which takes a primitive byte.
     */
    public Byte getCreatingFlag() {
        return creatingFlag;
    }

    public void setCreatingFlag(Byte creatingFlag) {
        this.creatingFlag = creatingFlag;
    }
}
