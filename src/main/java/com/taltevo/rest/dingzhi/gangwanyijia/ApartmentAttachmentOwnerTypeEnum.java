/*
 * Labels uploaded application attachments by kind with codes 0 to 7: code 0 is a special template
 * type and 1 to 7 are applicant documents such as the two sides of an identity card and education,
 * skill, employer, contract and marriage proofs. fromCode returns the constant for a Byte, or null
 * for null or an unmatched value such as 8.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentAttachmentOwnerTypeEnum {

    ENTERPRISE_PROVE_TEMPLATE((byte)0,"企业证明模板(特殊类型，用于后台上传)"),
    ID_CARD_FRONT_NATIONAL_EMBLEM((byte)1,"身份证正面(国徽)"),
    ID_CARD_BACK_HEAD_PORTRAIT((byte)2,"身份证反面(头像)"),
    EDUCATION_PROVE((byte)3,"学历证明"),
    PROFESSIONAL_PROVE((byte)4,"专业技能材料"),
    ENTERPRISE_PROVE((byte)5,"单位证明材料"),
    CONTRACT_PROVE((byte)6,"劳动合同证明"),
    MARRIAGE_PROVE((byte)7,"婚姻证明"),
    ;
    private byte code;
    private String name;

    ApartmentAttachmentOwnerTypeEnum(byte code){
        this.code = code;
    }

    ApartmentAttachmentOwnerTypeEnum(byte code,String name){
        this.code = code;
        this.name = name;
    }
    public  byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ApartmentAttachmentOwnerTypeEnum fromCode(Byte code) {
        ApartmentAttachmentOwnerTypeEnum[] values = ApartmentAttachmentOwnerTypeEnum.values();
        if(code != null) {
            for (ApartmentAttachmentOwnerTypeEnum value : values) {
                if(code == value.code)
                    return value;
            }
        }
        return null;
    }
}
