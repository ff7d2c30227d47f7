/*
 * Lists three draft-handling modes for a form, coded 1 to 3, and their inline comments describe
 * the tooltip and save-button behaviour each one selects.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum  GeneralFormSupportDraftType {

    NO_TOOLTIPS_AND_NO_SAVE((byte)1),  //不显示提示   不显示草稿按钮
    HAS_TOOLTIPS_AND_ASK_TO_SAVE((byte)2),  //显示提示气泡  并且点击草稿按钮 会跳出是否保存草稿
    NO_TOOLTIPS_AND_SAVE_DIRECTLY((byte)3);  //不显示提示   点击草稿按钮直接保存草稿

    private byte code;

    GeneralFormSupportDraftType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Searches the three constants in turn and returns null rather than throwing when the code is
     * not 1, 2 or 3.
     */
    public static GeneralFormSupportDraftType fromCode(byte code){
        for(GeneralFormSupportDraftType status:GeneralFormSupportDraftType.values()){
            if(status.getCode() == code){
                return status;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
