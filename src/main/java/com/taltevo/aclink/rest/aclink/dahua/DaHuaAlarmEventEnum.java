/*
 * Pairs each numeric alarm type code with a constant and a Chinese description. fromCode scans
 * values() in declaration order and returns the first constant whose code equals the argument, or
 * null when none does.
 */
package com.taltevo.aclink.rest.aclink.dahua;

/**
 * <ul>
 *  <li>302: 绊线入侵</li>
 *  <li>303: 区域入侵</li>
 *  <li>305: 物品遗留</li>
 *  <li>307: 徘徊检测</li>
 *  <li>309: 快速移动</li>
 *  <li>314: 斗殴检测</li>
 *  <li>315: 打架斗殴</li>
 *  <li>316: 人数统计上限</li>
 *  <li>575: 逆行检测</li>
 *  <li>2405: 人脸黑名单报警</li>
 * </ul>
 *
 */
public enum DaHuaAlarmEventEnum {
    BAN_XIAN(302, "绊线入侵"),
    QU_YU(303, "区域入侵"),
    YI_LIU(305, "物品遗留"),

    PAI_HUAI(307,"徘徊检测"),
    KUAI_SU_YI_DONG(309,"快速移动"),
    STRANGER(328,"陌生人脸报警"),

    DOU_OU(314, "斗殴检测"),
    DA_JIA(315, "打架斗殴"),
    KE_LIU(316, "人数统计上限"),

    MI_DU(856, "人群密度超限"),
    MI_DU2(5006, "人群密度超限2"),
    KE_LIU2(5104, "客流峰值报警"),

    JU_LIE_MOVE(867, "区域内剧烈运动"),
    FU_TI(873, "扶梯异常"),
    NI_XING(575, "逆行检测"),
    FACE_BLACK_LIST(2405, "人脸黑名单报警");

    private Integer code;
    private String desc;

    DaHuaAlarmEventEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Example: fromCode(328) returns STRANGER and fromCode(999) returns null. A null argument also
     * returns null because Integer.equals(null) is false, so callers must null-check the result.
     */
    public static DaHuaAlarmEventEnum fromCode(Integer integer) {
        for (DaHuaAlarmEventEnum dhaee : DaHuaAlarmEventEnum.values()) {
            if (dhaee.code.equals(integer)) {
                return dhaee;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
