/*
 * Routes app log calls to Android logcat and to a timestamped log file. Each level method (v, d,
 * i, w, e) prints to logcat only when the root switch and the switch for its channel are both on,
 * then hands the same tag-and-message text to the private file writer. logChannel mirrors the five
 * log4* flags by channel index 0 to 4, so every setter updates both the flag and its slot.
 * Overloads without a channel use channel 0, and the Context/resId overloads look up a string
 * resource first.
 */
package com.taltevo.android.developer;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserSettingCache;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.VolleyTrigger;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ELog {

    /**
     * Prefixed to every tag, so a tag "Net" appears as ".Net" both in logcat and in the file line.
     */
    private static final String ROOT_TAG = ".";
    private static boolean log4Root = true;
    private static boolean log4Network = true;
    private static boolean log4Debug = true;
    private static boolean log4PushServer = false;
    private static boolean log4WebSocket = false;

    /**
     * Keyed by channel number: 0 root, 1 network, 2 debug, 3 push server, 4 web socket. A channel
     * with no entry reads as false, so logcat stays silent for it while the file write still
     * happens.
     */
    private static SparseBooleanArray logChannel = new SparseBooleanArray(5);

    /**
     * Controls file output only for v, d and the public logToFile overloads; i, w and e write to
     * the file whatever this is set to.
     */
    private static boolean writeLogToSDCard = true;

    static {
        logChannel.append(0, log4Root);
        logChannel.append(1, log4Network);
        logChannel.append(2, log4Debug);
        logChannel.append(3, log4PushServer);
        logChannel.append(4, log4WebSocket);
        // Runs when the class loads and replaces the default true with the stored setting, so the
        // MMKV cache is read on the first use of ELog.
        setWriteLogToSDCard(UserSettingCache.mmkv.decodeBool("open_log_collections"));
    }

    public static boolean isLoggable() {
        return log4Root;
    }

    public static boolean isNetworkLoggable() {
        return log4Network;
    }

    public static boolean isDebugInfoLoggable() {
        return log4Debug;
    }

    public static boolean isPushServerLoggable() {
        return log4PushServer;
    }

    public static boolean isWebSocketLoggable() {
        return log4WebSocket;
    }

    /**
     * Changes only the root flag and channel 0 and leaves Volley debugging alone, so call it
     * before setNetworkLoggable when both change.
     */
    public static void setLoggable(boolean loggable) {
        log4Root = loggable;
        logChannel.put(0, log4Root);
    }

    /**
     * Volley debugging follows the requested value only if root logging is on at this moment;
     * otherwise it is forced off, while log4Network still stores the requested value.
     */
    public static void setNetworkLoggable(boolean loggerable) {
        if (isLoggable()) {
            VolleyTrigger.setDebuggable(loggerable);
        } else {
            VolleyTrigger.setDebuggable(false);
        }
        log4Network = loggerable;
        logChannel.put(1, log4Network);
    }

    public static void setDebugInfoLoggable(boolean loggable) {
        log4Debug = loggable;
        logChannel.put(2, log4Debug);
    }

    public static void setPushServerLoggable(boolean loggable) {
        log4PushServer = loggable;
        logChannel.put(3, log4PushServer);
    }

    public static void setWebSocketLoggable(boolean loggable) {
        log4WebSocket = loggable;
        logChannel.put(4, log4WebSocket);
    }

    public static boolean isWriteLogToSDCard() {
        return writeLogToSDCard;
    }

    public static void setWriteLogToSDCard(boolean writeLogToSDCard) {
        ELog.writeLogToSDCard = writeLogToSDCard;
    }

    /**
     * The empty check guards only logcat, skipping messages Utils.isNullString rejects; the file
     * line is always built, so a null message is written as the text "null".
     */
    public static void v(int channel, String tag, String message) {
        if (log4Root && logChannel.get(channel)) {
            if (!Utils.isNullString(message)) {
                Log.v(ROOT_TAG + tag, message);
            }
        }

        // Goes through writeLogToSDCard, so this file write can be switched off.
        logToFile(ROOT_TAG + tag + ": " + message);
    }

    public static void d(int channel, String tag, String message) {
        if (log4Root && logChannel.get(channel)) {
            if (!Utils.isNullString(message)) {
                Log.d(ROOT_TAG + tag, message);
            }
        }
        logToFile(ROOT_TAG + tag + ": " + message);
    }

    public static void i(int channel, String tag, String message) {
        if (log4Root && logChannel.get(channel)) {
            if (!Utils.isNullString(message)) {
                Log.i(ROOT_TAG + tag, message);
            }
        }
        // Passes true, so info lines reach the file even when writeLogToSDCard is off; w and e do
        // the same.
        logToFile(true, ROOT_TAG + tag + ": " + message);
    }

    public static void w(int channel, String tag, String message) {
        if (log4Root && logChannel.get(channel)) {
            if (!Utils.isNullString(message)) {
                Log.w(ROOT_TAG + tag, message);
            }
        }
        logToFile(true, ROOT_TAG + tag + ": " + message);
    }

    public static void e(int channel, String tag, String message) {
        if (log4Root && logChannel.get(channel)) {
            if (!Utils.isNullString(message)) {
                Log.e(ROOT_TAG + tag, message);
            }
        }
        logToFile(true, ROOT_TAG + tag + ": " + message);
    }

    public static void v(String tag, String message) {
        v(0, tag, message);
    }

    public static void d(String tag, String message) {
        d(0, tag, message);
    }

    public static void i(String tag, String message) {
        i(0, tag, message);
    }

    public static void w(String tag, String message) {
        w(0, tag, message);
    }

    public static void e(String tag, String message) {
        e(0, tag, message);
    }


    /**
     * Resource variants look the string up once for logcat and again for the file, and have no
     * empty-message check.
     */
    public static void v(int channel, String tag, Context context, int resId) {
        if (log4Root && logChannel.get(channel)) {
            Log.v(ROOT_TAG + tag, context.getResources().getString(resId));
        }
        logToFile(ROOT_TAG + tag + ": " + context.getResources().getString(resId));
    }

    public static void d(int channel, String tag, Context context, int resId) {
        if (log4Root && logChannel.get(channel)) {
            Log.d(ROOT_TAG + tag, context.getResources().getString(resId));
        }
        logToFile(ROOT_TAG + tag + ": " + context.getResources().getString(resId));
    }

    public static void i(int channel, String tag, Context context, int resId) {
        if (log4Root && logChannel.get(channel)) {
            Log.i(ROOT_TAG + tag, context.getResources().getString(resId));
        }
        logToFile(true, ROOT_TAG + tag + ": " + context.getResources().getString(resId));
    }

    public static void w(int channel, String tag, Context context, int resId) {
        if (log4Root && logChannel.get(channel)) {
            Log.w(ROOT_TAG + tag, context.getResources().getString(resId));
        }
        logToFile(true, ROOT_TAG + tag + ": " + context.getResources().getString(resId));
    }

    public static void e(int channel, String tag, Context context, int resId) {
        if (log4Root && logChannel.get(channel)) {
            Log.e(ROOT_TAG + tag, context.getResources().getString(resId));
        }
        logToFile(true, ROOT_TAG + tag + ": " + context.getResources().getString(resId));
    }


    /**
     * The file line puts the stack trace on a new line after the message; logcat gets the
     * throwable only when the message passes the empty check.
     */
    public static void e(int channel, String TAG, String msg, Throwable tr) {
        if (log4Root && logChannel.get(channel)) {
            if (!Utils.isNullString(msg)) {
                Log.e(ROOT_TAG + TAG, msg, tr);
            }
        }
        logToFile(true, ROOT_TAG + TAG + ": " + msg + "\n" + Log.getStackTraceString(tr));
    }

    public static void v(String tag, Context context, int resId) {
        v(0, tag, context, resId);
    }

    public static void d(String tag, Context context, int resId) {
        d(0, tag, context, resId);
    }

    public static void i(String tag, Context context, int resId) {
        i(0, tag, context, resId);
    }

    public static void w(String tag, Context context, int resId) {
        w(0, tag, context, resId);
    }

    public static void e(String tag, Context context, int resId) {
        e(0, tag, context, resId);
    }


    public static void e(String tag, String msg, Throwable tr) {
        e(0, tag, msg, tr);
    }

    /**
     * 保存到files
     */
    public static void logToFile(String tag, String message) {
        // Unlike the level methods, the tag is used as given without the "." prefix and logcat is
        // not touched.
        logToFile(writeLogToSDCard, tag + ": " + message);
    }

    public static void logToFile(String tag, String message, Throwable throwable) {
        logToFile(writeLogToSDCard, tag + ": " + message + "\n" + Log.getStackTraceString(throwable));
    }

    private static void logToFile(String message) {
        logToFile(writeLogToSDCard, message);
    }

    /**
     * Example: ".Net: ok" becomes the current time in the form "yyyy-MM-dd HH:mm:ss " followed by
     * ".Net: ok", and that line is handed to the Controller obtained for the app context.
     */
    private static void logToFile(boolean enable, String message) {

        if(enable) {
            try {
                String format = "yyyy-MM-dd HH:mm:ss ";
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                String date = sdf.format(System.currentTimeMillis());
                message = date + message;
                Controller c = Controller.getInstance(TaltevoApp.getContext());
                c.writeOutLog(message);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
