package com.taltevo.android.message;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.message.core.MessageApp;
import com.taltevo.android.utils.NetHelper;

/**
 * When the network comes back, the message connection is checked again and the messages missed
 * while offline are queried for the user app (app id 1).
 */
public class NetStateForMsgListener implements NetHelper.NetStateListener {

    @Override
    public void onStateChange(boolean isAvailable) {
        // Only a return of the network matters, and only for a signed-in user; a lost connection
        // needs nothing here.
        if (!isAvailable) {
            return;
        }
        if (!MessageApp.getUserInfoProvider().isLoggedIn()) {
            return;
        }
        TaltevoApp.getClientController().kickConnectionCheck();
        if (MessageApp.getMessageReceiver() != null) {
            // 1 is the user-message app; the query is skipped while no receiver is set.
            MessageApp.getMessageReceiver().onRequireQueryMessage(1L);
        }
    }
}
