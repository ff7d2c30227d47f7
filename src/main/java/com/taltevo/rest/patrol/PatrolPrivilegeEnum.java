/*
 * Defines three privileges, each with a byte code and a Chinese label, and converts either a code
 * or a label back into its constant. Both lookups return null rather than throwing when nothing
 * matches.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolPrivilegeEnum {
    
    /**
     * Codes start at 1, so no constant has code 0 and fromCode of 0 returns null.
     */
    QUERY((byte)1,"查看"),DELETE((byte)2,"删除"),EDIT((byte)3,"编辑");
    
    private byte code;
    
    private String value;

    private PatrolPrivilegeEnum(byte code, String value) {
        this.code = code;
        this.value = value;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
    
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Linear scan over the three constants after unboxing the argument. A null input skips the
     * loop entirely.
     */
    public static PatrolPrivilegeEnum fromCode(Byte code){
        if(code != null){
            for(PatrolPrivilegeEnum ppe : PatrolPrivilegeEnum.values()){
                if(ppe.getCode() == code){
                    return ppe;
                }
            }
        }
        return null;
    }
    
    /**
     * isNotBlank screens out null, empty and whitespace-only input first. After that, equals
     * requires the exact label, so a label padded with spaces never matches.
     */
    public static PatrolPrivilegeEnum fromValue(String value){
        if(StringUtils.isNotBlank(value))
        {
            for(PatrolPrivilegeEnum ppe : PatrolPrivilegeEnum.values())
            {
                if(ppe.value.equals(value))
                {
                    return ppe;
                }
            }
        }
        return null;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
