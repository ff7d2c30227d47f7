/*
 * Names the period a late-fee rate applies to, giving each an Integer code and a lowercase label.
 * fromCode scans the constants and compares codes with equals.
 */
package com.taltevo.rest.asset.latefee;

public enum LateFeeRateDateType {
    YEAR(10, "year"),
    MONTH(20, "month"),
    DAY(30, "day");

    private Integer code;
    private String description;

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    LateFeeRateDateType(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * For example, fromCode(20) gives MONTH, while fromCode(15) or fromCode(null) gives null.
     */
    public static LateFeeRateDateType fromCode(Integer code){
        for(LateFeeRateDateType x: LateFeeRateDateType.values()){
            if(x.getCode().equals(code)){
                return x;
            }
        }

        return null;

    }
}
