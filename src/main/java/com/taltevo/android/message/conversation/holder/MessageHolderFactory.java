package com.taltevo.android.message.conversation.holder;

import com.taltevo.android.message.conversation.Conversation;

/**
 * Makes the holder that renders each kind of conversation row.
 */
public class MessageHolderFactory {

    /**
     * Maps a row kind to a new holder bound to the conversation. Each call makes a new holder; the
     * adapter keeps one per kind.
     */
    public static MessagePackageHolder create(MessageHolderType type, Conversation conversation) {
        switch (type) {
            case TIME_HINT:
                return new TimeHintHolder(conversation);
            case HISTORY_DIVIDER:
                return new DividerHolder(conversation);
            case TEXT:
                return new TextMsgHolder(conversation);
            case IMAGE:
                return new ImageMsgHolder(conversation);
            case LINK:
                return new LinkMsgHolder(conversation);
            case INNER_LINK:
                return new InnerLinkMsgHolder(conversation);
            // UNKNOWN and any kind without its own case get UnknownMsgHolder, so a new enum value
            // renders as unknown until a case is added here.
            case UNKNOWN:
            default:
                return new UnknownMsgHolder(conversation);
        }
    }
}
