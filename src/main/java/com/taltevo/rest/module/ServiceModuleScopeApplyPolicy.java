/*
 * Scope apply policies default, override and revert, coded 0 to 2, with a reverse lookup that
 * accepts null.
 */
package com.taltevo.rest.module;

public enum ServiceModuleScopeApplyPolicy {
    DEFAULT((byte)0), OVERRIDE((byte)1), REVERT((byte)2);
    
    private byte code;  
    
    private ServiceModuleScopeApplyPolicy(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public static ServiceModuleScopeApplyPolicy fromCode(Byte code) {
        // The null check must come first, because switching on a null Byte unboxes it and throws
        // NullPointerException.
        if(code == null){
            return null;
        }
        
        switch(code) {
            case 0:
                return DEFAULT;
            case 1:
                return OVERRIDE;
            case 2:
                return REVERT;
            // Codes outside 0..2 land here and give null.
            default:    
                return null;
        }
    }
}
