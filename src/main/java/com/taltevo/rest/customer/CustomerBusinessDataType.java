/*
 * Constant string keys for CRM customer data, each starting with a hyphen; interface fields are
 * implicitly public static final, so none can be reassigned.
 */
package com.taltevo.rest.customer;

public interface CustomerBusinessDataType {

    //crm客户业务类型
    String CUSTOMER_KEYWORD = "-keyword";//搜索关键字
    String CUSTOMER_TRACKING_DATE = "-newestTrackingDate";//最新跟进时间(降序)
    String CUSTOMER_UPDATE_TIME = "-updateTime";//客户创建或编辑时间(降序)
    String CUSTOMER_FOLLOW = "-follow";//我关注的
    String CUSTOMER_EMPTY_TRACKER = "-emptyTracker";//无跟进人客户
}
