/*
 * Shared constants for the contacts picker screens. They cover the Byte flag sent with the
 * member-tree fetch, the item types and selection-status codes used by list rows, the request
 * codes for activity results, and the string keys under which screens pass arguments through a
 * Bundle.
 */
package com.taltevo.android.oa.contacts;

public class OAContactsConstants {

    /**
     * 获取组织架构时是否带上员工信息
     */
    public static final Byte GET_ORAGANIZATION_MEMEBER_DTO = 1;
    public static final Byte NOT_GET_ORAGANIZATION_MEMEBER_DTO = 0;

    /**
     * 条目数据类型
     */

    public static final int ITEM_TYPE_CONTACT = 1;
    public static final int ITEM_TYPE_DEPARTMENT_SELECT = 2;
    public static final int ITEM_TYPE_CONTACT_SELECT = 3;

    /**
     * 选择状态
     */
    public static final int ITEM_STATUS_NOT_SELECTED_CAN_EDIT = 0;
    public static final int ITEM_STATUS_SELECTED_CAN_EDIT = 1;
    public static final int ITEM_STATUS_NOT_SELECTED_NOT_EDIT = 2;
    public static final int ITEM_STATUS_SELECTED_NOT_EDIT = 3;
    public static final int ITEM_STATUS_HALF_SELEC = 4;

    /**
     * Request code 10001 is the one the demo screen passes to every picker it launches and checks
     * in onActivityResult.
     */
    public static final int REQUEST_CODE_OA_CONTACTS_SELECTED = 10001;
    public static final int REQUEST_CODE_OA_SEARCH_SELECTED = 10002;

    public static final int REQUEST_CODE_OA_SEARCH_CONTACT_SELECTED = 10003;//查询联系人的时候下带过来的联系人
    public static final int REQUEST_CODE_OA_SEARCH_DEPARTMENT_SELECTED = 10004;//查询联系人的时候下带过来的部门

    /**
     * bundle参数的key
     */

    public static final String OA_CONTACTS_SELECTED_LIST = "oa_contacts_selected_list";
    public static final String OA_CONTACTS_SELECT_TYPE = "oa_contacts_select_type";
    /**
     * These match the demo's selectModel, which is 1 when the single radio button is checked and 2
     * for multi.
     */
    public static final int OA_CONTACTS_TYPE_MULTI_SELECT = 2;
    public static final int OA_CONTACTS_TYPE_SINGLE_SELECT = 1;
    public static final String MAX_LIMIT_COUNT = "max_limit_count";
    public static final String CAN_CHOOSE_UN_SIGNUP = "can_choose_un_signup";
    public static final String MODE = "mode";
    public static final String OA_CONTACTS_MULTI_ITEM_SELECT_LIST = "oa_contacts_multi_item_list";
    public static final String DEPARTMENT_ID = "department_id";
    public static final String IS_SHOW_CALL = "is_show_call";
    public static final String IS_ADMIN = "is_admin";
    public static final String LIST_ORGANIZATION_MEMBER_DETAIL = "list_organization_member_detail";
    public static final String OA_CONTACTS_DRINK_TYPE = "oa_contacts_drink_type";
    public static final String OA_CONTACTS_SELECT_LABEL_LIST = "oa_contacts_select_label_list";
    public static final String OA_CONTACTS_SEARCH_ITEM = "oa_contacts_search_item";
    public static final String OA_CONTACTS_SEARCH_UNEDIT_ITEM = "oa_contacts_search_unedit_item";
    public static final String OA_CONTACTS_SEARCH_TYPE = "oa_contacts_serch_type";

    public static final String OA_CONTACTS_DEPARTMENT_SELECT_LIST = "oa_contacts_separtment_select_item";

    public static final String ALLOW_IS_EMPTY = "allow_is_empty";
    public static final String IS_TOP_FRAGMENT = "is_top_fragment";
    public static final String TITLE = "title";
    public static final String REQUEST_CODE = "requestCode";


}
