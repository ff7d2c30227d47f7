package com.taltevo.rest.openapi.shenzhou;

/**
 * 数据类型：
 * <ul>
 * <li> COMMUNITY:1, 园区</li>
 * <li> BUILDING:2, 楼栋</li>
 * <li> APARTMENT:3, 门牌</li>
 * <li> ENTERPRISE:4, 企业</li>
 * <li> INDIVIDUAL:5, 个人</li>
 * <li> APARTMENT_LIVING_STATUS:6, 门牌（入驻状态）</li>
 * <li> CONTRACT:7, 合同</li>
 * <li> BILL:8, 账单</li>
 * <li> CHARGE_ITEM:9, 收费项</li>
 * </ul>
 *
 */
public enum DataType {
    /**
     * Codes run 1 to 9 with no gaps; a new type needs a code not yet used, or fromCode returns the
     * first match.
     */
    COMMUNITY((byte) 1),
    BUILDING((byte) 2),
    APARTMENT((byte) 3),
    ENTERPRISE((byte) 4),
    INDIVIDUAL((byte) 5),
    APARTMENT_LIVING_STATUS((byte) 6),
    CONTRACT((byte) 7),
    BILL((byte) 8),
    CHARGE_ITEM((byte) 9);

    private Byte code;

    private DataType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares by primitive byte value, so any Byte instance with a matching value resolves; a
     * null or unknown code returns null.
     */
    public static DataType fromCode(Byte code) {
        if(code != null) {
            for(DataType type : DataType.values()) {
                if(type.getCode().byteValue() == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}
