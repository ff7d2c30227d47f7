package com.taltevo.aclink.rest.aclink;

public enum AclinkCameraType {
    HAIKANG("haikang"),
    DAHUA("dahua");
    
    private String code;
 
    private AclinkCameraType(String code) {
        this.code = code;
    }
 
    public String getCode() {
        return this.code;
    }
    
    /**
     * Case-sensitive match; null or an unknown code returns null, so callers must handle a missing
     * value.
     */
    public static AclinkCameraType fromCode(String code) {
        AclinkCameraType[] values = AclinkCameraType.values();
        for(AclinkCameraType value : values) {
            if(value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
