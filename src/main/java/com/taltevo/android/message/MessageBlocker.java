/*
 * Screens incoming messages and returns true for those that are not meant for the current user,
 * that an annotated handler claims, whose group is muted, or that carry an action pushed as a
 * notification. The constructor scans this class's own methods for MetaAppHandler annotations and
 * maps "id/objectType" to each method. judge first applies the include and exclude recipient
 * lists, then dispatches by metaAppId and meta-object-type. It reaches the group-mute and action
 * checks only when those keys are absent or the handler call throws. Handlers mostly start a data
 * sync or post an EventBus event.
 */
package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.events.group.AddByGroupManagerEvent;
import com.taltevo.android.events.group.GroupChatDissolvedEvent;
import com.taltevo.android.events.group.RevokedByGroupManagerEvent;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushNotification;
import com.taltevo.android.sdk.message.core.MessageUtils;
import com.taltevo.android.sdk.message.core.MetaAppHandler;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.card.event.ScanSmartCardEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberMuteNotificationFlag;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.smartcard.SmartCardScanMessage;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageBlocker {

    private Context context;
    private MessageSessionManager messageSessionManager;

    /**
     * Keyed by "id/objectType", for example "12/group.member.delete"; filled once in the
     * constructor and only read afterwards.
     */
    private HashMap<String, Method> handler;

    public MessageBlocker(Context context, MessageSessionManager messageSessionManager) {
        this.context = context;
        this.messageSessionManager = messageSessionManager;
        collectHandler();
    }

    /**
     * getDeclaredMethods includes private methods declared in this class only, and setAccessible
     * lets invoke call them; two methods with the same id and type would leave just one of them in
     * the map.
     */
    private void collectHandler() {
        handler = new HashMap<>();
        Method[] methods = getClass().getDeclaredMethods();

        for (Method method : methods) {
            MetaAppHandler handler1 = method.getAnnotation(MetaAppHandler.class);
            if (handler1 == null)
                continue;
            method.setAccessible(true);
            handler.put(handler1.id() + "/" + handler1.objectType(), method);
        }
    }

    public boolean judge(MessageDTO messageDTO) {
        Map<String, String> meta = messageDTO.getMeta();
        if (meta != null) {
            // include lists the user ids allowed to see the message; with include [5, 9] and
            // current uid 7, judge returns true.
            if (!Utils.isNullString(meta.get("include"))) {
                List<Long> list = GsonHelper.newGson().fromJson(meta.get("include"), new TypeToken<List<Long>>() {}.getType());
                if (list != null && !list.contains(LocalPreferences.getUid(context)))
                    return true;
            }

            // exclude works the other way round: if the current uid is listed, judge returns true.
            if (!Utils.isNullString(meta.get("exclude"))) {
                List<Long> list = GsonHelper.newGson().fromJson(meta.get("exclude"), new TypeToken<List<Long>>() {}.getType());
                if (list != null && list.contains(LocalPreferences.getUid(context)))
                    return true;
            }
        }

        // When both keys exist, the handler's result is returned directly, so the mute and action
        // checks below are skipped, and a type with neither an exact nor a wildcard entry returns
        // false.
        if (meta != null && meta.get("metaAppId") != null && !Utils.isNullString(meta.get("meta-object-type"))) {
            Method method = handler.get(meta.get("metaAppId") + "/" + meta.get("meta-object-type"));
            if (method == null) {
                // An entry registered with objectType "*" catches every type of that app that has
                // no exact entry.
                method = handler.get(meta.get("metaAppId") + "/*");
                if (method == null)
                    return false;
            }

            try {
                // If invoke throws, the stack trace is printed and judge goes on to the mute
                // check.
                return (boolean) method.invoke(this, messageDTO);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        if (isMuteMessage(messageDTO))
            return true;

        return judgeActionMsg(messageDTO);
    }


    /**
     * A message with both actionType and actionData is sent as a push notification and then counts
     * as consumed.
     */
    private boolean judgeActionMsg(MessageDTO messageDTO) {
        if (messageDTO == null)
            return false;

        Map<String, String> messageMeta = messageDTO.getMeta();
        if (messageMeta == null)
            return false;

        boolean hasActionType = messageMeta.containsKey("actionType");
        boolean hasActionData = messageMeta.containsKey("actionData");
        if (hasActionType && hasActionData) {
            PushNotification.getInstance(context).sendNotification(messageDTO);
            return true;
        }
        return false;
    }

    private boolean isMuteMessage(MessageDTO messageDTO) {
        if (messageDTO == null)
            return false;

        long groupId = MessageUtils.getGroupIdFromMessage(messageDTO);
        GroupDTO group = GroupCacheSupport.getByGroupId(context, groupId);
        // A group missing from the local cache is treated as not muted.
        return group != null && group.getMuteNotificationFlag().byteValue() == GroupMemberMuteNotificationFlag.MUTE.getCode();

    }


    /**
     * Starts a data sync and returns true, so judge returns true for this type.
     */
    @MetaAppHandler(id = "9", objectType = "family.agreeToJoin")
    private boolean agreeToJoinFamily(MessageDTO messageDTO) {
        DataSync.startService(TaltevoApp.getContext(), 2);
        return true;
    }

    /**
     * These group handlers post only the group id taken from the message, and EventBus subscribers
     * react to it.
     */
    @MetaAppHandler(id = "12", objectType = "group.member.delete")
    private boolean onGroupMemberDelete(MessageDTO messageDTO) {
        long groupId = MessageUtils.getGroupIdFromMessage(messageDTO);
        EventBus.getDefault().post(new RevokedByGroupManagerEvent(groupId));
        return true;
    }

    @MetaAppHandler(id = "12", objectType = "group.inviteToJoin.free")
    private boolean onAddToGroupMember(MessageDTO messageDTO) {
        long groupId = MessageUtils.getGroupIdFromMessage(messageDTO);
        EventBus.getDefault().post(new AddByGroupManagerEvent(groupId));
        return true;
    }

    @MetaAppHandler(id = "12", objectType = "group.talk.dissolved")
    private boolean onGroupChatDissolved(MessageDTO messageDTO) {
        long groupId = MessageUtils.getGroupIdFromMessage(messageDTO);
        EventBus.getDefault().post(new GroupChatDissolvedEvent(groupId));
        return true;
    }


    /**
     * Starts the same sync as the join handlers but returns false, so judge returns false for this
     * type.
     */
    @MetaAppHandler(id = "31", objectType = "enterprise.listEnterpriseByPhone")
    private boolean listEnterpriseByPhone(MessageDTO messageDTO) {
        DataSync.startService(TaltevoApp.getContext(), 2);
        return false;
    }

    @MetaAppHandler(id = "31", objectType = "enterprise.agreeToJoin")
    private boolean agreeToJoinEnterprise(MessageDTO messageDTO) {
        DataSync.startService(TaltevoApp.getContext(), 2);
        return true;
    }

    /**
     * Both work-bench flag changes start a sync and return false.
     */
    @MetaAppHandler(id = "12", objectType = "workBenchFlag.open")
    private boolean workBenchOpen(MessageDTO messageDTO) {
        DataSync.startService(TaltevoApp.getContext(), 2);
        return false;
    }

    @MetaAppHandler(id = "12", objectType = "workBenchFlag.close")
    private boolean workBenchClose(MessageDTO messageDTO) {
        DataSync.startService(TaltevoApp.getContext(), 2);
        return false;
    }

    @MetaAppHandler(id = "34", objectType = "message.badge.update")
    private boolean getUserBadgeCounter(MessageDTO messageDTO) {
        EventBus.getDefault().post(new GetUserBadgeCounterEvent());
        return true;
    }

    @MetaAppHandler(id = "35", objectType = "smartcard.new.scan")
    private boolean getScanSmartCardEvent(MessageDTO messageDTO) {
        if(messageDTO != null) {
            // Reached only through judge, which has already checked that meta is non-null.
            String messageSubject = messageDTO.getMeta().get("message-subject");
            if (!Utils.isNullString(messageSubject)) {
                // message-subject holds the scan as JSON; its key, scan time and card type are
                // copied into the posted event.
                SmartCardScanMessage scanMessage = GsonHelper.fromJson(messageSubject, SmartCardScanMessage.class);
                if (scanMessage != null) {
                    ScanSmartCardEvent event = new ScanSmartCardEvent();
                    event.setKey(scanMessage.getKey());
                    event.setScanTime(scanMessage.getScanTime());
                    event.setSmartCardType(scanMessage.getSmartCardType());
                    EventBus.getDefault().post(event);
                }
            }
        }
        // Returns true even when the subject is empty or parses to null.
        return true;
    }
}
