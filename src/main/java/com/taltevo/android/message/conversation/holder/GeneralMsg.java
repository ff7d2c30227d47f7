package com.taltevo.android.message.conversation.holder;

import com.taltevo.rest.messaging.MessageDTO;

/**
 * A message as a conversation row shows it: who sent it, its state (1 sending, 2 failed, 3 sent)
 * and its parsed body (a String for text, ImageBody, InnerLinkBody ...).
 */
public class GeneralMsg {
    public int conversationMessageId;
    public long appId;
    public long loginAccount;
    public long senderUid;
    public String senderName;
    public String senderAvatar;
    /**
     * This decides the left- or right-hand layout and hides the name on own messages.
     */
    public boolean myself;
    public int state;
    public long createTime;
    public long storeSequence;
    /**
     * The class depends on the holder type: a String, ImageBody or InnerLinkBody, or null when
     * parsing failed.
     */
    public Object body;
    public MessageDTO messageDTO;
}
