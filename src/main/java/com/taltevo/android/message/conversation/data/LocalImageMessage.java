/*
 * Sends a picture. execute runs on the app thread pool, reading the file size and name, and the
 * width, height and MIME type from ImageUtils.decodeOptions. It then stores a pending row and
 * uploads the file with compression enabled. Upload progress goes into ConversationUploadHelper's
 * shared map, keyed by the row _id, and listeners are notified. On completion the body is rebuilt
 * with the server URL, URI and thumbnail and handed to sendOut, whose callbacks remove the
 * progress entry. onResend re-parses the stored body and repeats the upload.
 */
package com.taltevo.android.message.conversation.data;

import android.graphics.BitmapFactory;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationUploadHelper;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.ImageBody;
import com.taltevo.rest.messaging.MessageDTO;

import java.io.File;

public class LocalImageMessage extends LocalMessage {

    private String imagePath;

    public LocalImageMessage(Conversation conversation, MessageSession messageSession, String conversationId) {
        super(conversation, messageSession, conversationId);
    }

    public LocalImageMessage setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    @Override
    public void execute() {
        // setImagePath must be called first; with a null path execute does nothing.
        if (null == imagePath) {
            return;
        }

        // File access, option decoding and the ContentResolver insert all run on a pool thread
        // rather than the caller's thread.
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
            @Override
            public Void run(ThreadPool.JobContext jc) {
                ImageBody image = new ImageBody();
                image.setUrl(imagePath);
                // Before upload, both url and thumbnail hold the local path; the upload callback
                // replaces both with the server URL.
                image.setThumbnail(imagePath);
                File file = new File(imagePath);
                image.setFileSize(file.length());
                image.setFilename(file.getName());
                BitmapFactory.Options options = ImageUtils.decodeOptions(imagePath);
                // If decodeOptions returns null, width, height and format stay unset in the body.
                if (null != options) {
                    image.setWidth(options.outWidth);
                    image.setHeight(options.outHeight);
                    image.setFormat(options.outMimeType);
                }
                //消息的bodyType在insert之前就在这里定好
                MessageDTO messageDTO = createMessageDTO();
                messageDTO.setBodyType(BodyType.IMAGE.getCode());
                messageDTO.setBody(GsonHelper.toJson(image));
                ConversationMessage conversationMessage = insertMessageDTO(messageDTO);
                //发送出去
                submit(conversationMessage, image);
                return null;
            }
        });
    }

    @Override
    public void onResend(ConversationMessage conversationMessage) {
        ImageBody src = GsonHelper.fromJson(GsonHelper.fromJson(conversationMessage.json, MessageDTO.class).getBody(), ImageBody.class);
        submit(conversationMessage, src);
    }

    private void submit(final ConversationMessage conversationMessage, final ImageBody src) {
        UploadRequest request = new UploadRequest(context, src.getUrl(), new UploadRestCallback() {
            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                src.setUri(response.getResponse().getUri());
                src.setUrl(response.getResponse().getUrl());
                src.setThumbnail(response.getResponse().getUrl());
                MessageDTO messageDTO = createMessageDTO();
                messageDTO.setBodyType(BodyType.IMAGE.getCode());
                messageDTO.setBody(GsonHelper.toJson(src));
                sendOut(conversationMessage, messageDTO);
            }

            @Override
            public void onUploadFailed(UploadRequest request, String message) {
                conversationMessage.state = 2;//发送失败
                update2DB(conversationMessage);
            }
        });
        request.setOnProgressListener(new UploadRequest.OnProgressListener() {
            // Last whole progress value published; starting at -1 makes the first callback always
            // publish.
            int pre = -1;

            @Override
            public void onProgress(float fraction) {
                // Math.floor drops the fraction, so 12.3 and then 12.8 both give 12 and the second
                // call publishes nothing.
                int progress = (int) Math.floor(fraction);
                if (pre != progress) {
                    pre = progress;
                    // This static map is shared with LocalMessage, which removes the entry for
                    // image rows when the send completes, errors or quits.
                    ConversationUploadHelper.CONVERSATION_UPLOAD_LIST.put(conversationMessage._id, pre);
                    ConversationUploadHelper.notifyChanged();
                }
            }
        });
        // Compression is requested only on this image path; the audio upload does not set it.
        request.setNeedCompress(true);
        request.call();
    }
}
