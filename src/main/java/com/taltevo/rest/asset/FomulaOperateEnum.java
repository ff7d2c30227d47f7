/*
 * Names two formula operations, each with a string code and a Chinese description; only the code
 * is used for lookup.
 */
package com.taltevo.rest.asset;

public enum FomulaOperateEnum {
    CONCAT("concat", "拼接操作"),REPLACE_ALL("replaceAll", "公式替换");

    private String code;
    private String description;

    FomulaOperateEnum(String code, String description){
        this.code = code;
        this.description = description;
    }

    public String getCode(){ return this.code; }

    public String getDescription(){ return this.description; }

    /**
     * Case-sensitive exact match on the code: fromCode("replaceAll") gives REPLACE_ALL, while
     * "replaceall" or null returns null.
     */
    public static FomulaOperateEnum fromCode(String i) {
        for(FomulaOperateEnum fe:values()) {
            if (fe.getCode().equals(i)) {
                return fe;
            }
        }
        return null;
    }
}
