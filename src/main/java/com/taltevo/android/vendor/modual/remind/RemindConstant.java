/*
 * Declares string constants named as keys for remind values such as ids, user names, colleague
 * groups, selected times, search words and source or module ids. As interface fields they are
 * implicitly public, static and final.
 */
package com.taltevo.android.vendor.modual.remind;

public interface RemindConstant {

    String KEY_REMIND_ID = "remindId";
    String KEY_TAG_ID = "tagId";
    String KEY_INVITE_USER_ID = "inviteUserId";
    String KEY_INVITE_USER_DETAIL_ID = "inviteUserDetailId";
    String KEY_INVITE_USER_NAME = "inviteUserName";
    String KEY_COLLEAGUE_GROUP_ID = "colleagueGroupId";
    String KEY_COLLEAGUE_GROUP = "colleagueGroup";

    String KEY_SELECTED_TYPE_ID = "selectedTypeId";
    String KEY_CREATE_DATE = "createDate";

    String KEY_ORGANIZATION_ID = "organizationId";
    String KEY_COLLEAGUE_UID_LIST = "colleagueUidList";

    String KEY_TARGET_USER_ID = "targetUserId";
    String KEY_TARGET_USER_DETAIL_ID = "targetUserDetailId";
    String KEY_TARGET_USER_NAME = "targetUserName";

    String KEY_IS_WORKMATE_REMIND = "isWorkmateRemind";

    String KEY_START_SELECTED_TIME = "startSelectedTime";
    String KEY_END_SELECTED_TIME = "endSelectedTime";

    /**
     * Unlike most keys here, this value is not spelled after its constant name.
     */
    String KEY_SEARCH_KEYWORD = "keyword";
    String KEY_SOURCE_TYPE = "sourceType";
    String KEY_MODULE_ID = "moduleId";
    String KEY_REMIND_IDENTIFIER = "remindIdentifier";
}
