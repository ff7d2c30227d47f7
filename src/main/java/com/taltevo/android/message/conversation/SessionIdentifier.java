/*
 * Plain holder that pairs a session identifier with its hotline conversation id and a
 * hotline-server flag; MessageSnapshotMaker reads it from SessionIdentifierCache to set the
 * snapshot's isHotLineServer.
 */
package com.taltevo.android.message.conversation;

public class SessionIdentifier {
    private String identifier;
    private String hotLineConversationId;
    /**
     * Defaults to false until set, which maps to 0 in the snapshot.
     */
    private boolean isHotLineServer;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getHotLineConversationId() {
        return hotLineConversationId;
    }

    public void setHotLineConversationId(String hotLineConversationId) {
        this.hotLineConversationId = hotLineConversationId;
    }

    public boolean isHotLineServer() {
        return isHotLineServer;
    }

    public void setHotLineServer(boolean hotLineServer) {
        isHotLineServer = hotLineServer;
    }
}
