/*
 * Receives Xiaomi push callbacks. A clicked notification's content is a DeviceMessage in JSON, and
 * it is passed to PushUtils.launchAppAndOpenMessageRouter, which starts LogonActivity with the
 * extras. A registration result yields the regId, which is stored as a "xiaomi:" identity before
 * Getui is stopped. The arrival and command callbacks only log, and pass-through messages are
 * ignored.
 */
package com.taltevo.android.push.mipush;

import android.content.Context;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.push.PushUtils;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.push.getui.GtPushManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.DeviceMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {
    private String TAG = MiPushMessageReceiver.class.getSimpleName();
    /**
     * This is per instance, so a new receiver instance holds null until it sees a successful
     * register result.
     */
    private String mRegId;
    public static String REGID = "";

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        ELog.e(TAG, "onNotificationMessageClicked -> " + "message:" + GsonHelper.toJson(miPushMessage));

        String content = miPushMessage.getContent();
        // A click with null content launches nothing.
        if (null != content) {
            // 消息内容为DeviceMessage序列化的json
            PushUtils.launchAppAndOpenMessageRouter(context, GsonHelper.fromJson(content, DeviceMessage.class));
        }
    }

    /**
     * 通知到达客户端时的回调函数
     * @param context
     * @param miPushMessage
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        ELog.e(TAG, "onNotificationMessageArrived -> " + "message:" + GsonHelper.toJson(miPushMessage));
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        ELog.e(TAG, "onCommandResult -> message:" + miPushCommandMessage);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
    }

    /**
     * 调用MiPushClient.registerPush时会收到这个回调
     *
     * @param context
     * @param miPushCommandMessage
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Takes the first argument, or null; for example, an empty argument list gives null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // Only result code 0 on a register command stores the id; any other outcome keeps this
            // instance's previous value.
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
        // REGID is overwritten on every callback with mRegId, which may be null.
        REGID = mRegId;
        ELog.e(TAG, "onReceiveRegisterResult -> message:" + miPushCommandMessage);
        ELog.e(TAG, "onReceiveRegisterResult -> mRegId:" + mRegId);
        if (!Utils.isNullString(mRegId)) {
            ZlPushManager.savePushIdentify("xiaomi" + ":" + mRegId);
            // Getui is stopped whether or not the identity was accepted.
            GtPushManager.stopService();
        }
    }
}
