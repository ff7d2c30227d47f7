/*
 * Opens the conversation screen for a destination channel named in a SendMsgActionData payload. It
 * builds a placeholder session whose two participants are the destination and then the current
 * user. The placeholder's session type chooses which MessageSessionManager lookup supplies the
 * real session. That session is handed to ConversationActivity as JSON config, and nothing starts
 * when the payload parses to null.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.access.Access;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.SendMsgActionData;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.user.MessageChannelType;

import java.util.ArrayList;
import java.util.List;

// 打开聊天界面
public class ActionMsgTo extends ActionBase {

    public ActionMsgTo(Activity context, byte actionCode, String actionData, String actionScene, ArrayList<Access> dispatcherScope) {
        super(context, actionCode, actionData, actionScene, dispatcherScope);
    }

    @Override
    void action() {
        // 构建
        SendMsgActionData data = GsonHelper.fromJson(actionData, SendMsgActionData.class);
        // A null parse result ends the action with no screen opened.
        if(null == data){
            return ;
        }

        // The signed-in user's id becomes the source participant, typed as a USER channel.
        long userId = LocalPreferences.getUid(context);
        MessageSessionManager sessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();

        List<MessageChannel> userChannels = new ArrayList<>();
        MessageChannel srcChannel = new MessageChannel(MessageChannelType.USER.getCode(), String.valueOf(userId));
        MessageChannel dstChannel = new MessageChannel(data.getDstChannel(), String.valueOf(data.getDstChannelId()));
        userChannels.add(dstChannel);
        userChannels.add(srcChannel);
        MessageSession holdSession = new MessageSession();
        holdSession.setParticipants(userChannels);
        MessageSession messageSession = holdSession;
        // holdSession is used to classify the participant pair. For each listed type the manager's
        // session replaces it; for any other type the placeholder itself goes to the conversation
        // screen.
        switch (holdSession.getSessionType()) {
            case GROUP_SESSION:
                messageSession = sessionManager.getGroupSession(data.getDstChannelId(), null);
                break;
            case U2G_SESSION:
                // Only the user-to-group lookup needs both ids; the group and user-to-user lookups
                // take just the destination id.
                messageSession = sessionManager.getUserToGroupSession(userId, data.getDstChannelId(), null);
                break;
            case U2U_SESSION:
                messageSession = sessionManager.getUserToUserSession(data.getDstChannelId(), null);
                break;
            // A context-bound user-to-user session is fetched exactly like a plain one, by
            // destination id.
            case U2U_CONTEXT_SESSION:
                messageSession = sessionManager.getUserToUserSession(data.getDstChannelId(), null);
                break;
            default:
                break;
        }

        ConversationConfig cfg = new ConversationConfig();
        cfg.messageSession = messageSession;
        cfg.back2main = false;

        Intent intent = new Intent(context, ConversationActivity.class);
        // The config travels as the JSON string from ConversationConfig.toJson under the extra key
        // key_config.
        intent.putExtra("key_config", ConversationConfig.toJson(cfg));
        context.startActivity(intent);

    }
}
