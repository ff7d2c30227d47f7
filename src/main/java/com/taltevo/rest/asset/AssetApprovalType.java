/*
 * String codes for two approval kinds. fromCode does a linear scan, calling equals on each
 * constant's code, so a null or unmatched argument yields null rather than an exception; toString
 * returns StringHelper.toJsonString output.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetApprovalType {
    INVOICE_APPLY("invoice_apply"), DEPOSIT_APPLY("deposit_apply");

    private String code;

    private AssetApprovalType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static AssetApprovalType fromCode(String code) {
        AssetApprovalType[] assetApprovalTypes = AssetApprovalType.values();
        for (AssetApprovalType assetApprovalType : assetApprovalTypes) {
            if (assetApprovalType.getCode().equals(code)) {
                return assetApprovalType;
            }
        }
        return null;
    }


    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
