/*
 * Enumerates error results, each holding a code string, a short message and a description.
 * Constants given only two arguments get an empty description, so every constant's getters return
 * non-null strings, and toString renders the constant through StringHelper.toJsonString.
 */
package com.taltevo.parking.rest.parking.hongmen;

import com.taltevo.util.StringHelper;

public enum ErrorCodeEnum {
    /**
     * Each code string equals its constant's name, except NONE, whose code is empty.
     */
    SUCCESS("SUCCESS", "成功"),
    ARGS_MISSING("ARGS_MISSING", "缺少参数"),
    ARGS_ERROR("ARGS_ERROR", "参数错误", "参数值不正确"),
    AUTH_ERROR("AUTH_ERROR", "认证失败", "appId+sign验证未通过"),
    SIGN_ERROR("SIGN_ERROR", "签名错误", "request请求中的sign属性不正确"),
    TYPE_UNAUTHORIZED("TYPE_UNAUTHORIZED", "type未授权", "request中的type未授权，禁止访问。"),
    TYPE_NOT_FOUND("TYPE_NOT_FOUND", "不存在的请求类型", "request中的type属性不正确"),
    JSON_PARSE_ERROR("JSON_PARSE_ERROR", "json格式错误", ""),
    INTERNAL_ERROR("INTERNAL_ERROR", "内部错误", "服务器内部错误，当此类错误发生时请再次请求，如果持续出现此类错误，请及时联系技术支持。"),
    CALL_DENIED("CALL_DENIED", "调用被拒绝", "调用某个接口次数过多，被限制调用。"),
    APP_DISABLED("APP_DISABLED", "APP被禁用", ""),
    LOCK_FAILED("LOCK_FAILED", "获取锁失败", "并发访问或请求过于频繁时，某项资源已被其它线程加锁处理，暂时不能访问，可以稍等片刻再试。"),
    EXCEPTION("EXCEPTION", "运行异常", ""),
    RECORD_NOT_FOUND("RECORD_NOT_FOUND", "记录未找到", "未找到给定参数中的记录"),
    NON_TEMP_VEHICLE("NON_TEMP_VEHICLE", "非临时车", ""),
    PARKING_INTERNAL_ERROR("PARKING_INTERNAL_ERROR", "停车场内部处理错误", "将指令下发到停车场时，停车场接口出现内部错误。"),
    ORDER_EXCEPTION("ORDER_EXCEPTION", "订单异常", "订单数据有异常"),
    ORDER_REPEATED("ORDER_REPEATED", "订单重复", "重复提交订单"),
    ORDER_NOT_FOUND("ORDER_NOT_FOUND", "未找到订单", "车辆已出场"),
    VEHICLE_HAS_EXITED("VEHICLE_HAS_EXITED", "车辆已出场", ""),
    PARKING_OFFLINE("PARKING_OFFLINE", "停车场不在线", ""),
    TIMEOUT("TIMEOUT", "超时", "一般指接收方无应答导致超时的情况"),
    NO_PARKING_SPACE_LEFT("NO_PARKING_SPACE_LEFT", "无剩余车位", ""),
    PLATE_NO_UNBOUND("PLATE_NO_UNBOUND", "车牌未绑定", "车牌未与相关服务（如无感支付）绑定、车牌未与手机号关联等等。"),
    /**
     * NONE carries an empty code, message and description rather than null values.
     */
    NONE("", "");

    /**
     * These fields are set only by the constructors and no setters are defined, so each constant
     * keeps the values it was declared with.
     */
    private String code;
    private String msg;
    private String description;

    ErrorCodeEnum(String code, String msg, String description) {
        this.code = code;
        this.msg = msg;
        this.description = description;
    }

    /**
     * Used by constants declared without a description; stores an empty string so getDescription
     * never returns null for them.
     */
    ErrorCodeEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
        this.description = "";
    }

    /**
     * Returns JSON rather than the constant name, so callers that need the code should use
     * getCode() or name() instead of toString().
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDescription() {
        return description;
    }
}
