package com.taltevo.android.modual.report;

/**
 * Target types of a report (complaint about content), sent as "target_type" to report/detail.
 */
public class ReportConstant {
    /** a forum post */
    public static final byte TARGET_TYPE_TOPIC = 1;
    /** a comment on a post */
    public static final byte TARGET_TYPE_COMMENT = 2;
    /** a comment on a service alliance entry */
    public static final byte TARGET_TYPE_SERVICEALLIANCE_COMMENT = 3;
}
