package com.taltevo.aclink.rest.aclink;

public enum AclinkAlidType
 {
     COMMUNITY((byte)1),
     BUILDING((byte)2),
     FLOOR((byte)3),
     ENTERPRISE((byte)4),
     SITE((byte)5),
     ADDRESS((byte)6),
     DOORACCESS((byte)7);
     
     private Byte code;
     AclinkAlidType(byte code) {
         this.code = code;
     }
     public byte getCode() {
         return this.code;
     }
     /**
      * Matches by boxed equals, so a null code returns null and an unknown code returns null.
      */
     public static AclinkAlidType fromCode(Byte code) {
         AclinkAlidType[] values = AclinkAlidType.values();
         for(AclinkAlidType value : values) {
             if(value.code.equals(code)) {
                 return value;
             }
         }
         return null;
     }
}
