package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Names the target by identifier plus region code; both may arrive null, since neither is
 * primitive.
 */
public class ResendVerificationCodeByIdentifierCommand {
    private String identifier;
    private Integer regionCode;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
