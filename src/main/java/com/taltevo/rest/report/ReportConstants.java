/*
 * Groups report constants in an interface, where every field is implicitly public, static and
 * final. They cover customer attribute names and their sentinel option labels, customer level item
 * ids, building codes, export file names, fee type names, parking ids and log labels.
 */
package com.taltevo.rest.report;

public interface ReportConstants {
    /**
     * 客户高新技术是否认定属性名
     */
    String CUSTOMER_HIGH_NEW_TECH = "highAndNewTechId";
    /**
     * 客户高新技术是否认定属性名选择项,未认定
     */
    String CUSTOMER_HIGH_NEW_TECH_NO = "未认定";
    /**
     * 客户五板分层属性名
     */
    String CUSTOMER_LISTED_CLASS = "dropBox5ItemId";

    /**
     * 客户五板分层属性名,未上市
     */
    String CUSTOMER_LISTED_CLASS_NO = "未上市";
    
    /**
     * Attribute name for the customer's industry item, alongside the high-tech and listing
     * attribute names above.
     */
    String CUSTOMER_INDUSTRY_ITEM = "corpIndustryItemId";
    /** 客户-新建 默认id */
    Long CUSTOMER_LEVEL_ITEM_ID_NEW = 3L;
    /** 客户-潜在 默认id */
    Long CUSTOMER_LEVEL_ITEM_ID_POTENTIAL = 4L;
    /** 客户-意向 默认id */
    Long CUSTOMER_LEVEL_ITEM_ID_INTENTION = 5L;
    /** 客户-成交 默认id */
    Long CUSTOMER_LEVEL_ITEM_ID_DONE = 6L;
    /** 客户-历史 默认id */
    Long CUSTOMER_LEVEL_ITEM_ID_HISTORY = 7L;
    /** 默认空行业id */
    Long DEFAULT_NULL_ID = -1L;
    
    /** A区楼栋备用字符串，不改变原来的逻辑，数据仍来源于数据库*/
    String[] NEW_COMMUNITY_BUILDING = {"A1","A2","A3","A4","A5"};
    /** B、C区楼栋备用字符串，不改变原来的逻辑，数据仍来源于数据库*/
    String [] OLD_COMMUNITY_BUILDING = {"B1","B2","B3","B4","B5","C1","C2","C3","C4","C5","C6","C7","C8","C9","C10","C11","C12","D1","D2"};

    String CUSTOMER_TRADE_NAME = "未知";

    String CUSTOMER_DEFAULT_CATEGORY_NAME = "其他";

    /** A3楼的楼栋代号，与A3的ID绑定即可 */
    String SC_BUILDING_NAME = "A3";
    /**
     * Paired with SC_BUILDING_NAME as a boxed Integer floor value.
     */
    Integer SC_BUILDING_FLOOR = 2;
    
    /** excel后缀*/
    String SUFFIX_EXCEL = ".xlsx";
    /** 收支明细表*/
    String FILE_NAME_RECEIPT_DETAIL_EXPORT = "收款明细表";
    /**
     * Like FILE_NAME_RECEIPT_DETAIL_EXPORT, these names carry no extension; SUFFIX_EXCEL holds it
     * separately.
     */
    String FILE_NAME_DEBT_DETAIL_EXPORT = "欠费明细表";
    String FILE_NAME_DEPOSIT_DETAIL_EXPORT = "押金类费用明细表";
    String FILE_NAME_RENT_DETAIL_EXPORT = "租赁明细表";

    /** 应收明细表*/
    String FILE_NAME_BUSINESS_RECEIVABLE_EXPORT = "应收明细表(业务)";
    String FILE_NAME_FINANCE_RECEIVABLE_EXPORT = "应收明细表(财务)";
    /**
     * 物业费
     */
    String PROPERTY_FEE = "物业费";
    /**
     * 电费
     */
    String ELECTRIC_FEE = "电费";
    /**
     * 租金
     */
    String ZHU_JIN = "租金";
    /**
     * 水费
     */
    String WATER_FEE = "水费";
    /**
     * 车位一
     */
    Long PARKING_ONE = 10935L;
    /**
     * 车位二
     */
    Long PARKING_TWO = 10936L;

    String LIVING_STATUS_LOG = "修改房源状态";

    String AREA_SIZE_LOG = "修改建筑面积";

    String CUSTOMER_MODULE_NAME = "enterprise_customer";

    /**
     * A single literal character with no regex metacharacters, so it can be passed to String.split
     * without escaping.
     */
    String SPLIT_REGEX = "为";
    
}
