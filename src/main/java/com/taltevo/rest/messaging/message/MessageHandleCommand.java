/*
 * Bundles one messaging request: a required context, a required set of message types, and optional
 * command payloads for WeChat, a generic message, SMS and email. Only the context and the type set
 * carry NotNull, so bean validation rejects a request that lacks either of them but accepts any
 * channel payload left null. The class is a plain bean with getters and setters and no logic
 * linking the types to the payloads.
 */
package com.taltevo.rest.messaging.message;

import com.taltevo.rest.messaging.MsgContext;
import com.taltevo.rest.messaging.constants.MessageType;

import java.util.Set;

import javax.validation.constraints.NotNull;

public class MessageHandleCommand {
    @NotNull
    private MsgContext context;
    /**
     * Each channel payload may be null, and none is checked against the type set here.
     */
    private WechatMsgCommand wechatMsgCommand;
    private MsgCommand msgCommand;
    private SmsMsgCommand smsMsgCommand;
    private EmailMsgCommand emailMsgCommand;
    @NotNull
    private Set<MessageType> types ;
    public WechatMsgCommand getWechatMsgCommand() {
        return wechatMsgCommand;
    }
    public void setWechatMsgCommand(WechatMsgCommand wechatMsgCommand) {
        this.wechatMsgCommand = wechatMsgCommand;
    }
    public MsgCommand getMsgCommand() {
        return msgCommand;
    }
    public void setMsgCommand(MsgCommand msgCommand) {
        this.msgCommand = msgCommand;
    }
    public SmsMsgCommand getSmsMsgCommand() {
        return smsMsgCommand;
    }
    public void setSmsMsgCommand(SmsMsgCommand smsMsgCommand) {
        this.smsMsgCommand = smsMsgCommand;
    }
    public EmailMsgCommand getEmailMsgCommand() {
        return emailMsgCommand;
    }
    public void setEmailMsgCommand(EmailMsgCommand emailMsgCommand) {
        this.emailMsgCommand = emailMsgCommand;
    }
    public Set<MessageType> getTypes() {
        return types;
    }
    public void setTypes(Set<MessageType> types) {
        this.types = types;
    }
    public MsgContext getContext() {
        return context;
    }
    public void setContext(MsgContext context) {
        this.context = context;
    }
}
