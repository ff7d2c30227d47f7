/*
 * Lists the filter operators, each with a string code identical to its constant name.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormFieldFilterType {
    EQUAL("EQUAL"), LIKE("LIKE"), RANGE("RANGE"), OR("OR"), LIST("LIST");

    private String code;

    private GeneralFormFieldFilterType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Does a linear search with null-safe, case-sensitive StringUtils.equals. A lowercase "like"
     * or a null returns null, where Enum.valueOf would throw instead.
     */
    public static GeneralFormFieldFilterType fromCode(String code) {
        for(GeneralFormFieldFilterType type : GeneralFormFieldFilterType.values()) {
            if(StringUtils.equals(type.getCode(), code)) {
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
