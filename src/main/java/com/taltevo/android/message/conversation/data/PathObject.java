package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.MessagePackage;

/**
 * The object kept under one Path: a cached message row and the list package built from it (built
 * lazily by MessagePackageProvider, dropped when the row changes).
 */
public class PathObject {

    private final Path path;
    private ConversationMessage conversationMessage;
    /**
     * A null package means it has not been built yet or was dropped after a row change.
     */
    private MessagePackage messagePackage;

    public PathObject(Path path, ConversationMessage conversationMessage) {
        this.path = path;
        this.conversationMessage = conversationMessage;
    }

    public Path getPath() {
        return path;
    }

    /**
     * Each accessor locks on its own, so reading the row and then the package is not one atomic
     * step.
     */
    public synchronized ConversationMessage getConversationMessage() {
        return conversationMessage;
    }

    public synchronized void setConversationMessage(ConversationMessage conversationMessage) {
        this.conversationMessage = conversationMessage;
    }

    public synchronized MessagePackage getMessagePackage() {
        return messagePackage;
    }

    public synchronized void setMessagePackage(MessagePackage messagePackage) {
        this.messagePackage = messagePackage;
    }
}
