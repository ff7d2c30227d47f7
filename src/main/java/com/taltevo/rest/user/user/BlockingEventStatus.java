/*
 * Gives each blocking event state a lower-case string code and finds a state from that code.
 */
package com.taltevo.rest.user.user;

/**
 * <ul>
 * <li>BLOCKING: 正在阻塞中，客户端需要轮询</li>
 * <li>CONTINUTE: 正常解除阻塞，处理操作</li>
 * <li>TIMEOUT: 阻塞超过预设时间，客户端需要发起新请求才可处理</li>
 * <li>ERROR: 事件发生错误</li>
 * </ul>
 *
 */
public enum BlockingEventStatus {
    /**
     * <b>BLOCKING</b>: 正在阻塞中，客户端需要轮询
     */
    BLOCKING("blocking"),

    /**
     * <b>CONTINUTE</b>: 正常解除阻塞，处理操作
     */
    CONTINUTE("continute"),

    /**
     * <b>TIMEOUT</b>: 阻塞超过预设时间，客户端需要发起新请求才可处理
     */
    TIMEOUT("timeout"),

    /**
     * <b>ERROR</b>: 事件发生错误
     */
    ERROR("error");

    private String code;

    private BlockingEventStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Comparison is exact and case-sensitive: "timeout" returns TIMEOUT, while "TIMEOUT" returns
     * null, as do null and unknown strings. Because equals is called on the argument, the null
     * check must come first.
     */
    public static BlockingEventStatus fromCode(String code) {
        if (null != code) {
            for (BlockingEventStatus h : BlockingEventStatus.values()) {
                if (code.equals(h.code)) {
                    return h;
                }
            }
        }

        return null;
    }
}
