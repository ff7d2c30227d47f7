/*
 * Lists the string keys used when message-flow data is logged or looked up. Each constant carries
 * one code string that callers read through getCode(). MessageLogger.setUuidByMeta, for example,
 * uses MESSAGE_UUID's code as the key into a message meta map.
 */
package com.taltevo.rest.messaging.LoggerBojo;

/**
 * @Description: 消息相关的常量
 */
public enum LoggerConstants {
    // 接收到发送消息请求中的消息头元数据meta
    MSG_ID("msgId"),

    DELIVERY_OPTION("deliveryOption"),

    PUSH_PLATFORM("platform"),

    PUSH_VENDER_TYPE("pushVenderType"),

    PUSH_CERT("cert"),


    /**
     * The three iOS codes and the five *_MSG codes below have the same spelling as the matching
     * capitalised String fields in MessageLogger.
     */
    IOS_V1_MSG("IosV1SendMsg"),

    IOS_V2_MSG("IosV2SendMsg"),

    IOS_V2_RES("IosV2Response"),

    // 请求uniMessage前组装的消息
    GETUI_MSG("GetuiSendMsg"),

    HUAWEI_MSG("HuaweiSendMsg"),

    MEIZU_MSG("MeizuSendMsg"),

    OPPO_MSG("OppoSendMsg"),

    XIOAMI_MSG("XiaomiSendMsg"),

    // 消息状态相关
    SENDER_UID("senderUID"),

    DST_UID("dstUID"),

    GROUP_CHAT_FLAG("group-chat-flag"),

    ADDRESS_GROUP_CHAT_FLAG("address-group-chat-flag"),

    // 消息生命周期中各个对象的uuid和parentUuid
    MESSAGE_UUID("message-uuid"),

    PARENT_UUID("parent-uuid"),

    // 发出的uniMessage的相关信息
    MESSAGE_INDEX_ID("indexId"),

    PDU("pdu"),

    DST_CHANNEL_TYPE("dstChannelType"),

    DST_CHANNEL_TOKEN("dstChannelToken"),

    // 推送结果
    WEIXIN_RESULT_JSON("wxResultJson"),

    // 个推推送结果
    GETUI_PUSH_RESULT("getuiPushResult"),

    // Oppo推送结果
    OPPO_PUSH_RESULT("oppoPushResult"),

    // 华为推送结果
    HUAWEI_PUSH_RESULT("huaweiPushResult"),

    // 小米推送结果
    XIAOMI_PUSH_RESULT("xiaomiPushResult"),

    // 魅族推送结果
    MEIZU_PUSH_RESULT("meizuPushResult"),

    // 从缓存中取出的消息
    MESSAGE_ANCHOR("messageAnchor"),

    /*
        border相关
     */
    BORDER_ID("borderId"),

    SESSION_ID("sessionId"),

    MESSAGE_BOX_KEY("boxKey"),

    LOGIN_TOKEN("loginToken"),

    BORDER_STATUS("borderStatus"),

    ;


    /**
     * Holds the key text. It is not final, so setCode can change it after the enum is loaded.
     */
    private String code;

    LoggerConstants(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so a call here changes the code for every user
     * of that constant for the rest of the JVM's life. Lookups keyed on the old text then stop
     * matching.
     */
    public void setCode(String code) {
        this.code = code;
    }

}
