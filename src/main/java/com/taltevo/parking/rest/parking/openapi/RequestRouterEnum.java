/*
 * Maps request kinds to path fragments, with a key-prefix string for the two card-query kinds. The
 * one-argument constructor leaves that prefix null, and toString renders the constant through
 * StringHelper.toJsonString.
 */
package com.taltevo.parking.rest.parking.openapi;

import com.taltevo.util.StringHelper;

public enum RequestRouterEnum {
    QUERY_MONTH_CARD_INFO("monthly/query"),
    NOTIFY_MONTH_CARD_RECHARGE("/monthly/charge"),
    /**
     * Only this constant and the next pass a prefix, so getRedisKeyPrefix returns null for every
     * other constant and callers must check for null.
     */
    QUERY_CARD_TYPES("monthly/type", "cardTypesKey"),
    QUERY_CARD_FEE_ITEMS("monthly/rate", "ratesKey"),
    GET_TMEP_FEE("temp/parking/fee"),
    NOTIFY_TEMP_FEE_RECHARGE("temp/payment"),
    ADD_MONTH_CARD("monthly/add"),
    SEARCH_CAR("parking/record"),
    GET_SAPCE_NUM("parking/space"),
    QUERY_LOCK_CAR_STATE("/status/select"),
    LOCK_UNLOCK_CAR("status/change"),
    RELEASE_CAR_PASS("vistor/init"),
    RELEASE_CAR_PASS_SEARCH("vistor/record"),
    NOPLATE_ENTER("temp/enter/no"),
    GET_TEMP_FEE_GATE("temp/parking/fee2"),
    /**
     * NONE has an empty path fragment and a null prefix.
     */
    NONE("");

    private String code;

    private String redisKeyPrefix;

    public String getCode() {
        return code;
    }

    public String getRedisKeyPrefix() {
        return redisKeyPrefix;
    }

    RequestRouterEnum(String code) {
        this.code = code;
    }

    RequestRouterEnum(String code, String redisKeyPrefix) {
        this.code = code;
        this.redisKeyPrefix = redisKeyPrefix;
    }

    /**
     * Yields JSON rather than the constant name or path, so use getCode() to get the path
     * fragment.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
