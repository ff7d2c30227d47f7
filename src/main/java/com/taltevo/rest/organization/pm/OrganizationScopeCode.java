/*
 * Maps an organization scope between a one-byte code and NONE (0) or BUILDING (1); fromCode
 * returns null for a null Byte or any other value, so callers must handle null.
 */
package com.taltevo.rest.organization.pm;

public enum  OrganizationScopeCode {
    NONE((byte)0),BUILDING((byte)1);
    private byte code;
    private OrganizationScopeCode (byte code){
        this.code = code;
    }
    public byte getCode(){
        return code;
    }
    public static OrganizationScopeCode fromCode(Byte code){
        if(code == null){
            return null;
        }
        switch(code){
            case 0x00:
                return NONE;
            case 0x01:
                return BUILDING;
            default:
                return null;
        }
    }
}
