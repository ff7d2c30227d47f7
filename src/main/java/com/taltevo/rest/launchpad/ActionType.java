package com.taltevo.rest.launchpad;

/**
 * Codes run from 0 to 70 without gaps and must stay unique. fromCode returns the first constant
 * whose code matches, so a duplicate code would hide the later constant.
 */
public enum ActionType {
    NONE((byte) 0),
    CHECKIN_ACTIVITY((byte) 1),
    GROUP_DETAILS((byte) 2),
    ROUTER((byte) 3),
    ACLINK((byte) 4),
    ACLINK_REMOTE_OPEN((byte) 5),
    ACTIVITY((byte) 6),
    ACTIVITY_DETAIL((byte) 7),
    ALL_BUTTON((byte) 8),
    AUTH((byte) 9),
    BIZ_DETAILS((byte) 10),
    CALENDAR_REMIND((byte) 11),
    COMMUNITY_MAP((byte) 12),
    CONTACTS((byte) 13),
    CREATE_PMTASK((byte) 14),
    DOWNLOAD_APP((byte) 15),
    ELECSCREEN((byte) 16),
    ENTER_PARK((byte) 17),
    EXCHANGE_HALL((byte) 18),
    FAMILY_DETAILS((byte) 19),
    FILE_MANAGEMENT((byte) 20),
    FLOW_TASKS((byte) 21),
    GENERAL_APPROVAL((byte) 22),
    LAUNCH_APP((byte) 23),
    LIST_GROUPS((byte) 24),
    MAKERZONE((byte) 25),
    MEETINGROOM((byte) 26),
    MEETING_OA((byte) 27),
    MORE_BUTTON((byte) 28),
    MY_APPROVAL((byte) 29),
    NAVIGATION((byte) 30),
    NEARBY_ACTIVITIES((byte) 31),
    NEARBY_PUBLIC_CYCLE((byte) 32),
    NEWS((byte) 33),
    NEWS_FLASH((byte) 34),
    NOTICE((byte) 35),
    NOTICE_MANAGERMENT((byte) 36),
    OFFICIAL_ACTIVITY((byte) 37),
    OFFICIAL_URL((byte) 38),
    OFFLINE_WEBAPP((byte) 39),
    OPEN_DOOR((byte) 40),
    OPEN_MSG_SESSION((byte) 41),
    ORG_TASK_MANAGERMENT((byte) 42),
    PARKENTERPRISE((byte) 43),
    PARKING_CLEARANCE((byte) 44),
    PARKING_CLEARANCE_TASK((byte) 45),
    PARKING_RECHARGE((byte) 46),
    PARK_BUS((byte) 47),
    PAY((byte) 48),
    PAYSLIP((byte) 49),
    PHONE_CALL((byte) 50),
    PM_DETAILS((byte) 51),
    PM_TASK((byte) 52),
    POST_BY_CATEGORY((byte) 53),
    POST_DETAILS((byte) 54),
    POST_LIST((byte) 55),
    POST_NEW((byte) 56),
    PUNCH((byte) 57),
    QRCODE_SCAN((byte) 58),
    RENTAL((byte) 59),
    SEND_MSG((byte) 60),
    SERVICEALLIANCE((byte) 61),
    SERVICE_HOT_LINE((byte) 62),
    SERVICE_ORDER((byte) 63),
    THIRDPART_URL((byte) 64),
    USER_GROUPS((byte) 65),
    VIDEO_MEETING((byte) 66),
    VIPPARKING((byte) 67),
    WIFI((byte) 68),
    WIN_COUPON((byte) 69),
    /**
     * A signed byte tops out at 127, so at most 57 more constants fit (70 + 57 = 127) before a
     * code overflows the byte range.
     */
    WORK_REPORT((byte) 70);

    private byte code;

    ActionType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan over all 71 constants. Null or an unmatched code returns null.
     */
    public static ActionType fromCode(Byte code) {
        if (code != null) {
            for (ActionType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
