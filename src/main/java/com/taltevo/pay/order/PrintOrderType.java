/*
 * Output formats PDF, JPG and XLSX with codes 1 to 3. fromCode returns the matching constant, or
 * null for null or an unknown code such as 0.
 */
package com.taltevo.pay.order;

public enum PrintOrderType {
    PDF(1),JPG(2),XLSX(3);

    private int code;

    private PrintOrderType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PrintOrderType fromCode(Integer code) {
        if (code == null)
            return null;

        for (PrintOrderType value : PrintOrderType.values()) {
            if (value.getCode() == code.intValue())
                return value;
        }

        return null;
    }
}
