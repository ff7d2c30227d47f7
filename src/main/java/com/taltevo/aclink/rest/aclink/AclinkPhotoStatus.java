package com.taltevo.aclink.rest.aclink;

public enum AclinkPhotoStatus {
	INVALID((byte)0),
	AUDITSUCCEESSED((byte)1),
	AUDITING((byte)2),
	AUDITFAILED((byte)3),
	DELETING((byte)4),
	DELETFAILED((byte)5);
	
	private Byte code;
    AclinkPhotoStatus(Byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return this.code;
    }
    
    /**
     * Compares each constant's code to the argument, so null or an unknown code returns null.
     */
    public static AclinkPhotoStatus fromCode(Byte code) {
        AclinkPhotoStatus[] values = AclinkPhotoStatus.values();
        for(AclinkPhotoStatus value : values) {
            if(value.getCode().equals(code)) {
                return value;
            }}
        return null;
    }

}
