package com.taltevo.android.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.dispatcher.actiondispatcher.ActionDispatcherActivity;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.rest.messaging.DeviceMessage;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.Map;

/**
 * Shows push messages that carry an action (meta/extra "actionType" + "actionData") as a system
 * notification; tapping it runs the action through ActionDispatcherActivity. The title is the
 * "title" entry (the app name when absent), the text the message body ("content" entry for device
 * messages).
 */
public class PushNotification {

    private static volatile PushNotification sInstance;

    private final Context mContext;

    private PushNotification(Context context) {
        // The singleton holds the application context rather than an activity; the given context
        // is only a fallback.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PushNotification getInstance(Context context) {
        // Double-checked locking on a volatile field. Contexts passed after the first call are
        // ignored.
        if (sInstance == null) {
            synchronized (PushNotification.class) {
                if (sInstance == null) {
                    sInstance = new PushNotification(context);
                }
            }
        }
        return sInstance;
    }

    public void sendNotification(MessageDTO messageDTO) {
        if (messageDTO == null || messageDTO.getMeta() == null) {
            return;
        }
        send(messageDTO.getMeta(), messageDTO.getBody());
    }

    public void sendNotificationV2(DeviceMessage deviceMessage) {
        if (deviceMessage == null || deviceMessage.getExtra() == null) {
            return;
        }
        // Device messages keep their text in the extra map, so meta and content come from the same
        // map.
        send(deviceMessage.getExtra(), deviceMessage.getExtra().get("content"));
    }

    /**
     * Removes the app's message notifications (on log off).
     */
    public void cancelNotification() {
        NotificationUtils.cancelNotification(mContext, Constant.NOTIFICATION_ID_CONVERSATION);
        NotificationUtils.cancelNotification(mContext, Constant.NOTIFICATION_ID_ACTION);
    }

    private void send(Map<String, String> meta, String content) {
        byte actionType;
        try {
            // A missing or non-numeric actionType, or one outside -128..127, drops the message
            // without a notification.
            actionType = Byte.parseByte(meta.get("actionType"));
        } catch (NumberFormatException e) {
            return;
        }
        Intent intent = ActionDispatcherActivity.getIntent(mContext, actionType, meta.get("actionData"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from Android 6.0; newer targets require a mutability flag.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        NotificationUtils.Model model = new NotificationUtils.Model();
        // All action notifications share one id, so a new one replaces the one shown before.
        model.id = Constant.NOTIFICATION_ID_ACTION;
        String title = meta.get("title");
        model.title = TextUtils.isEmpty(title) ? mContext.getString(R.string.app_name) : title;
        model.content = content;
        // The current time as request code gives each PendingIntent its own slot, so
        // FLAG_UPDATE_CURRENT doesn't rewrite an earlier one.
        model.action = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, flags);
        model.sendOut(mContext);
    }
}
