package com.taltevo.rest.contract.statemachine;

import com.taltevo.util.StringHelper;

/**
 * <ul>合同状态
 * <li>{@link #INACTIVE}: 0 - 已删除</li>
 * <li>{@link #WAITING_FOR_LAUNCH}: 1 - 待发起</li>
 * <li>{@link #ACTIVE}: 2 - 生效中</li>
 * <li>{@link #WAITING_FOR_APPROVAL}: 3 - 审批中</li>
 * <li>{@link #EXPIRED}: 7 - 已过期</li>
 * <li>{@link #HISTORY}: 8 - 历史合同</li>
 * <li>{@link #INVALID}: 9 - 作废合同</li>
 * <li>{@link #DRAFT}: 11 - 草稿</li>
 * <li>{@link #WAITING_FOR_RENEW}: 12 - 待续约</li>
 * <li>{@link #IN_CHANGE}: 15 - 变更中</li>
 * <li>{@link #WAITING_FOR_ENTRY}: 16 - 待入场</li>
 * <li>{@link #IN_ENTRY}: 17 - 入场中</li>
 * <li>{@link #IN_DENUNCIATION}: 18 - 退约中</li>
 * <li>{@link #HAD_DENUNCIATION}:19 - 已退约</li>
 * </ul>
 */
public enum ContractStatus {
    /**
     * Fallback constant that fromStatus returns in place of null. Its code of -1 never collides
     * with a real status.
     */
    DEFAULT_ERROR((byte) -1, "无效类型"),
    INACTIVE((byte) 0, "删除"),
    WAITING_FOR_LAUNCH((byte) 1, "待发起"),
    ACTIVE((byte) 2, "生效中"),
    WAITING_FOR_APPROVAL((byte) 3, "审批中"),
    EXPIRED((byte) 7, "已过期"),
    HISTORY((byte) 8, "历史合同"),
    INVALID((byte) 9, "作废合同"),
    DRAFT((byte) 11, "草稿"),
    WAITING_FOR_RENEW((byte) 12, "待续约"),
    /**
     * IN_RENEW and IN_CHANGE carry no display text, unlike their neighbouring statuses.
     */
    IN_RENEW((byte) 13, ""),
    WAITING_FOR_CHANGE((byte) 14, "待变更"),
    IN_CHANGE((byte) 15, ""),
    WAITING_FOR_ENTRY((byte) 16, "待入场"),
    IN_ENTRY((byte) 17, "入场中"),
    IN_DENUNCIATION((byte) 18, "退约中"),
    HAD_DENUNCIATION((byte) 19, "已退约"),
    INEFFECTIVE((byte) 20, "未生效");
    /**
     * Codes are not contiguous: 4 to 6 and 10 are unused. Code order therefore cannot stand in for
     * a position in values().
     */
    private byte code;
    private String text;

    private ContractStatus(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public byte getCode() {
        return this.code;
    }

    public String getText() {
        return this.text;
    }

    /**
     * 根据数值获取对象
     *
     * @param code
     * @return
     */
    public static ContractStatus fromStatus(Byte code) {
        if (code != null) {
            ContractStatus[] groups = ContractStatus.values();
            for (ContractStatus group : groups) {
                if (group.getCode() == code) {
                    return group;
                }
            }
        }
        return DEFAULT_ERROR;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
