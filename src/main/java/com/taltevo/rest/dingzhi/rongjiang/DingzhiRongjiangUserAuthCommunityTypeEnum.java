package com.taltevo.rest.dingzhi.rongjiang;

/**
 * <ul>
 *         <li>ZUOLIN_YUANQU(0, "3"): "园区", 第三方编码是3</li>
 *         <li>SHE_QU(1, "4"): "社区", 第三方编码是4</li>
 *         <li>XIAO_YUAN(2, "5"): "校园", 第三方编码是5</li>
 *         <li>JIAO_TONG(3, "6"): "交通", 第三方编码是6</li>
 *         <li>YUAN_LIN(4, "7"): "园林", 第三方编码是7</li>
 *         <li>CHENG_GUAN(5, "8"): "城管", 第三方编码是8</li>
 *         <li>GONG_DI(6, "10"): "工地", 第三方编码是10</li>
 *         <li>PMG(7, "9"): "PMG", 第三方编码是9</li>
 * </ul>
 */
public enum DingzhiRongjiangUserAuthCommunityTypeEnum {
    /**
     * code is the local byte and thirdCode the external string. The two orders differ at the end:
     * GONG_DI is 6 to "10" and PMG is 7 to "9".
     */
    ZUOLIN_YUANQU((byte)0, "3"), SHE_QU((byte)1, "4"), XIAO_YUAN((byte)2, "5"),
    JIAO_TONG((byte)3, "6"), YUAN_LIN((byte)4, "7"), CHENG_GUAN((byte)5, "8"),
    GONG_DI((byte)6, "10"), PMG((byte)7, "9")
    ;

    private Byte code;

    private String thirdCode;

    private DingzhiRongjiangUserAuthCommunityTypeEnum(Byte code, String thirdCode) {
        this.code = code;
        this.thirdCode = thirdCode;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan by exact string match. Input such as "03" or " 3" matches nothing, and both
     * unknown and null input return null.
     */
    public static DingzhiRongjiangUserAuthCommunityTypeEnum fromThirdCode(String thirdCode) {
        DingzhiRongjiangUserAuthCommunityTypeEnum[] values = DingzhiRongjiangUserAuthCommunityTypeEnum.values();
        for(DingzhiRongjiangUserAuthCommunityTypeEnum druacte : values) {
            // Calling equals on the constant's thirdCode means a null argument cannot throw.
            if(druacte.thirdCode.equals(thirdCode))
                return druacte;
        }

        return null;
    }
}
