/*
 * Maps each parking open-API operation to a request path string, and two of them to a key prefix
 * as well. Callers read the path through getCode and the prefix through getRedisKeyPrefix.
 */
package com.taltevo.rest.parking.openapi;

import com.taltevo.util.StringHelper;

public enum RequestRouterEnum {

    QUERY_MONTH_CARD_INFO("/monthly/query"),
    NOTIFY_MONTH_CARD_RECHARGE("/monthly/charge"),
    QUERY_CARD_TYPES("/monthly/type","cardTypesKey"),
    QUERY_CARD_FEE_ITEMS("/monthly/rate","ratesKey"),
    GET_TMEP_FEE("/temp/parking/fee"),
    NOTIFY_TEMP_FEE_RECHARGE("/temp/payment"),
    ADD_MONTH_CARD("/monthly/add"),
    SEARCH_CAR("/parking/record"),
    GET_SAPCE_NUM("/parking/space"),
    QUERY_LOCK_CAR_STATE("/status/select"),
    LOCK_UNLOCK_CAR("/status/change"),
    RELEASE_CAR_PASS("/vistor/init"),
    RELEASE_CAR_PASS_SEARCH("/vistor/record"),
    NOPLATE_ENTER("/temp/enter/no"),
    //闸机查询临时车缴费
    GET_TEMP_FEE_GATE("/temp/parking/fee2"),

    /**
     * Uses an empty path string rather than null, so getCode never returns null for any constant.
     */
    NONE("");

    private String code;

    /**
     * The one-argument constructor leaves this null. Only QUERY_CARD_TYPES and
     * QUERY_CARD_FEE_ITEMS set it.
     */
    private String redisKeyPrefix;

    public String getCode() {
        return code;
    }

    public String getRedisKeyPrefix(){
        return redisKeyPrefix;
    }

    private RequestRouterEnum(String code) {
        this.code = code;
    }

    private RequestRouterEnum(String code,String redisKeyPrefix){
        this.code = code;
        this.redisKeyPrefix = redisKeyPrefix;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
