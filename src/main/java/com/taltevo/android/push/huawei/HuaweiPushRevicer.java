/*
 * Receives Huawei push callbacks. A token is kept in TOKEN and offered as a "huawei:" identity,
 * after which Getui is stopped. Pass-through content is decoded and not used. Opening a
 * notification or tapping its button cancels that notification by id before the default handling
 * runs.
 */
package com.taltevo.android.push.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.push.getui.GtPushManager;
import com.taltevo.android.utils.Utils;
import com.huawei.hms.support.api.push.PushReceiver;

import java.io.UnsupportedEncodingException;

/**
 * 华为push
 */
public class HuaweiPushRevicer extends PushReceiver {
    public final static String TAG = HuaweiPushRevicer.class.getSimpleName();
    public static String TOKEN = "";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // This is set before the empty check, so TOKEN always holds the latest token, even an
        // empty one.
        TOKEN = token;
        if (!Utils.isNullString(token)) {
            ZlPushManager.savePushIdentify("huawei" + ":" + token);
            // Getui is stopped whether or not savePushIdentify accepted the token; an empty token
            // leaves both untouched.
            GtPushManager.stopService();
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // 透传消息内容，目前未做处理
            String content = new String(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        ELog.e(TAG, "onEvent... extras:" + extras);
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            // 0 is the default when extras lack "pushNotifyId", and then nothing is cancelled.
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId); // 取消通知消息
            }
            String message = extras.getString("pushMsg");
        }
        super.onEvent(context, event, extras);
    }
}
