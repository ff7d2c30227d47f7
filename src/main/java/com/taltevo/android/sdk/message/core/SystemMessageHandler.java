/*
 * Handles frames routed to appId 0. Unnamed frames are logged and dropped, frames named heartbeat
 * are ignored, and every other name is passed to NamedHandlerDispatcher.invokeHandler with this
 * object as target. onClientMessage always returns null, so in ClientController no later handler
 * for appId 0 sees the frame. After a registration acknowledgement, it sends a status command
 * listing app ids 0, 1 and 2 through the shared client.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;

import com.taltevo.android.sdk.message.core.client.ClientMessageHandler;
import com.taltevo.android.sdk.message.push.websocket.WebSocketClient;
import com.taltevo.android.sdk.message.support.Logger;
import com.taltevo.rest.rpc.HeartbeatPdu;
import com.taltevo.rest.rpc.PduFrame;
import com.taltevo.rest.user.AppIdStatusCommand;
import com.taltevo.rest.user.RegistedOkResponse;
import com.taltevo.util.NamedHandler;
import com.taltevo.util.NamedHandlerDispatcher;

import java.util.ArrayList;

public class SystemMessageHandler implements ClientMessageHandler {
    private static final String TAG = SystemMessageHandler.class.getSimpleName();

    private Context context;
    private WebSocketClient client;
    
    public SystemMessageHandler(Context context, WebSocketClient client) {
        this.context = context;
        this.client = client;
    }

    @Override
    public PduFrame onClientMessage(PduFrame pdu) {
        if (pdu == null)
            return null;

        if (pdu.getName() == null || pdu.getName().isEmpty()) {
            Logger.e(TAG, "Missing name in frame: " + pdu.getEncodedPayload());
            return null;
        }

        if ((pdu.getName()).equals("heartbeat")) {
            return null;
        }

        NamedHandlerDispatcher.invokeHandler(this, pdu.getName(), pdu);
        return null;
    }

    @NamedHandler(byClass = HeartbeatPdu.class, value = "")
    private void handleHeartbeatPdu(PduFrame frame) {
        HeartbeatPdu resp = frame.getPayload(HeartbeatPdu.class);
    }

    @NamedHandler(byClass = RegistedOkResponse.class, value = "")
    private void handleRegistedOk(PduFrame pduFrame) {
        // The command goes out in an appId 0, version 1.0 frame, the same envelope
        // ClientController uses for the registration request.
        AppIdStatusCommand cmd = new AppIdStatusCommand();
        ArrayList<Long> appIds = new ArrayList<>();
        appIds.add(0L);
        appIds.add(1L);
        appIds.add(2L);
        cmd.setAppIds(appIds);

        PduFrame pdu = new PduFrame();

        pdu.setVersion("1.0");
        pdu.setAppId(0L);
        pdu.setPayload(cmd);

        client.sendPduFrame(pdu);

        Logger.d(TAG, "appId = 0, query message");
    }
}
