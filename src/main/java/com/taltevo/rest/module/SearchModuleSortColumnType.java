/*
 * Names the two columns a module search can sort on, coded 1 and 2, with a lookup from a boxed
 * code.
 */
package com.taltevo.rest.module;

public enum SearchModuleSortColumnType {
    CREATE_TIME((byte)1), UPDATE_TIME((byte)2);
    
    private byte code;  
    
    public byte getCode() {
        return this.code;
    }
    
    private SearchModuleSortColumnType(byte code) {
        this.code = code;
    }
    
    /**
     * Takes a boxed Byte so that an absent value maps to null instead of failing on unboxing; for
     * example, 2 returns UPDATE_TIME and 3 returns null.
     */
    public static SearchModuleSortColumnType fromCode(Byte code) {
        if(code == null){
            return null;
        }
        for(SearchModuleSortColumnType r : SearchModuleSortColumnType.values()) {
            if(r.getCode() == code.byteValue()) {
                return r;
            }
        }
        return null;
    }
}
