/*
 * Posts app notifications whose sound and vibration come from the Model's fields or, when those
 * are null, from the user's stored settings. Model.sendOut first deletes an older fixed channel,
 * then sendNotification builds the notification. On API 26+ sendNotification derives a channel id
 * from the chosen sound and vibration and creates that channel if it is absent. setSound picks a
 * raw-resource sound URI from the model's soundChannel code. On devices whose manufacturer matches
 * one fixed name, a launcher badge count is attached before posting.
 */
package com.taltevo.android.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserSettingCache;
import com.taltevo.android.utils.shortcutbadger.ShortcutBadger;
import com.taltevo.rest.messaging.MetaObjectType;

/**
 * Builds and posts app notifications on the "general_message" channels, one for each sound and
 * vibration.
 */
public class NotificationUtils {
    /**
     * Base of every channel id: the builder starts with it on API 26+, and
     * createNotificationChannel adds suffixes for sound and vibration. These fields are static and
     * not final, so they are shared by all calls.
     */
    private static String ChannelId = "general_message";
    private static String ChannelName = "普通消息";
    private static String ChannelDescription = "";

    public static class Model {
        /**
         * Passed to NotificationManager.notify, so posting again with the same id replaces the
         * earlier notification; cancelNotification takes the same id.
         */
        public int id;
        public String title;
        public String content;
        public PendingIntent action;
        /**
         * needSound and needVibrate are boxed so that null means "use the user's setting";
         * soundChannel is a code given to MetaObjectType.fromCode.
         */
        public Boolean needSound;
        public Boolean needVibrate;
        public String soundChannel;

        /**
         * The old channel is removed before posting; sendNotification ensures the channel of the
         * notification's sound and vibration, because on API 26+ a notification needs its channel
         * to exist.
         */
        public void sendOut(Context context) {
            discardNotificationChannel(context);
            sendNotification(context, this);
        }
    }


    /**
     * Channels exist only from API 26, so older versions skip this. Any exception is swallowed so
     * that sending still goes ahead.
     */
    private static void discardNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.deleteNotificationChannel("channel_zuolin_push_message");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 26+ a notification plays its channel's sound and vibration, not its own, so each sound
     * and vibration has a channel of its own, e.g. "general_message_mute_vibrate" for vibration
     * alone. Returns the channel's id.
     */
    private static String createNotificationChannel(Context context, Uri sound, boolean vibrate) {
        // The sound's last path segment is the resource id that setSound puts in the URI, so each
        // sound resource gets its own channel. Once a channel is created its sound and vibration
        // cannot be changed by the app, which is why both must be part of the id.
        String channelId = ChannelId + "_" + (sound == null ? "mute" : sound.getLastPathSegment()) + (vibrate ? "_vibrate" : "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, ChannelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.setDescription(ChannelDescription);
            notificationChannel.setVibrationPattern(vibrate ? Constant.NOTIFICATION_VIBRATE : null);
            notificationChannel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannel.setBypassDnd(false);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // An existing channel is left as it is, including any settings the user changed on it.
            if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        return channelId;
    }

    public static void sendNotification(Context context, Model model) {

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the builder needs a channel id; this base id is overwritten by
            // setChannelId below once sound and vibration are known.
            builder = new NotificationCompat.Builder(context, ChannelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker(model.content);
        builder.setContentTitle(model.title);
        builder.setContentText(model.content);
        builder.setContentIntent(model.action);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Priority governs below API 26; on 26+ the channel's IMPORTANCE_HIGH applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }

        boolean needSound;
        if (model.needSound != null) {
            needSound = model.needSound;
        } else {
            needSound = UserSettingCache.getNotificationVoiceStatus();
        }
        boolean needVibrate;
        if (model.needVibrate != null) {
            needVibrate = model.needVibrate;
        } else {
            needVibrate = UserSettingCache.getNotificationVibrationStatus();
        }
        // When neither flag is set, the notification gets no sound and no vibration.
        if (needSound && needVibrate) {
            builder.setVibrate(Constant.NOTIFICATION_VIBRATE);
            setSound(context, builder, model.soundChannel);
        } else if (needSound) {
            setSound(context, builder, model.soundChannel);
        } else if (needVibrate) {
            builder.setVibrate(Constant.NOTIFICATION_VIBRATE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // builder.build() is called here only to read back the sound URI that setSound set,
            // which is null when no sound was chosen, so that the channel id matches it.
            builder.setChannelId(createNotificationChannel(context, builder.build().sound, needVibrate));
        }

        // The notification is removed when the user taps it.
        builder.setAutoCancel(true);

        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = builder.build();

            // The badge uses the unread count that excludes muted notices; if that is zero it
            // falls back to the total unread count, and only when that is positive. Example: total
            // 5 and non-muted 0 gives badge 5; total 5 and non-muted 2 gives 2; both 0 applies no
            // badge.
            if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                int count = TaltevoApp.getUserMessageApp().getUnreadCount();
                int localUnreadCount = TaltevoApp.getUserMessageApp().getUnreadCountWithoutMuteNotice();

                if (localUnreadCount == 0) {
                    if (count > 0) {
                        ShortcutBadger.applyNotification(context, notification, count);
                    }
                } else {
                    ShortcutBadger.applyNotification(context, notification, localUnreadCount);
                }
            }

            // When the service is not available, nothing is posted and no error is raised.
            if (nm != null) {
                nm.notify(model.id, notification);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelNotification(Context context, final int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    /**
     * Returns the builder that setSound returned, or null when builder is null; sendNotification
     * ignores the return value.
     */
    private static NotificationCompat.Builder setSound(Context context, NotificationCompat.Builder builder, String soundChannel) {
        if (builder == null) {
            return null;
        }
        if (soundChannel == null) {
            return builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.zl_notification));
        }
        // A null code or a code that fromCode does not know gives the default sound; only
        // BIZ_NEW_ORDER selects zl_order.
        MetaObjectType type = MetaObjectType.fromCode(soundChannel);
        NotificationCompat.Builder result = null;
        if (null == type) {
            result = builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.zl_notification));
        }
        else {
            switch (type) {
                case BIZ_NEW_ORDER:
                    result = builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.zl_order));
                    break;
                default:
                    result = builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.zl_notification));
            }
        }
        return result;
    }
}
