/*
 * Names the two form module versions, each code equal to its constant name.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormModuleVersion {
    GENERAL_FORM("GENERAL_FORM"), GENERAL_FORM_V2("GENERAL_FORM_V2");

    private String code;

    GeneralFormModuleVersion(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Matches with null-safe, case-sensitive StringUtils.equals and returns null when nothing
     * matches, for example for null or "general_form".
     */
    public static GeneralFormModuleVersion fromCode(String code) {
        for(GeneralFormModuleVersion version : GeneralFormModuleVersion.values()) {
            if(StringUtils.equals(version.getCode(), code)) {
                return version;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
