package com.taltevo.android.message.conversation;

import com.taltevo.android.message.conversation.holder.MessageHolderType;

/**
 * One row of a conversation list: the holder type that renders it and the object it renders (a
 * GeneralMsg, a Long time for a time hint, a DividerMsg).
 */
public class MessagePackage {
    public final MessageHolderType type;
    /**
     * This must be the class that the holder for type expects. GeneralMsgHolder casts it to
     * GeneralMsg, while DividerHolder shows text only for a DividerMsg.
     */
    public final Object object;

    public MessagePackage(MessageHolderType type, Object object) {
        this.type = type;
        this.object = object;
    }

    public MessageHolderType getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
