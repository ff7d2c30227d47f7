/*
 * Maps a field category to its lowercase string code and back.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormFieldCategory {
    COMMON("common"), PRESET("preset");

    private String code;

    private GeneralFormFieldCategory(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Scans the constants with StringUtils.equals, which is null-safe and case-sensitive, so both
     * null and "Common" yield null.
     */
    public static GeneralFormFieldCategory fromCode(String code) {
        for(GeneralFormFieldCategory category : GeneralFormFieldCategory.values()) {
            if(StringUtils.equals(category.getCode(), code)) {
                return category;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
