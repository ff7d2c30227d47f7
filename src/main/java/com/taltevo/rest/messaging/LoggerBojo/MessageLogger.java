/*
 * Collects the data logged at each step of a message's send flow, and toString renders the whole
 * object as JSON through StringHelper. Callers fill only the fields that apply to a step, so most
 * fields stay null in any one record. The constructors cover four cases: a destination channel, wx
 * push parameters, the wx namespace flag alone, or a list of message ids. Everything else comes
 * from setters. A few members derive or copy state: the four-argument constructor fills dstUid
 * from a USER channel token, setMsgContext copies moduleId, setExtra copies the given map, and
 * setUuidByMeta reads the uuid from a meta map.
 */
package com.taltevo.rest.messaging.LoggerBojo;

import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MsgContext;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * @Description: 用于消息相关的流程日志打印
 */
public class MessageLogger {

    private Long id;

    // senderTag, msgMeta, body, appId
    private String senderTag;
    private Long appId;
    /**
     * Always holds a copy made by setExtra, never the caller's own map. getExtra returns this copy
     * directly, so changes made through the getter alter this record.
     */
    private Map<String, String> extra;  // msgMeta
    private String body;
    private Long senderUid;


    /**
     * No derivation or checks apply here; the value is only moved through getNum and setNum.
     */
    private Long num;

    /**
     * 参数取自 LoggerConstants
     */
    private Integer deliveryOption;

    /**
     * 参数取自 MessageProcedures
     */
    private String procedureDiscription;

    /**
     * Set only through setCreateTime; no constructor fills it, so it stays null unless a caller
     * supplies it.
     */
    private Timestamp createTime;

    /**
     * 流程类型，取 MessageProcedures 中对应枚举的 code
     */
    private String status;


    /*
    请求参数相关
     */
    private Integer categoryType;
    private Integer categoryId;
    private Byte clientHandlerType;
    /**
     * Separate from includeUsers and excludeUsers, which only the four-argument constructor and
     * their own setters fill.
     */
    private List<Long> destUsers;
    private List<MessageChannel> channels;
    private String pdu;
    private String deviceMessage;

    // 应用内消息相关
    private Long indexId; // messageIndex id

    /**
     * Changes only together with moduleId inside setMsgContext; a null context is ignored there.
     */
    private MsgContext msgContext;

    /**
     * Has two writers. setMsgContext overwrites it with the context's moduleId, and setModuleId
     * sets it directly, so whichever of the two runs last wins.
     */
    private Long moduleId; // ApplicationContext 上下文

    private String channelsInfo;
    private String bodyType;

    private Long messageSeq;
    private String platform;
    /**
     * These capitalised fields hold the payloads built for each push vendor and for the two iOS
     * send paths, plus the iOS V2 response. Their names equal the codes of the matching
     * LoggerConstants constants.
     */
    private String HuaweiSendMsg;
    private String XiaomiSendMsg;
    private String OppoSendMsg;
    private String MeizuSendMsg;
    private String GetuiSendMsg;
    private String IosV1SendMsg;
    private String IosV2SendMsg;
    private String IosV2Response;
    /**
     * Filled by the single-list constructor or by setMsgIds.
     */
    private List<Long> msgIds;

    private String sessionToken;

    private Boolean appSendFlag;

    private String messageAnchor; // 从缓存中取消息
    /**
     * Stays null until a setter runs. setUuidByMeta stores an empty string, rather than null, when
     * the meta map has no uuid entry.
     */
    private String uuid;

    private Integer namespaceId;
    private String dstChannelType;
    private String dstChannelToken;

    private String metaObjectType;

    private String sysMsgTitle;
    private String sysMsgBody;


    // 微信消息，微信消息推送不需要userList，直接通过转发到用户的namespaceId到对应的公众号，然后由微信处理
    private Integer wxNamespaceFlag;
    private List<Long> includeUsers;
    private List<Long> excludeUsers;

    /**
     * A raw HashMap, so no key or value types are checked when it is set or read.
     */
    private HashMap wx_params;
    private String wx_routerUrl;
    private String wx_namespaceUserToken;

    private String boxKey;

    /**
     * Can be derived by the four-argument constructor from dstChannelToken. Later calls to
     * setDstChannelToken or setDstChannelType do not recompute it.
     */
    private Long dstUid;
    private String pushVenderType;

    private String deviceId;

    private String cert;

    private String borderId;
    private String sessionId;
    private String loginToken;
    private String borderStatus;

    /**
     * Leaves every field null; the caller fills the fields that apply to the logged step through
     * setters.
     */
    public MessageLogger() {
    }

    /**
     * dstUid is derived only when the channel type equals ChannelType.USER's code and the token is
     * not blank. For example, a USER type with token "1001" gives dstUid 1001L. A blank token
     * skips the step and leaves dstUid null. A non-numeric token makes Long.valueOf throw
     * NumberFormatException, so the object is never built.
     */
    public MessageLogger(List<Long> includeUsers, List<Long> excludeUsers, String dstChannelType, String dstChannelToken) {
        this.includeUsers = includeUsers;
        this.excludeUsers = excludeUsers;
        this.dstChannelType = dstChannelType;
        this.dstChannelToken = dstChannelToken;

        if(ChannelType.USER.getCode().equals(dstChannelType) && StringUtils.isNotBlank(dstChannelToken)) {
            setDstUid(Long.valueOf(dstChannelToken));
        }

    }

    /**
     * Delegates with null include and exclude lists, so the same dstUid rule applies.
     */
    public MessageLogger(String dstChannelType, String dstChannelToken) {
        this(null,null,dstChannelType,dstChannelToken);
    }

    /**
     * Fills only the three wx routing fields; dstUid and the channel fields stay null.
     */
    public MessageLogger(HashMap wx_params, String wx_routerUrl, String wx_namespaceUserToken) {
        this.wx_params = wx_params;
        this.wx_routerUrl = wx_routerUrl;
        this.wx_namespaceUserToken = wx_namespaceUserToken;
    }
    /**
     * Used when only the wx namespace flag needs to be logged.
     */
    public MessageLogger(Integer wxNamespaceFlag) {
        this.wxNamespaceFlag = wxNamespaceFlag;
    }

    /**
     * Used when a step logs a batch of message ids; the list is kept as given.
     */
    public MessageLogger(List<Long> msgIds) {
        this.msgIds = msgIds;
    }

    public String getPdu() {
        return pdu;
    }

    public void setPdu(String pdu) {
        this.pdu = pdu;
    }

    public String getProcedureDiscription() {
        return procedureDiscription;
    }

    public void setProcedureDiscription(String procedureDiscription) {
        this.procedureDiscription = procedureDiscription;
    }

    public Long getIndexId() {
        return indexId;
    }

    public void setIndexId(Long indexId) {
        this.indexId = indexId;
    }

    public MsgContext getMsgContext() {
        return msgContext;
    }

    /**
     * A null context is ignored, leaving both the old context and moduleId in place. A non-null
     * context replaces moduleId even if setModuleId set it earlier, so call setModuleId afterwards
     * to override it.
     */
    public void setMsgContext(MsgContext msgContext) {
        if (msgContext != null) {
            this.msgContext = msgContext;
            this.moduleId = msgContext.getModuleId();
        }
    }

    public Long getModuleId() {
        return moduleId;
    }

    /**
     * Does not touch msgContext, so the two can disagree if this is called after setMsgContext.
     */
    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Integer getDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(Integer deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public String getDstChannelType() {
        return dstChannelType;
    }

    public void setDstChannelType(String dstChannelType) {
        this.dstChannelType = dstChannelType;
    }

    public Integer getWxNamespaceFlag() {
        return wxNamespaceFlag;
    }

    public void setWxNamespaceFlag(Integer wxNamespaceFlag) {
        this.wxNamespaceFlag = wxNamespaceFlag;
    }

    public List<Long> getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(List<Long> msgIds) {
        this.msgIds = msgIds;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getHuaweiSendMsg() {
        return HuaweiSendMsg;
    }

    public void setHuaweiSendMsg(String huaweiSendMsg) {
        HuaweiSendMsg = huaweiSendMsg;
    }

    public String getXiaomiSendMsg() {
        return XiaomiSendMsg;
    }

    public void setXiaomiSendMsg(String xiaomiSendMsg) {
        XiaomiSendMsg = xiaomiSendMsg;
    }

    public String getOppoSendMsg() {
        return OppoSendMsg;
    }

    public void setOppoSendMsg(String oppoSendMsg) {
        OppoSendMsg = oppoSendMsg;
    }

    public String getMeizuSendMsg() {
        return MeizuSendMsg;
    }

    public void setMeizuSendMsg(String meizuSendMsg) {
        MeizuSendMsg = meizuSendMsg;
    }

    public String getGetuiSendMsg() {
        return GetuiSendMsg;
    }

    public void setGetuiSendMsg(String getuiSendMsg) {
        GetuiSendMsg = getuiSendMsg;
    }

    public String getIosV1SendMsg() {
        return IosV1SendMsg;
    }

    public void setIosV1SendMsg(String iosV1SendMsg) {
        IosV1SendMsg = iosV1SendMsg;
    }

    public String getIosV2SendMsg() {
        return IosV2SendMsg;
    }

    public void setIosV2SendMsg(String iosV2SendMsg) {
        IosV2SendMsg = iosV2SendMsg;
    }

    public String getIosV2Response() {
        return IosV2Response;
    }

    public void setIosV2Response(String iosV2Response) {
        IosV2Response = iosV2Response;
    }

    public Boolean getAppSendFlag() {
        return appSendFlag;
    }

    public void setAppSendFlag(Boolean appSendFlag) {
        this.appSendFlag = appSendFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getDstChannelToken() {
        return dstChannelToken;
    }

    /**
     * Only stores the token; dstUid keeps whatever the constructor or setDstUid last gave it.
     */
    public void setDstChannelToken(String dstChannelToken) {
        this.dstChannelToken = dstChannelToken;
    }

    public String getStatus() {
        return status;
    }

    /**
     * MessageProcedures.getCode() returns an Integer while this field is a String, so the code
     * must be converted to text before it is stored here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getMessageSeq() {
        return messageSeq;
    }

    public void setMessageSeq(Long messageSeq) {
        this.messageSeq = messageSeq;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public String getSenderTag() {
        return senderTag;
    }

    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }

    public String getChannelsInfo() {
        return channelsInfo;
    }

    public void setChannelsInfo(String channelsInfo) {
        this.channelsInfo = channelsInfo;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }


    public String getWx_routerUrl() {
        return wx_routerUrl;
    }

    public void setWx_routerUrl(String wx_routerUrl) {
        this.wx_routerUrl = wx_routerUrl;
    }

    public HashMap getWx_params() {
        return wx_params;
    }

    public void setWx_params(HashMap wx_params) {
        this.wx_params = wx_params;
    }

    public String getWx_namespaceUserToken() {
        return wx_namespaceUserToken;
    }

    public void setWx_namespaceUserToken(String wx_namespaceUserToken) {
        this.wx_namespaceUserToken = wx_namespaceUserToken;
    }

    public List<Long> getIncludeUsers() {
        return includeUsers;
    }

    public void setIncludeUsers(List<Long> includeUsers) {
        this.includeUsers = includeUsers;
    }

    public List<Long> getExcludeUsers() {
        return excludeUsers;
    }

    public void setExcludeUsers(List<Long> excludeUsers) {
        this.excludeUsers = excludeUsers;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getPushVenderType() {
        return pushVenderType;
    }

    public void setPushVenderType(String pushVenderType) {
        this.pushVenderType = pushVenderType;
    }

    public Long getDstUid() {
        return dstUid;
    }

    /**
     * Independent of the channel fields. A value set here is not checked against dstChannelType or
     * dstChannelToken.
     */
    public void setDstUid(Long dstUid) {
        this.dstUid = dstUid;
    }

    public String getMetaObjectType() {
        return metaObjectType;
    }

    public void setMetaObjectType(String metaObjectType) {
        this.metaObjectType = metaObjectType;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    /**
     * Copies the entries into a new HashMap, so later changes to the caller's map are not seen
     * here. A null argument makes the HashMap copy constructor throw NullPointerException.
     */
    public void setExtra(Map<String, String> map) {
        this.extra = new HashMap<>(map);
    }

    public String getSysMsgTitle() {
        return sysMsgTitle;
    }

    public void setSysMsgTitle(String sysMsgTitle) {
        this.sysMsgTitle = sysMsgTitle;
    }

    public String getSysMsgBody() {
        return sysMsgBody;
    }

    public void setSysMsgBody(String sysMsgBody) {
        this.sysMsgBody = sysMsgBody;
    }

    public Integer getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public List<Long> getDestUsers() {
        return destUsers;
    }

    public void setDestUsers(List<Long> destUsers) {
        this.destUsers = destUsers;
    }

    public List<MessageChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<MessageChannel> channels) {
        this.channels = channels;
    }

    public String getDeviceMessage() {
        return deviceMessage;
    }

    public void setDeviceMessage(String deviceMessage) {
        this.deviceMessage = deviceMessage;
    }


    /**
     * Looks up LoggerConstants.MESSAGE_UUID's code in the meta map and stores the value's
     * toString(). For example, an entry with the value 42 stores "42", and a missing or null entry
     * stores "". A null map throws NullPointerException.
     */
    public void setUuidByMeta(Map map) {
        Object o = map.get(LoggerConstants.MESSAGE_UUID.getCode());
        setUuid(o != null ? o.toString() : "");
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMessageAnchor() {
        return messageAnchor;
    }

    public void setMessageAnchor(String messageAnchor) {
        this.messageAnchor = messageAnchor;
    }


    public String getBorderId() {
        return borderId;
    }

    public void setBorderId(String borderId) {
        this.borderId = borderId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getBoxKey() {
        return boxKey;
    }

    public void setBoxKey(String boxKey) {
        this.boxKey = boxKey;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getBorderStatus() {
        return borderStatus;
    }

    public void setBorderStatus(String borderStatus) {
        this.borderStatus = borderStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
