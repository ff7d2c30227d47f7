/*
 * Abstract base for messages sent from this device. Subclasses build a MessageDTO with
 * createMessageDTO and persist it through insertMessageDTO as a ConversationMessage in state 1
 * (sending). They then call sendOut, whose REST callbacks move that row by _id to state 3 (sent)
 * or 2 (failed) via update2DB. resend and share both go through onResend, which each subclass
 * implements to redo its own upload or send. The conversationId given at construction decides
 * between the user-message request and the conversation-message request.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationUploadHelper;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.modual.hotlines.event.ColseMsgFunctionEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.hotline.SendConversationMessageRequest;
import com.taltevo.android.rest.user.SendMessageRequest;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.servicehotline.SendConversationMessageCommand;
import com.taltevo.rest.user.SendMessageCommand;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public abstract class LocalMessage {
    /**
     * An aggregate projection, so the query yields a single row holding the session's highest
     * store_sequence.
     */
    private static final String[] PROJECTION_MAX = {"MAX(store_sequence)"};
    protected final Context context;
    protected final String conversationId;

    protected final Conversation conversation;
    protected final MessageSession messageSession;

    /**
     * 本地消息处理中心
     */
    public LocalMessage(Conversation conversation, MessageSession messageSession, String conversationId) {
        this.conversation = conversation;
        this.messageSession = messageSession;
        // This context serves the preferences lookups, the ContentResolver and the REST requests.
        this.context = conversation.getContext();
        this.conversationId = conversationId;
    }

    public final void resend(final ConversationMessage conversationMessage) {
        // The row is marked failed before retrying; it returns to state 1 once the send request
        // reports RUNNING.
        conversationMessage.state = 2;
        update2DB(conversationMessage);
        onResend(conversationMessage);
    }

    public final void share(ConversationMessage conversationMessage) {
        // The copy reuses the original body string unparsed, so any server URL from an earlier
        // upload carries over.
        MessageDTO messageDTO = GsonHelper.fromJson(conversationMessage.json, MessageDTO.class);
        MessageDTO newMessageDTO = createMessageDTO();
        //类型不用变更
        newMessageDTO.setBodyType(messageDTO.getBodyType());
        //不需要需要解析
        newMessageDTO.setBody(messageDTO.getBody());
        // The share gets its own row, _id, sender and create time; the original row is not
        // modified.
        ConversationMessage conversationMessageShare = insertMessageDTO(newMessageDTO);
        // A remote message is sent directly from the new row's json; a local one goes through the
        // subclass's onResend, which for audio and images uploads again from the body's url.
        if (conversationMessage.isRemote) {
            sendOut(conversationMessageShare);
        } else {
            onResend(conversationMessageShare);
        }
    }

    public abstract void execute();

    public abstract void onResend(ConversationMessage conversationMessage);

    /**
     * 创建无正文信息的MessageDTO
     */
    protected MessageDTO createMessageDTO() {
        MessageDTO messageDTO = new MessageDTO();
        messageDTO.setAppId(1L);
        messageDTO.setChannels(messageSession.getParticipants());//来自MessageSession
        messageDTO.setSenderUid(LocalPreferences.getUid(context));
        messageDTO.setCreateTime(System.currentTimeMillis());
        //设置contextToken和contextType
        if (messageSession.getParticipants().size() > 1) {
            if (ChannelType.USER == ChannelType.fromCode(messageSession.getParticipants().get(0).getChannelType())) {
                messageDTO.setContextType(messageSession.getContextType());
                messageDTO.setContextToken(messageSession.getContextToken());
            } else {
                MessageChannel channel = messageSession.getParticipants().get(1);
                messageDTO.setContextType(channel.getChannelType());
                messageDTO.setContextToken(channel.getChannelToken());
            }
        }
        return messageDTO;
    }

    /**
     * 把messageDTO转换成sendMessageCommand
     */
    protected SendMessageCommand createCommand(MessageDTO messageDTO) {
        SendMessageCommand command = new SendMessageCommand();
        command.setAppId(messageDTO.getAppId());
        command.setDeliveryOption(15);
        command.setChannels(messageDTO.getChannels());
        command.setSenderUid(messageDTO.getSenderUid());
        command.setBody(messageDTO.getBody());
        command.setBodyType(messageDTO.getBodyType());
        command.setContextType(messageDTO.getContextType());
        command.setContextToken(messageDTO.getContextToken());
        // The sender tag is the same uid written as a decimal string.
        command.setSenderTag(String.valueOf(LocalPreferences.getUid(context)));
        return command;
    }

    /**
     * 插入消息待确定的MessageDTO
     */
    protected ConversationMessage insertMessageDTO(MessageDTO messageDTO) {
        // The new row gets the session's current highest store_sequence unchanged, or 0 when the
        // query returns no cursor.
        messageDTO.setStoreSequence(getMaxStoreSequence());
        ConversationMessage conversationMessage = ConversationUtils.convertMsg(messageSession, messageDTO);
        // Local rows are read and not remote; share relies on isRemote to choose its path.
        conversationMessage.isRead = true;//本地消息都为已读
        conversationMessage.isRemote = false;
        conversationMessage.state = 1;//发送中
        conversationMessage.sender = messageDTO.getSenderUid();
        Uri uri = context.getContentResolver().insert(CacheProvider.CacheUri.CONVERSATION_MESSAGE, ConversationMessageBuilder.toContentValues(conversationMessage));
        // parseId reads the last path segment of the inserted row's Uri, and the result is
        // narrowed to int.
        conversationMessage._id = (int) ContentUris.parseId(uri);
        return conversationMessage;
    }

    /**
     * 更新到数据库
     */
    protected void update2DB(ConversationMessage conversationMessage) {
        // Rows are addressed by _id, so insertMessageDTO must have set it first.
        Uri uri = ContentUris.withAppendedId(CacheProvider.CacheUri.CONVERSATION_MESSAGE, conversationMessage._id);
        context.getContentResolver().update(uri, ConversationMessageBuilder.toContentValues(conversationMessage), null, null);
    }


    protected void sendOut(final ConversationMessage conversationMessage, final MessageDTO messageDTO) {
        sendOutMessage(conversationMessage, messageDTO);
    }

    protected void sendOutMessage(final ConversationMessage conversationMessage, final MessageDTO messageDTO) {
        RestRequestBase request;
        // A null conversationId sends a user message; any other value, including an empty string,
        // sends a conversation message.
        if (conversationId == null) {
            request = new SendMessageRequest(context, createCommand(messageDTO));
        } else {
            request = new SendConversationMessageRequest(context, createConversationCommand(messageDTO));
        }
        // The request id is the row _id, tying the request to the stored row.
        request.setId(conversationMessage._id);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // For image rows the upload progress entry is removed on success, error and QUIT
                // alike.
                conversationMessage.state = 3;//已发送
                update2DB(conversationMessage);
                if (BodyType.fromCode(conversationMessage.bodyType) == BodyType.IMAGE) {
                    ConversationUploadHelper.CONVERSATION_UPLOAD_LIST.remove(conversationMessage._id);
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode,String errorMsg) {
                conversationMessage.state = 2;//发送失败
                update2DB(conversationMessage);
                if (BodyType.fromCode(conversationMessage.bodyType) == BodyType.IMAGE) {
                    ConversationUploadHelper.CONVERSATION_UPLOAD_LIST.remove(conversationMessage._id);
                }

                // Only for a conversation send failing with code 10002 is ColseMsgFunctionEvent
                // posted and true returned; every other error returns false.
                if(conversationId!=null&& errorCode==10002){
                    EventBus.getDefault().post(new ColseMsgFunctionEvent());
                    return true;
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request,
                                           RestRequestBase.RestState state) {
                // RUNNING moves the row back to sending, which is how a resend's failed mark is
                // cleared; QUIT marks it failed.
                if (state == RestRequestBase.RestState.RUNNING) {
                    conversationMessage.state = 1;
                    update2DB(conversationMessage);
                } else if (state == RestRequestBase.RestState.QUIT) {
                    conversationMessage.state = 2;
                    update2DB(conversationMessage);
                    if (BodyType.fromCode(conversationMessage.bodyType) == BodyType.IMAGE) {
                        ConversationUploadHelper.CONVERSATION_UPLOAD_LIST.remove(conversationMessage._id);
                    }
                }
            }
        });
        // The started request is registered with RestRequestManager under this object.
        RestRequestManager.addRequest(request.call(), this);
    }

    protected SendConversationMessageCommand createConversationCommand(MessageDTO messageDTO) {
        SendConversationMessageCommand command = new SendConversationMessageCommand();
        command.setAppId(messageDTO.getAppId());
        command.setDeliveryOption(7);
        command.setChannels(messageDTO.getChannels());
        command.setSenderUid(messageDTO.getSenderUid());
        command.setBody(messageDTO.getBody());
        command.setBodyType(messageDTO.getBodyType());
        command.setContextType(messageDTO.getContextType());
        command.setContextToken(messageDTO.getContextToken());
        // The conversation id is set only when Utils.isNullString rejects it as empty.
        if (!Utils.isNullString(conversationId)) {
            command.setConversationId(conversationId);
        }

        // The receiver uid is the first channel's token; it is skipped when the channel list is
        // null or empty.
        if (CollectionUtils.isNotEmpty(messageDTO.getChannels())) {
            command.setReceiveUid(messageDTO.getChannels().get(0).getChannelToken());
        }
        return command;
    }

    /**
     * 纯接口方式进行发送
     */
    protected void sendOut(final ConversationMessage conversationMessage) {
        // Rebuilds the DTO from the row's stored json, so exactly the stored body is sent again.
        sendOutMessage(conversationMessage, MessageDTO.fromJson(conversationMessage.json));
    }

    /**
     * 获取当前会话消息的最大序列值
     */
    private long getMaxStoreSequence() {
        Cursor cursor;
        long maxStoreSequence = 0L;
        String selection = "session_identifier=?";
        String[] selectionArgs = {String.valueOf(messageSession.getSessionIdentifier())};
        // When the query returns null the sequence stays 0; otherwise the cursor is read and
        // closed.
        if ((cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, PROJECTION_MAX, selection, selectionArgs, null)) != null) {
            cursor.moveToFirst();
            maxStoreSequence = cursor.getLong(0);
            cursor.close();
        }
        return maxStoreSequence;
    }
}
