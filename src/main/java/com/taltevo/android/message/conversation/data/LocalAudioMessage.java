/*
 * Sends a recorded audio clip in a conversation. setAudio builds an AudioBody from a local file,
 * and execute stores a pending row holding that body before uploading the file. Only after the
 * upload succeeds is the message sent, carrying the server URL and URI. A failed upload marks the
 * stored row as failed (state 2). onResend parses the body back out of the stored JSON and repeats
 * the upload.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.AudioBody;
import com.taltevo.rest.messaging.MessageDTO;

import java.io.File;

public class LocalAudioMessage extends LocalMessage {

    private AudioBody audioBody;

    public LocalAudioMessage(Conversation conversation, MessageSession messageSession, String conversationId) {
        super(conversation, messageSession, conversationId);
    }

    @Override
    public void execute() {
        // Without a prior setAudio call there is nothing to send, so no row is inserted and no
        // upload starts.
        if (null == audioBody) {
            return;
        }
        //消息的bodyType在insert之前就在这里定好
        MessageDTO messageDTO = createMessageDTO();
        messageDTO.setBodyType(BodyType.AUDIO.getCode());
        messageDTO.setBody(GsonHelper.toJson(audioBody));
        // The returned row carries the _id that the upload callbacks later use to update this same
        // row.
        ConversationMessage conversationMessage = insertMessageDTO(messageDTO);
        //发送出去
        submit(conversationMessage, audioBody);
    }

    @Override
    public void onResend(ConversationMessage conversationMessage) {
        AudioBody src = GsonHelper.fromJson(GsonHelper.fromJson(conversationMessage.json, MessageDTO.class).getBody(), AudioBody.class);
        submit(conversationMessage, src);
    }

    public LocalAudioMessage setAudio(String path, int duration) {
        audioBody = new AudioBody();
        audioBody.setUrl(path);
        audioBody.setDuration(String.valueOf(duration));
        // The format is fixed to audio/m4a whatever the file actually contains.
        audioBody.setFormat("audio/m4a");
        File file = new File(path);
        // File.length returns 0 for a path that does not exist rather than throwing.
        audioBody.setFileSize(file.length());
        audioBody.setFilename(file.getName());
        return this;
    }

    private void submit(final ConversationMessage conversationMessage, final AudioBody src) {
        UploadRequest request = new UploadRequest(context, src.getUrl(), new UploadRestCallback() {
            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                // The local path in url is overwritten with the uploaded location, so the body
                // that is sent points at the server copy; src itself is changed.
                src.setUrl(response.getResponse().getUrl());
                src.setUri(response.getResponse().getUri());
                // A fresh DTO is built for sending; the row's stored json is not rewritten here.
                MessageDTO messageDTO = createMessageDTO();
                messageDTO.setBodyType(BodyType.AUDIO.getCode());
                messageDTO.setBody(GsonHelper.toJson(src));
                sendOut(conversationMessage, messageDTO);
            }

            @Override
            public void onUploadFailed(UploadRequest request, String message) {
                // An upload failure never reaches sendOut, so no message request is made.
                conversationMessage.state = 2;//发送失败
                update2DB(conversationMessage);
            }
        });
        request.call();
    }
}
