/*
 * Sort directions with int codes 1 and 2, looked up from a nullable Byte.
 */
package com.taltevo.rest.module;

public enum SearchModuleSortType {
    ASC(1), DESC(2);
    
    private int code;  
    
    public int getCode() {
        return this.code;
    }
    
    private SearchModuleSortType(int code) {
        this.code = code;
    }
    
    public static SearchModuleSortType fromCode(Byte code) {
        
        if(code == null){
            return null;
        }
        
        for(SearchModuleSortType r : SearchModuleSortType.values()) {
            // The byte widens to int for the comparison, so Byte 1 matches ASC's int code 1; null
            // and unknown codes give null.
            if(r.getCode() == code.byteValue()) {
                return r;
            }
        }
        
        return null;
    }
}
