/*
 * Names four source kinds, each with a Byte code from 1 to 4 and a lowercase text key. Either
 * value can be turned back into its constant. Both lookups return null for null, empty or
 * unmatched input rather than a sentinel.
 */
package com.taltevo.rest.address;

public enum AddressTimeOccupationSourceTypeEnum {
    CONTRACT((byte)1,"contract"),
    RESERVATION((byte)2,"reservation"),
    CRM((byte)3,"crm"),
    OPPORTUNITY((byte)4,"sales-opportunity");

    /**
     * Stored as a boxed Byte; the (byte) literals above are autoboxed when passed to the
     * constructor.
     */
    private Byte code;
    private String desc;

    AddressTimeOccupationSourceTypeEnum(Byte code,String desc){
        this.code = code;
        this.desc = desc;
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static AddressTimeOccupationSourceTypeEnum fromCode(Byte code){
        if (code != null) {
            for (AddressTimeOccupationSourceTypeEnum atoste : values()) {
                // Byte.equals compares values, not references, so a Byte of 4 from any source
                // gives OPPORTUNITY.
                if (atoste.getCode().equals(code)) {
                    return atoste;
                }
            }
        }
        return null;
    }

    /**
     * The match is case-sensitive, so "CRM" does not match "crm". The fourth key is
     * "sales-opportunity", not the constant name.
     */
    public static AddressTimeOccupationSourceTypeEnum fromDesc(String desc){
        if (desc != null && !desc.isEmpty()) {
            for (AddressTimeOccupationSourceTypeEnum atoste : values()) {
                if (atoste.desc.equals(desc)) {
                    return atoste;
                }
            }
        }
        return null;
    }
}
