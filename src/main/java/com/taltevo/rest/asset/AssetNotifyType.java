/*
 * Notification channels and kinds whose codes equal their constant names. fromCode returns the
 * constant whose code equals the argument, or null for null or an unknown string, and the match is
 * case-sensitive.
 */
package com.taltevo.rest.asset;

public enum AssetNotifyType {
    APP("APP"), MSG("MSG"), EMAIL("EMAIL"), PAID_NOTICE("PAID_NOTICE"), REMARK("REMARK");

    private String code;

    private AssetNotifyType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static AssetNotifyType fromCode(String code) {
        AssetNotifyType[] assetNotifyTypes = AssetNotifyType.values();
        for (AssetNotifyType assetNotifyType : assetNotifyTypes) {
            if (assetNotifyType.getCode().equals(code)) {
                return assetNotifyType;
            }
        }
        return null;
    }
}
