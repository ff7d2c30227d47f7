package com.taltevo.android.message.conversation.data;

/**
 * One row of the conversation message cache: the message as json plus the fields the lists
 * filter and sort on. state: 1 sending, 2 failed, 3 sent (remote messages are stored as sent).
 */
public class ConversationMessage {
    public int _id;
    public long loginAccount;
    public String sessionIdentifier;
    public long appId;
    public long sender;
    public String bodyType;
    /**
     * This is 0 when the message carried no store sequence.
     */
    public long storeSequence;
    /**
     * The message's own time, or the conversion time when it had none.
     */
    public long createTime;
    public int state;
    /**
     * Both flags are stored as 1 or 0, and any non-zero value reads back as true.
     */
    public boolean isRead;
    public boolean isRemote;
    public String json;
}
