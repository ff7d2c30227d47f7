/*
 * Selects how form values are picked for export, either by form id or by search values, and each
 * string code equals its constant's name.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum  GeneralFormValueExportType {
    FORM_ID("FORM_ID"),
    SEARCH_VALUES("SEARCH_VALUES");
    ;

    private String code;

    GeneralFormValueExportType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Performs a case-sensitive, null-safe lookup, so anything other than the two exact codes,
     * such as "form_id", returns null.
     */
    public static GeneralFormValueExportType fromCode(String code){
        for(GeneralFormValueExportType type:GeneralFormValueExportType.values()){
            if(StringUtils.equals(type.getCode(), code)){
                return type;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
