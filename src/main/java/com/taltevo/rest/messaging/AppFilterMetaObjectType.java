/*
 * Fixed set of dotted event code strings, one per constant, that checkFilterMetaObjectType tests
 * input against.
 */
package com.taltevo.rest.messaging;

import org.apache.commons.lang.StringUtils;

public enum AppFilterMetaObjectType {

    ENTERPRISE_AGREE_TO_JOIN("enterprise.agreeToJoin"),       // 邀请成员加入成功
    ENTERPRISE_LEAVE_THE_JOB("enterprise.leaveTheJob"),       // 离职
    GROUP_INVITE_TO_JOIN_FREE("group.inviteToJoin.free"),     // 邀请加入成功
    GROUP_MEMBER_DELETE("group.member.delete"),               // 群删除成员，注意区别于离开
    MESSAGE_BADGE_UPDATE("message.badge.update"),             // 角标更新
    GROUP_TALK_DISSOLVED("group.talk.dissolved"),           // 群聊解散
    ;
    private String code;

    AppFilterMetaObjectType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * True only when code is non-blank and exactly equals, case-sensitively, some constant's code;
     * null, blank or unknown codes give false, so "group.member.delete" passes but
     * "Group.member.delete" does not.
     */
    public static Boolean checkFilterMetaObjectType(String code){
        if(StringUtils.isNotBlank(code)){
            AppFilterMetaObjectType[] values = AppFilterMetaObjectType.values();
            for(AppFilterMetaObjectType value: values){
                if(value.getCode().equals(code)){
                    return true;
                }
            }
        }
        return false;
    }

}
