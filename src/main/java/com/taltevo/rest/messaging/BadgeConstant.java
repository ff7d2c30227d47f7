/*
 * Badge constants: map-key names for scope ids, a blocking-event subject prefix, a Redis timeout
 * in milliseconds, two parsed version thresholds and Redis key fragments; interface fields are
 * implicitly public static final.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.Version;

public interface BadgeConstant {

    String NAMESPACE_ID = "namespaceId";
    String APP_NAME = "appName";
    String MODULE_ID = "moduleId";
    String COMMUNITY_ID = "communityId";
    String ORGANIZATION_ID = "organizationId";
    String FAMILY_ID = "familyId";
    String USER_ID = "userId";

    String BADGE_BLOCKING_EVENT_SUBJECT_PREFIX = "blockingEventKeyOfBadgeCounter.";

    /**
     * pub-sub批量延迟发送角标, 支持的redis最大超时时间(ms)
     */
    Integer MESSAGE_BADGE_OVERTIME = 8000;

    // 消息角标分离的版本
    Version SEPARATION_VERSION = Version.fromVersionString("5.12.2");

    /**
     * Parsed once when the interface is initialised, like SEPARATION_VERSION.
     */
    Version SEPARATION_VERSION_V2 = Version.fromVersionString("6.5.0");

    /**
     * redis 存储 message badge 的 key 前缀
     */
    String REDIS_MESSAGE_BADGE_MAP_ACCESSOR_NAME = "message-badge";
    /**
     * Dash placement lets these join ids directly: "userId-" + 7 + "-organizationId-" + 9 gives
     * "userId-7-organizationId-9".
     */
    String REDIS_MESSAGE_BADGE_USER_KEY_PREFIX = "userId-";
    String REDIS_MESSAGE_BADGE_ORGANIZATION_KEY_PREFIX = "-organizationId-";
    String REDIS_MESSAGE_BADGE_FIRST_PRIORITY = "first";
    String REDIS_MESSAGE_BADGE_SECOND_PRIORITY = "second";

}
