package com.taltevo.aclink.rest.aclink;

public enum AclinkUUidType {
	/**
	 * Each type is paired with a table name that getTableName returns.
	 */
	SERVER((byte)0, "eh_aclink_servers"),
	IPAD((byte)1, "eh_aclink_ipads"),
	WEBVIEW((byte)2, "eh_fr_result_views");
 
    private Byte code;
    private String tableName;
    public byte getCode(){
        return this.code;
    }
    public String getTableName(){
        return this.tableName;
    }
    private AclinkUUidType(byte code, String tableName) {
        this.code = code;
        this.tableName = tableName;
    }
 
    /**
     * Null or an unknown code returns null.
     */
    public static AclinkUUidType fromCode(Byte code) {
        AclinkUUidType[] values = AclinkUUidType.values();
        for(AclinkUUidType value : values) {
            if(value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
