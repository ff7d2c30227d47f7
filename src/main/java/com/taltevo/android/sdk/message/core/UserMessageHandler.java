/*
 * Routes incoming client PDUs, with realtime messages going to the app's message receiver on the
 * Handler's thread and everything else going through NamedHandlerDispatcher. The Handler uses the
 * Looper of the thread that builds this object, so it must be constructed on a Looper thread. Each
 * named PDU also cancels any pending query request and schedules one 150 ms later, so a burst of
 * PDUs leads to a single onRequireQueryMessage call. The receiver is fetched from MessageApp
 * lazily, on first use, from within the Handler.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.taltevo.android.sdk.message.core.client.ClientMessageHandler;
import com.taltevo.android.sdk.message.support.Logger;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.rpc.PduFrame;
import com.taltevo.rest.rpc.client.StoredMessageIndicationPdu;
import com.taltevo.util.NamedHandler;
import com.taltevo.util.NamedHandlerDispatcher;

public class UserMessageHandler implements ClientMessageHandler {
    private static final String TAG = UserMessageHandler.class.getSimpleName();
    private static final int MSG_QUERY_MESSAGE = 1;
    private static final int MSG_REAL_TIME_MESSAGE = 2;

    private IMessageReceiver messageReceiver;
    private Context context;
    private Handler mainHandler;

    public UserMessageHandler(Context context) {
        this.context = context;
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Logger.addMessageLog(UserMessageHandler.class.getSimpleName() + " -> mainHandler msg.what: " + msg.what);
                if (msg.what ==MSG_QUERY_MESSAGE) {
                    // The lookup is retried on every message until MessageApp returns a receiver;
                    // until then, queries and realtime payloads are dropped.
                    if(messageReceiver == null)
                        messageReceiver = MessageApp.getMessageReceiver();
                    // The query always reports appId 1, whichever PDU scheduled it.
                    long appId = 1;
                    Logger.d(TAG, "appId = " + appId + ", query message");
                    Logger.addMessageLog(UserMessageHandler.class.getSimpleName() + " -> mainHandler:" + "appId = " + appId + ", query message");
                    if(messageReceiver != null)
                        messageReceiver.onRequireQueryMessage(appId);

                } else if (msg.what == MSG_REAL_TIME_MESSAGE) {
                    // The obj is the PduFrame that onClientMessage posted, so the payload is
                    // parsed as a MessageDTO on the Handler's thread, not the caller's.
                    PduFrame pdu = (PduFrame)msg.obj;
                    if(pdu != null) {
                        if (messageReceiver == null)
                            messageReceiver = MessageApp.getMessageReceiver();
                        if (messageReceiver != null) {
                            messageReceiver.onReceiveRealTimeMessage(pdu.getAppId(), pdu.getPayload(MessageDTO.class));
                        }
                    }
                }
            }
        };
    }


    @Override
    public PduFrame onClientMessage(PduFrame pdu) {
        // Null or unnamed PDUs return before reaching the query scheduling below.
        if(pdu == null || TextUtils.isEmpty(pdu.getName())) {
            return null;
        }
        Logger.addMessageLog(UserMessageHandler.class.getSimpleName() +" -> onClientMessage: " + GsonHelper.toJson(pdu));
        // 1. 直接通过handleXXX处理PDU
        if(pdu.getName().equals("msg.stored")) {
            // A "msg.stored" PDU is not "msg.realtime", so after this it also goes through
            // NamedHandlerDispatcher in the else branch.
            handleHeartMsgStored(pdu);
        }

        // 2. 通过NamedHandler查找处理PDU
        if(pdu.getName().equals("msg.realtime")) {
            Message msg = mainHandler.obtainMessage();
            msg.what = MSG_REAL_TIME_MESSAGE;
            msg.obj = pdu;
            mainHandler.sendMessage(msg);
        } else {
            NamedHandlerDispatcher.invokeHandler(this, pdu.getName(), pdu);
        }

        // 3. 任何消息之后都重新安排一次消息查询
        handleHeartMsgStored(null);
        // Always returns null, for every input.
        return null; // 不再往上传递
    }



    /**
     * The annotation links this method to StoredMessageIndicationPdu for NamedHandlerDispatcher;
     * the pdu argument is only logged, so passing null is fine.
     */
    @NamedHandler(byClass = StoredMessageIndicationPdu.class, value = "")
    private void handleHeartMsgStored(PduFrame pdu) {
        Logger.d(UserMessageHandler.class.getSimpleName(),"handleHeartMsgStored -> " + GsonHelper.toJson(pdu));
        Logger.addMessageLog(UserMessageHandler.class.getSimpleName() + " -> handleHeartMsgStored: " + GsonHelper.toJson(pdu));
        // Dropping the pending request first makes this a debounce: three PDUs arriving 50 ms
        // apart give one query, 150 ms after the last.
        mainHandler.removeMessages(MSG_QUERY_MESSAGE);
        mainHandler.sendEmptyMessageDelayed(MSG_QUERY_MESSAGE, 150);
    }
}
