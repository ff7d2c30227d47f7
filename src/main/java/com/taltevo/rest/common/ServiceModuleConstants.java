/*
 * Numeric identifiers for service modules, declared as interface fields, which Java makes
 * implicitly public, static and final. No two constants here share a value, so each id picks out
 * exactly one entry.
 */
package com.taltevo.rest.common;

public interface ServiceModuleConstants {
    /**
     * This is a boxed Long, unlike most entries. Comparing it with == against another Long checks
     * identity, so use equals or unbox first.
     */
    Long REMIND_MODULE = 59100L;
    long PM_TASK_MODULE = 20100L;
    long PATROL_MODULE = 281300L;
    long ACLINK_COMMUNITY_MODULE = 41110L;
    long ACLINK_ENTERPRISE_MODULE = 41120L;
    long LEASE_PROJECT_MODULE = 40100L;
    long RENTAL_MODULE = 40400L;
    long OFFICE_CUBICLE = 40200L;
    long HOTLINE_MODULE = 40300L;
    long SERVICE_ALLIANCE_MODULE = 40500L;
    long PARKING_MODULE = 40800L;
    long FORUM_MODULE = 10100L;
    long ANNOUNCEMENT = 10300L;
    long BANNER_MODULE = 10400L;
    long NEWS_MODULE = 10800L;
    long ACTIVITY_MODULE = 10600L;
    long TASK = 13000L;
    long PAYMENT_APPLICATION_MODULE = 21300L;
    long PAYMENT_CONTRACT_MODULE = 21215L;
    long CONTRACT_MODULE = 21200L;
    long WAREHOUSE_MODULE = 21000L;
    long ENTERPRISE_CUSTOMER_MODULE = 21100L;
    long QUALITY_MODULE = 20600L;
    long EQUIPMENT_MODULE = 20800L;
    long PAYMENT_CARD_MODULE = 41200L;
    long POLICY = 41900L;
    long ASSET_MODULE = 20400L;
    long ASSET_MODULE_FORENT = 20500L;
    /**
     * Also a boxed Long, so the same equals-or-unbox rule applies when comparing.
     */
    Long APPROVAL_MODULE = 52000L;
    
    long AUTHENTIFICATION_MODULE_ID = 35000L;

    long WELFARE_MODULE = 273000L;
    long ENTERPRISE_MOMENT_MODULE = 274000L;
    /**
     * A boxed Long like REMIND_MODULE, so it needs equals rather than == against other Long
     * objects.
     */
    Long WORK_REPORT_MODULE = 54000L;
    long ENTERPRISE_NOTICE_MODULE = 57000L;
    long ENTERPRISE_VISITOR_MODULE = 52100L;
    long ENTERPRISE_PAYMENT_AUTH = 271000L;
    long SHARING_BILL_MODULE_ID = 279600L;
    long ENERGY_CHARGING_ITEM_MODULE_ID = 279500L;
    long COMMUNITY_VISITOR_MODULE = 41800L;
    long PRINT_MODULE = 41400L;

    long THIRD_PART_APP = 180000L;
    long WECHAT_MINI_PROGRAM = 190000L;
    long ASSET_MANAGEMENT = 38000L;
    long ORGANIZATION_MODULE = 33000L;

    long ENERGY_MODULE = 49100L;
    long ECSHOP = 92100L;

    long ORGANIZATION_OWNER = 37000L;
    /**
     * Written without the L suffix, so the int literal widens to long. This is exact because every
     * unsuffixed value in this interface is below Integer.MAX_VALUE.
     */
    long ORGANIZATION_QUICK_NOTE = 280000;
    long SALE_OPPORTUNITY = 280400;


    long PARKINGDISCOUNT_MODULE = 280100;
    long DINGZHI_RONGJIANG_PROJECT_INTRODUCTION_MODULE = 281500;
    long DINGZHI_GANGWANYIJIA_APARTMENT_APPLY_MODULE = 281700;

    long FINANCIAL_VOUCHERS = 281400;
    
    long DECORATION_MODULE = 43000;//装修模块
    
    long NCP_MANAGEMENT = 283600;//NCP服务大厅 - 项目管理
    long NCP_HEALTH_REPORT = 283500;//NCP服务大厅 - 健康日报
    long NCP_ENTERPRISE_RESUMPTION = 283400;//NCP服务大厅 - 企业复工
    long DZHT_ASSET_MANAGEMENT = 283700;
    
    
    long INVESTMENT_AD = 150010;//招商广告
	long INVITED_CUSTOMER = 150020;//邀请客户
	
	long GOOD_MOVE = 49200;
	long REQUISITION_MODULE = 25000;
}
