/*
 * Maps byte status codes of an apartment application to constants with Chinese display names:
 * review stages use 0 to 10, submission states 100 to 102, and failure, cancellation and repeat
 * use -1 to -3. fromCode walks values() and returns the constant whose code equals the given Byte,
 * or null for a null or unknown code.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentApplyStatusEnum {

    RETURN_AMENDMENT((byte)0,"退回修改"),
    PENDING_TRIAL((byte)1,"待初审"),
    PENDING_REVIEW((byte)2,"待复审"),
    PENDING_VERIFY((byte)3,"待复核"),
    AREA_ANNOUNCE((byte)4,"区公示中"),
    PENDING_FINAL_TRIAL((byte)5,"待终审"),
    CITY_ANNOUNCE((byte)6,"市公示中"),
    PENDING_HANDLE((byte)7,"待办结"),
    AUDIT_PASS((byte)8,"审核通过"),
    WAITING((byte)9,"轮候中"),
    ALLOCATED_RENT((byte)10,"已配租"),
    NO_APPLY((byte)100,"未申请"),
    CONFIRMING((byte)101,"提交确认中"),
    SUBMIT_ERROR((byte)102,"提交异常"),
    AUDIT_FAILED((byte)-1,"审核不通过"),
    CANCELLED((byte)-2,"用户已取消"),
    REPEATED((byte)-3,"用户重复提交（自动取消申请）"),

    ;
    private byte code;
    /**
     * Every constant uses the two-argument constructor, so thirdCode equals code for each of them.
     */
    private byte thirdCode;
    private String name;

    ApartmentApplyStatusEnum(byte code,String name){
        this.code = code;
        this.thirdCode = code;
        this.name = name;
    }

    ApartmentApplyStatusEnum(byte code,byte thirdCode,String name){
        this.code = code;
        this.thirdCode = thirdCode;
        this.name = name;
    }
    public byte getThirdCode() {
        return thirdCode;
    }
    public  byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ApartmentApplyStatusEnum fromCode(Byte code) {
        ApartmentApplyStatusEnum[] values = ApartmentApplyStatusEnum.values();
        if(code != null) {
            for (ApartmentApplyStatusEnum value : values) {
                // The Byte is unboxed, so this compares numeric values; for example
                // fromCode((byte)102) returns SUBMIT_ERROR, and fromCode((byte)-2) returns
                // CANCELLED.
                if(code == value.code)
                    return value;
            }
        }
        return null;
    }
}
