package com.taltevo.android.utils.shortcutbadger;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.taltevo.android.utils.OSUtils;

/**
 * Sets the unread count shown on the launcher icon. Android 8+ launchers take it from the
 * notification (setNumber); MIUI reads it from the notification too; other launchers get the
 * common badge broadcast.
 */
public class ShortcutBadger {
    private static final String ACTION_BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * This always reports support when there is a context; the launcher is never checked.
     */
    public static boolean isBadgeCounterSupported(Context context) {
        return context != null;
    }

    public static boolean applyCount(Context context, int count) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_BADGE);
        // A negative count is sent as 0.
        intent.putExtra("badge_count", Math.max(0, count));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName(context));
        try {
            context.sendBroadcast(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean removeCount(Context context) {
        return applyCount(context, 0);
    }

    /**
     * Puts the count on the notification (for launchers that read it there) and broadcasts it.
     */
    public static void applyNotification(Context context, Notification notification, int count) {
        if (notification != null) {
            notification.number = Math.max(0, count);
            // On MIUI and API 26+, the number on the notification is the badge, so no broadcast is
            // sent. Without a notification, the broadcast is always sent.
            if (OSUtils.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return;
            }
        }
        applyCount(context, count);
    }

    private static String launcherClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // This is an empty string when the package has no launch activity or component.
        return launch == null || launch.getComponent() == null ? "" : launch.getComponent().getClassName();
    }
}
