/*
 * Pairs a WeChat message command with an optional message DTO in a plain bean. The bean has an
 * explicit public no-argument constructor, so it can be built empty and filled through its
 * setters.
 */
package com.taltevo.rest.messaging.message;

import com.taltevo.rest.messaging.Message4rpcDTO;

import javax.validation.constraints.NotNull;

public class WechatMessage4rpcCommand {
    /**
     * Only the WeChat command is marked NotNull, so bean validation rejects a missing command but
     * accepts a missing DTO.
     */
    @NotNull
    private WechatMessageCommand wechatMessageCommand;
    
    private Message4rpcDTO messageDTO;
    
    public WechatMessage4rpcCommand(){
        
    }

    public WechatMessageCommand getWechatMessageCommand() {
        return wechatMessageCommand;
    }

    public void setWechatMessageCommand(WechatMessageCommand wechatMessageCommand) {
        this.wechatMessageCommand = wechatMessageCommand;
    }

    public Message4rpcDTO getMessageDTO() {
        return messageDTO;
    }

    public void setMessageDTO(Message4rpcDTO messageDTO) {
        this.messageDTO = messageDTO;
    }

 
}
