/*
 * Carries an upgrade rule for one mobile app: a namespace id, an app id, a force flag, a maximum
 * version string and a platform type string. All are plain fields with no validation.
 */
package com.taltevo.rest.mobile;

public class SetUpVersionUpgradeRuleCommand {

    /**
     * Both ids are boxed, so a missing namespaceId or mobileId is null.
     */
    private Integer namespaceId;

    private Long mobileId;

    //是否强制更新
    private Byte forceUpgrade;

    //最大版本
    private String maxVersion;

    //ios,android
    private String type;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getMobileId() {
        return mobileId;
    }

    public void setMobileId(Long mobileId) {
        this.mobileId = mobileId;
    }

    /**
     * Any byte value, or null, is stored unchanged, because no check limits the flag to particular
     * codes.
     */
    public Byte getForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(Byte forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    /**
     * Stored as text with no format check, so comparing versions needs parsing first: as strings,
     * "10.0" sorts before "9.0".
     */
    public String getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    /**
     * Nothing restricts the type to the two values named in the field comment, so any string is
     * accepted, including one that differs only in letter case.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
