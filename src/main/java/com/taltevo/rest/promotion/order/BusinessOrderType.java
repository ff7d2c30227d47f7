/*
 * Third-party business order types, each holding a code string, a three-letter acronym and a
 * Chinese display name. Static lookups turn either the code or the acronym back into its constant.
 */
package com.taltevo.rest.promotion.order;

/**
 * 第三方业务订单类型<br>
 * <li>UNKNOWN: 未知
 */
public enum BusinessOrderType {
	UNKNOWN("unknown", "UKN", "未知"),
	
	PARKING("parking", "PAK", "停车充值支付"),
	
	PMSIYUAN("pmsy", "SIY", "思源物业"),
	
	RENTALORDER("rentalOrder", "RTO", "资源预订"),
	
    EXPRESS_ORDER("expressOrder", "EXO", "快递订单"),
    
    PAYMENTCARD("paymentCard", "PCC", "一卡通"),
    
    ACTIVITYSIGNUPORDER("activitySignupOrder", "ACT", "活动报名缴费"),
    
    PRINT_ORDER("printOrder", "PRO", "打印订单"),
    
    ACTIVITYSIGNUPORDERWECHAT("activitysignuporderwechat", "ACW", "活动报名（微信）缴费"),
    
    ZJGK_RENTAL_CODE("zjgkrentalcode", "ZJW", "张江高科租金缴费"),
    
    VIDEOCONF_CODE("videoConf", "VMT", "视频会议"),
    
    WUYE_CODE("wuyeCode", "WUF", "物业缴费"),
    
    WITHDRAW_CODE("withdrawCode", "WDW", "提现"),
    
    PMTASK_CODE("pmtask", "PMT", "物业报修"),
    
    DIAN_SHANG("dianshang", "ECM", "电商"),
    
    POINT("point", "PNT", "积分"),
    CARDRECHARGE("cardrecharge", "CRE", "餐卡充值"),
    
    OFFICE_CUBICLE("officecubicle", "OFC", "工位预定"),;
	
	private String code;
	private String acronym;
	private String name;
	
	private BusinessOrderType(String code, String acronym, String name) {
		this.code = code;
		this.acronym = acronym;
		this.name = name;
	}

	/**
	 * Exact, case-sensitive equals on code over values(). A null input or no match returns null,
	 * so "Parking" finds nothing while "parking" gives PARKING.
	 */
	public static BusinessOrderType fromCode(String code) {
        if (code == null)
            return null;
        
        for (BusinessOrderType c: BusinessOrderType.values()) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        
        return null;
    }
	
	public String getAcronym() {
		return acronym;
	}
	
	/**
	 * Same scan as fromCode but matched against acronym; the parameter holds an acronym despite
	 * its name, so "PAK" gives PARKING. Every listed acronym is distinct, so at most one constant
	 * can match.
	 */
	public static BusinessOrderType fromAcronym(String code) {
		if (code == null)
            return null;
        
        for (BusinessOrderType c: BusinessOrderType.values()) {
            if (c.acronym.equals(code)) {
                return c;
            }
        }
        
        return null;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
	
	
}
