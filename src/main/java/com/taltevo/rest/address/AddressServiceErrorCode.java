package com.taltevo.rest.address;

/**
 * <ul>
 *  <li>20001: building name empty/楼栋名称为空</li>
 *  <li>20002: apartment name empty/房源名称为空</li>
 *  <li>20003: area size not number/面积填写非数字</li>
 *  <li>20004: exists apartment name in  the  community/房源名称已存在</li>
 *  <li>20005: invalid address attachment id/无效的房源文件id</li>
 *  <li>20006: address has contract/房源id对应的房源已经签订了合同</li>
 *  <li>20007: building area is not number /楼栋的面积不是数字</li>
 *  <li>20008: sharee Area is not number /房源的公摊面列不是数字</li>
 *  <li>20009: charge Area is not number /房源的计费面积不是数字</li>
 *
 *
 *   <li>40001: 收费项目名称不可为空</li>
 *   <li>40002: 收费单价不可为空</li>
 *   <li>40003: 房源名称长度超出限制</li>
 *   <li>40004: 房间功能类型无效</li>
 *   <li>40005: 户型类型无效</li>
 *   <li>40006: 楼层不可为空</li>
 *   <li>40007: 所属楼层不可为空</li>
 *   <li>40008: 楼层不在楼栋范围内</li>
 *   <li>40009: 楼栋所属小区名称不可为空</li>
 *   <li>40010: 楼栋所属小区名称与地址项目不一致</li>
 *   <li>40011: 楼栋名称为空</li>
 *   <li>40012: 楼栋名称不存在</li>
 *   <li>40013: 房源不存在</li>
 *   <li>40014: 收费项目不存在</li>
 *   <li>40015: 收费项目类型无效</li>
 *   <li>40016: 底价大于授权价</li>
 *</ul>
 */
public interface AddressServiceErrorCode {
    /**
     * Error scope used together with the numeric codes below. The same number can mean different
     * things in other scopes.
     */
    static final String SCOPE = "address";


    /**
     * The codes are grouped by leading digit but not kept in numeric order. Before adding a code,
     * scan the whole list, because a duplicate value would compile without complaint.
     */
    int ERROR_ADDRESS_TIME_HAS_OCCUPATION = 50001;
    int ERROR_ADDRESS_START_TIME_NULL = 50002;
    int ERROR_ADDRESS_END_TIME_NULL = 50003;
    int ERROR_ADDRESS_TIME_START_BIGGER_END = 50004;

    /**
     * The 2xxxx codes cover import-row validation such as empty names and non-numeric areas.
     */
    static final int ERROR_BUILDING_NAME_EMPTY = 20001;
    static final int ERROR_APARTMENT_NAME_EMPTY = 20002;
    static final int ERROR_AREA_SIZE_NOT_NUMBER = 20003;
    static final int ERROR_EXISTS_APARTMENT_NAME = 20004;
    static final int ERROR_INVALID_ADDRESS_ATTACHMENT_ID = 20005;
    static final int ERROR_ADDRESS_HAS_CONTRACT = 20006;

    static final int ERROR_BUILD_AREA_NOT_NUMBER = 20007;
    static final int ERROR_SHARE_AREA_NOT_NUMBER  = 20008;
    static final int ERROR_CHARGE_AREA_NOT_NUMBER  = 20009;
    static final int ERROR_RENT_AREA_NOT_NUMBER  = 20010;

    static final int ERROR_APARTMENT_STATUS_EMPTY = 20011;
    static final int ERROR_APARTMENT_ORIENTATION_LENTH = 20012;
    //房源状态不规范
    static final int ERROR_APARTMENT_STATUS_TYPE = 20013;
    static final int ERROR_FREE_AREA_NOT_NUMBER = 20014;
    //未来的地址有合同
    static final int ERROR_FUTURE_ADDRESS_HAS_CONTRACT = 20015;
    static final int ERROR_FLOORNUMBER_FORMAT = 20016;
    static final int ERROR_AUTHORIZE_PRICE_TYPE = 20017;
    static final int ERROR_AUTHORIZE_PRICE_FORMAT = 20018;
    static final int ERROR_USEE_AREA_NOT_NUMBER = 20019;

    //建筑面积不合法

    static final int ERROR_AREA_SIZE_LESS_THAN_ZERO = 30001;
    static final int ERROR_CHARGE_AREA_LESS_THAN_ZERO = 30002;
    static final int ERROR_RENT_AREA_LESS_THAN_ZERO = 30003;
    static final int ERROR_FREE_AREA_LESS_THAN_ZERO = 30004;
    static final int ERROR_FLOORNUMBER_OUT_OF_RANGE = 30005;
    static final int ERROR_AREA_SIZE_EMPTY = 30006;
    static final int ERROR_USE_AREA_LESS_THAN_ZERO = 30007;
    //机构命名空间id不存在
    static final int ERROR_NAMESPACE_ID_IS_NULL = 50101;
    static final int ERROR_ADDRESS_NOT_EXIST = 10001;
    /**
     * The 40001-40017 codes match the list in the class doc. 40017 has no entry there.
     */
    static final int ERROR_APPARTMENT_NAME_OVER_FLOW = 40003;
    static final int ERROR_ROOM_FUNCTION_TYPE = 40004;
    static final int ERROR_HOUSE_TYPE = 40005;
    static final int ERROR_BUILDING_FLOOR_NULL = 40006;
    static final int ERROR_APARTMENT_FLOOR_NULL = 40007;
    static final int ERROR_APARTMENT_FLOOR_NOT_IN_BUILDING = 40008;
    static final int ERROR_COMMUNITY_NAME_NULL = 40009;
    static final int ERROR_COMMUNITY_NAME_NOT_EQUAL = 40010;
    static final int ERROR_BUILDING_NAME_NULL = 40011;
    static final int ERROR_BUILDING_NAME_NOT_EXIST = 40012;
    static final int ERROR_APARTMENT_NOT_EXIST = 40013;
    static final int ERROR_CHARGEITEM_NOT_EXIST = 40014;
    static final int ERROR_PRICE_TYPE = 40015;
    static final int ERROR_BASE_PRICE_BIGGER_AUTHORIZE_PRICE = 40016;
    static final int ERROR_REPATE_DATA = 40017;
    /**
     * These two codes sit out of order after 40017 but still have their own values, 40001 and
     * 40002.
     */
    static final int ERROR_CHARGING_ITEMS_NAME_EMPTY = 40001;
    static final int ERROR_AUTHORIZE_PRICE_EMPTY = 40002;
    static final int ERROR_REQUIREMENT_ADDRESS_NOT_EXIST = 10100;
}
