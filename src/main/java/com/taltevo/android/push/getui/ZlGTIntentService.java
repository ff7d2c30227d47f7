/*
 * Receives Getui callbacks. A pass-through payload is decoded as DeviceMessage JSON and shown
 * through PushNotification.sendNotificationV2. A client id is offered to ZlPushManager as a
 * "getui:" identity, and Getui is stopped when it is refused. The other callbacks do nothing.
 */
package com.taltevo.android.push.getui;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.push.PushNotification;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.DeviceMessage;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 *
 */
public class ZlGTIntentService extends GTIntentService {

	public static final String TAG = ZlGTIntentService.class.getSimpleName();

	
    public ZlGTIntentService() {
	}

	@Override
	public void onReceiveServicePid(Context context, int pid) {
	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		// 透传消息的处理
        if(msg == null){
			return;
		}

		Log.e(TAG, "onReceiveMessageData -> "  + "payload= " + (new String(msg.getPayload())));
		// The payload bytes are decoded with the platform default charset.
		String payload = new String(msg.getPayload());
		if (Utils.isNullString(payload)) {
			return;
		}

		// Parse and notification errors are caught, so a bad payload is dropped without a
		// notification.
		try {
			DeviceMessage deviceMessage = GsonHelper.fromJson(payload, DeviceMessage.class);
			PushNotification.getInstance(context).sendNotificationV2(deviceMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceiveClientId(Context context, String clientid) {
		// 为了方便区分不同厂商的推送，在cid加上相应的前缀
        if (!ZlPushManager.savePushIdentify("getui" + ":" + clientid)) {
			// A refusal means a vendor identity is already stored, so the Getui service is shut
			// down in its favour.
			GtPushManager.stopService();
		}
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
	}

	@Override
	public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
	}

	@Override
	public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
	}
}
