/*
 * Sends a rich link card with a title, cover, content and action URL, with no upload step. execute
 * runs on the thread pool, stores a pending row with the serialized link and sends it straight
 * away. submit turns a null title, content or action URL into an empty string before serializing;
 * coverUrl is left as given. onResend parses the link back from the stored JSON and submits it
 * again.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.RichLinkDTO;
import com.taltevo.rest.messaging.MessageDTO;

public class LocalLinkMessage extends LocalMessage {
    private static final String TAG = "LocalLinkMessage";

    private boolean mNetworkLink;
    private RichLinkDTO mRichLinkDTO;

    public LocalLinkMessage(Conversation conversation, MessageSession messageSession) {
        // An empty id is not null, so sendOutMessage takes the conversation-command branch for
        // every link message.
        super(conversation, messageSession, "");
    }

    @Override
    public void execute() {
        // Reads mRichLinkDTO, so setLink must run before execute.
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
            @Override
            public Void run(ThreadPool.JobContext jc) {
                MessageDTO messageDTO = createMessageDTO();
                messageDTO.setBodyType(BodyType.LINK.getCode());
                // The stored body is serialized before submit replaces nulls, so the row's json
                // keeps the values as set.
                messageDTO.setBody(GsonHelper.toJson(mRichLinkDTO));
                ConversationMessage conversationMessage = insertMessageDTO(messageDTO);
                submit(conversationMessage, mRichLinkDTO);
                return null;
            }
        });
    }

    @Override
    public void onResend(ConversationMessage conversationMessage) {
        RichLinkDTO richLinkDTO = GsonHelper.fromJson(GsonHelper.fromJson(conversationMessage.json, MessageDTO.class).getBody(), RichLinkDTO.class);
        submit(conversationMessage, richLinkDTO);
    }

    private void submit(final ConversationMessage conversationMessage, final RichLinkDTO richLinkDTO) {
        MessageDTO messageDTO = createMessageDTO();
        messageDTO.setBodyType(BodyType.LINK.getCode());
        // The same object is changed in place, so after the first submit these three fields are
        // never null; coverUrl is not touched.
        richLinkDTO.setTitle(richLinkDTO.getTitle() == null ? "" : richLinkDTO.getTitle());
        richLinkDTO.setContent(richLinkDTO.getContent() == null ? "" : richLinkDTO.getContent());
        richLinkDTO.setActionUrl(richLinkDTO.getActionUrl() != null ? richLinkDTO.getActionUrl() : "");

        messageDTO.setBody(GsonHelper.toJson(richLinkDTO));
        sendOut(conversationMessage, messageDTO);
    }

    public LocalLinkMessage setLink(String title, String coverUrl, String content, String actionUrl) {
        mRichLinkDTO = new RichLinkDTO();
        mRichLinkDTO.setTitle(title);
        mRichLinkDTO.setCoverUrl(coverUrl);
        mRichLinkDTO.setContent(content);
        mRichLinkDTO.setActionUrl(actionUrl);
        return this;
    }


}
