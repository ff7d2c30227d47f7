/*
 * Keeps one WebSocket connection to the message server and routes each incoming JSON frame to
 * handlers registered per appId. When the connection opens, a logged-in user's token is sent in a
 * registration frame; otherwise an immediate stop is scheduled. Stops go through a message posted
 * to mainHandler, so disconnect can delay them and a later connect can cancel a pending one.
 * Handlers for appId 0 and 1 are registered in the constructor after initClient, because the
 * system handler needs the client to send replies.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.taltevo.android.sdk.message.core.client.ClientMessageHandler;
import com.taltevo.android.sdk.message.push.websocket.AccessPointChecker;
import com.taltevo.android.sdk.message.push.websocket.TlsCompat;
import com.taltevo.android.sdk.message.push.websocket.WebSocketClient;
import com.taltevo.android.sdk.message.support.Logger;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.rest.rpc.PduFrame;
import com.taltevo.rest.rpc.client.RegisterConnectionRequestPdu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientController {
    private static final String TAG = ClientController.class.getSimpleName();

    private static final int DISCONNECT_DELAY = 30 * 1000;

    private static final int MSG_STOP_CONNECT = 0x1;

    private final Context context;

    private WebSocketClient client;
    private Map<Long, List<ClientMessageHandler>> messageHandlers;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the controller, and handleMessage runs there.
     */
    private Handler mainHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_STOP_CONNECT) {
                Logger.d(TAG, "message channel stop, ......................... ");
                client.stopListener();
            }
        }
    };
    private WebSocketClient.ClientListener clientListener = new WebSocketClient.ClientListener() {
        @Override
        public void onConnecting(int currentAttempt) {
            Logger.d(TAG, "onConnecting, currentAttempt = " + currentAttempt + ".........................");
        }

        @Override
        public void onConnected() {
            Logger.d(TAG, "onConnected √√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√");

            // A logged-in user registers the connection with its token in an appId 0 frame. A
            // logged-out user has the connection stopped at once, after any pending delayed stop
            // is cleared.
            if (MessageApp.getUserInfoProvider().isLoggedIn()) {
                RegisterConnectionRequestPdu reqPdu = new RegisterConnectionRequestPdu(MessageApp.getUserInfoProvider().getToken());
                PduFrame pdu = new PduFrame();
                pdu.setVersion("1.0");
                pdu.setAppId(0L);
                pdu.setPayload(reqPdu);
                
                client.sendPduFrame(pdu);
            } else {
                if (mainHandler != null) {
                    mainHandler.removeMessages(MSG_STOP_CONNECT);
                    mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);
                }
            }
        }

        @Override
        public void onDisconnected() {
            Logger.d(TAG, "******************************************** onDisconnected");
        }

        @Override
        public void onMessage(String data) {
            Logger.e(TAG, "onMessage:" + data);

            try {
                PduFrame subPdu = PduFrame.fromJson(data);

                if (subPdu == null) {
                    Logger.w(TAG, "Unrecoginized json message: " + data);
                    return;
                }

                // A frame without an appId is routed as appId 0; an appId with no registered list
                // is logged and dropped.
                long appId = subPdu.getAppId() != null ? subPdu.getAppId() : 0L;
                List<ClientMessageHandler> handlers = messageHandlers.get(appId);
                if (handlers == null) {
                    Logger.w(TAG, "Unsupported json message: " + data);
                    return;
                }
                // Handlers run in registration order, each receiving the frame the previous one
                // returned. A null return ends the chain, so a handler can consume a frame or pass
                // on a changed one.
                for (ClientMessageHandler handler : handlers) {
                    subPdu = handler.onClientMessage(subPdu);

                    if (subPdu == null)
                        return;
                }
            } catch (Throwable t) {
                // Any parse or handler exception is logged here instead of being thrown out of
                // onMessage.
                Logger.e(TAG, "Unexpected exception", t);
            }
        }
    };
    private long lastCheckTime;

    public ClientController(Context context) {
        this.context = context;
        this.messageHandlers = new HashMap<Long, List<ClientMessageHandler>>();

        initClient();
        registerMessageHandler(0, new SystemMessageHandler(context, client));
        registerMessageHandler(1, new UserMessageHandler(context));
    }

    private void initClient() {
        client = new WebSocketClient(context, ClientController.class.getSimpleName());

        client.setClientListener(clientListener);
        client.setAccessPointProvider(new WebSocketClient.AccessPointProvider() {
            @Override
            public String onSuccess() {
                return TlsCompat.degrade(0, MessagePreference.getAccessPoints(context));
            }

            @Override
            public void onError(String error) {
                // Errors within five minutes (300 000 ms) of the last started check are ignored.
                // lastCheckTime starts at 0, so the first error with a connected network always
                // starts a check. The timestamp is set only when a check actually starts, so
                // errors while offline do not push the window back.
                if (System.currentTimeMillis() - lastCheckTime < 5 * 60 * 1000)
                    return;

                if (NetHelper.isNetworkConnected(context)) {
                    lastCheckTime = System.currentTimeMillis();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            AccessPointChecker checker = new AccessPointChecker(context);
                            checker.startCheck();
                        }
                    }).start();
                }
			}
		});
	}
	
	public void registerMessageHandler(long appId, ClientMessageHandler handler) {
        registerMessageHandler(new long[] { appId }, handler);
    }
	
	/**
	 * Adds the handler to the list for each id, creating lists on demand. Registering the same
	 * handler twice for an id makes it run twice per frame.
	 */
	public void registerMessageHandler(long[] appId, ClientMessageHandler handler) {
        for (long id : appId) {
            List<ClientMessageHandler> handlers = messageHandlers.get(id);
            if (handlers == null) {
                handlers = new ArrayList<ClientMessageHandler>();
                messageHandlers.put(id, handlers);
            }
            handlers.add(handler);
        }
    }
	
	public void connect() {
        if (mainHandler != null) {
            // Cancels any pending delayed stop, so a reconnect within the disconnect delay keeps
            // the connection.
            mainHandler.removeMessages(MSG_STOP_CONNECT);
        }

        if (MessageApp.getUserInfoProvider().isLoggedIn() && !client.isConnected()) {
            client.startListener();
        }
	}
	
	public void disconnect(boolean immediately) {
        if (mainHandler == null) return;

        // Both branches first remove any queued stop, so at most one is pending and a later call
        // replaces an earlier delay.
        if (immediately) {
            mainHandler.removeMessages(MSG_STOP_CONNECT);
            mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);
        } else {
            // 30秒后业务没有新的请求时disconnect
            mainHandler.removeMessages(MSG_STOP_CONNECT);
            mainHandler.sendEmptyMessageDelayed(MSG_STOP_CONNECT, DISCONNECT_DELAY);
        }
	}

    public void kickConnectionCheck() {
        if (client != null) {
            client.kickConnectionCheck();
        }
    }
	
	public boolean isConnected() {
		return client.isConnected();
	}
	
}
