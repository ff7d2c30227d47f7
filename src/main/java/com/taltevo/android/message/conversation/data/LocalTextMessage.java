/*
 * Sends plain text. execute stores the text as the body of a pending row and sends it from that
 * row's stored json. A resend sends the same stored json again, with no upload step. setText must
 * be called before execute.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.rest.messaging.MessageDTO;

public class LocalTextMessage extends LocalMessage {
    private String text;

    public LocalTextMessage(Conversation conversation, MessageSession messageSession, String conversationId) {
        super(conversation, messageSession, conversationId);
    }

    @Override
    public void execute() {
        MessageDTO messageDTO = createMessageDTO();
        messageDTO.setBodyType(BodyType.TEXT.getCode());
        // The body is the raw string rather than a JSON object.
        messageDTO.setBody(text);
        ConversationMessage conversationMessage = insertMessageDTO(messageDTO);
        sendOut(conversationMessage);
    }

    @Override
    public void onResend(ConversationMessage conversationMessage) {
        sendOut(conversationMessage);
    }

    public LocalTextMessage setText(String text) {
        this.text = text;
        return this;
    }
}
