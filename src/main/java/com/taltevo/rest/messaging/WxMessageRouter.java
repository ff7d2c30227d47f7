package com.taltevo.rest.messaging;

public enum WxMessageRouter {
    DEFAULT_ROUTER("zl://default/index"),
    FORUM_ROUTER("zl://post/detail"),
    ANNOUNCEMENT_ROUTER("zl://bulletin/detail"),
    WORK_FLOW_INDEX("zl://workflow/index"),
    WORK_FLOW_DETAIL("zl://workflow/detail"),
    RENTALV2_ROUTER("zl://resource-reservation/detail"),
	CLOUDPRINT_ROUTER("zl://cloud-print/detail"),
	ENTERPRISE_APPLY_ROUTER("zl://enterprise/member-apply"),
	FAMILY_APPLY_ROUTER("zl://family/member-apply"),
	PARKING_CARD_RECHARGE("zl://parking/card-recharge"),
	ACTIVITY_DETAIL("zl://activity/detail"),
	ACTIVITY_ENROLL_DETAIL("zl://activity/enroll-detail"),
    PARKING_ORDER_DETAIL("zl://parking/detail")
	;
    private String code;
    WxMessageRouter(String code) {
        this.code = code;
    }
    public String getCode() {
        return code;
    }
    /**
     * Exact, case-sensitive match; a null or unknown code returns null rather than throwing, since
     * the stored code is the receiver of equals.
     */
    public static WxMessageRouter fromCode(String code) {
        WxMessageRouter[] values = WxMessageRouter.values();
        for(WxMessageRouter value: values) {
            if(value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }

    public static WxMessageRouter checkCode(String code) {
        WxMessageRouter[] values = WxMessageRouter.values();
        for(WxMessageRouter value: values) {
            if(code.contains(value.getCode())) {
                return value;
            }
        }
        return null;
    }
}
