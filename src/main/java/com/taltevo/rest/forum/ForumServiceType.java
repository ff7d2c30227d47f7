/*
 * Names five forum service kinds, each tied to a fixed string code. fromCode turns a code string
 * back into its constant.
 */
package com.taltevo.rest.forum;

/**
 * <ul>
 * <li>ACTIVITY : 活动</li>
 * <li>TOPIC : 帖子</li>
 * <li>POLL : 投票</li>
 * <li>PM_TASK_REPAIR : 物业维修</li>
 * <li>PM_TASK_ADVICE : 物业建议</li>
 * </ul>
 */
public enum ForumServiceType {

    ACTIVITY("activity"), TOPIC("topic"), POLL("poll"), PM_TASK_REPAIR("pmTaskRepair"), PM_TASK_ADVICE("pmTaskAdvice");

    private String code;

    private ForumServiceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The match is exact and case-sensitive through String.equals. For example, "pmTaskRepair"
     * gives PM_TASK_REPAIR, while "PmTaskRepair", "" or null all give null.
     */
    public static ForumServiceType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (ForumServiceType type : ForumServiceType.values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }
}
