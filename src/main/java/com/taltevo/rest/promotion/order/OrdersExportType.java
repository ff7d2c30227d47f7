/*
 * Two export modes, each with a byte code: DETAIL is 0 and SUMMARY is 1.
 */
package com.taltevo.rest.promotion.order;

public enum OrdersExportType {
    DETAIL((byte)0),
    SUMMARY((byte)1);
    
    private byte code;
    
    private OrdersExportType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return code;
    }
    
    /**
     * Scans the constants for a matching byte; null or an unmatched code such as 2 returns null
     * rather than throwing.
     */
    public static OrdersExportType fromCode(Byte code) {
        if (code == null)
            return null;
        
        for(OrdersExportType value : OrdersExportType.values()) {
            if (value.code == code.byteValue())
                return value;
        }
        
        return null;
    }
}
