/*
 * Shared keys and codes for the associates feature: intent and preference keys, request codes for
 * activity results, server error codes and flags for tag selection. Some values repeat across
 * these groups. REQUESE_CODE_EDIT_DYNMAIC and ERROR_NO_MOMENT are both 10001, the tag-manage
 * request code and ERROR_MOMENT_DELETED are both 10002, and the filter request code and
 * ERROR_MOMENT_CONTENT_BLANK are both 10003. A number therefore identifies a case only within its
 * own group.
 */
package com.taltevo.android.oa.associates;

/**
 * 存放项目中的常量
 */
public class OAAssociatesConstants {
    public static final String OA_ASSOCIATES = "oa_associates";
    public static final String OA_ASSOCIATES_SELECTED_TAG_ID = "oa_associates_selected_tag_id";
    /**
     * Preference key under which AssociatesDebugActivity reads a JSON list of DebugPic entries.
     */
    public static final String OA_ASSOCIATES_LOG = "oa_associates_log";
    public static final String OA_ASSOCIATES_DETAIL_FLAG = "oa_associates_detail_flag";

    /**
     * 进入动态编辑界面
     */
    public static final String ENTERPRISE_MOMENT_ID = "enterpriseMomentId";

    public static final String MOMENT_DTO = "momentDto";
    public static final String MOMENT_TAG_LIST = "momentTagList";

    /**
     * for select moment tag start activity for result
     */
    public static final String MOMENT_TAG_DTO = "moment_tag_dto";
    /**
     * for select moment tag start activity for result
     */
    public static final String IS_ACTIVITY_FOR_RESULT = "is_activity_for_result";


    /**
     * 加载数据完毕时的提示语句
     */
    public static final String LOAD_END_TIP = "- 没有更多内容 -";
    public static final String IS_NEW_MSG = "is_new_msg";

    /**
     * 返回已选中的tag列表中只包含1个全部标签，表示可以查看所有人的动态
     */
    public static final byte TAG_ONLY_FLAG_ALL = 0;
    /**
     * 返回已选中的tag列表中至少包含2个子标签，表示仅可以查看对应标签下的动态
     */
    public static final byte TAG_ONLY_FLAG_ONLY = 1;
    /**
     * Request codes for startActivityForResult. They overlap numerically with the error codes
     * below.
     */
    public static final int REQUESE_CODE_EDIT_DYNMAIC = 10001;
    public static final int REQUESE_CODE_OA_ASSOCIATES_TAG_MANAGE = 10002;

    /**
     * Compared against server error codes. They share values with the request codes above, so
     * never test them against a request code.
     */
    public static final int ERROR_NO_MOMENT = 10001;
    public static final int ERROR_MOMENT_DELETED = 10002;
    public static final int ERROR_MOMENT_CONTENT_BLANK = 10003;
    public static final int ERROR_INVALID_PARAMETER = 506;
    public static final int ERROR_PRIVILEGE = 40001;
    public static final int ERROR_WHEN_DELETE_COMMENT_OF_OTHERS = 40002;

    public static final int REQUESE_CODE_OA_ASSOCIATES_FILTER = 10003;

    /**
     * 是否是管理员
     */
    public static final String IS_ADMIN = "is_admin";

}
