/*
 * Wires up messaging: it creates the user message app, registers it on a new receiver under key 1,
 * installs the app and user info providers and that receiver on MessageApp, and adds a
 * network-state listener.
 */
package com.taltevo.android.message;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.message.core.MessageApp;

public class MessageManager {

    public static UserMessageApp mUserMessageApp;

    public static void init() {
        mUserMessageApp = new UserMessageApp(TaltevoApp.getContext());

        MessageReceiver messageReceiver = new MessageReceiver();
        messageReceiver.addMessageListener(1L, mUserMessageApp);

        MessageApp.setAppInfoProvider(new AppInfoProvider());
        MessageApp.setUserInfoProvider(new UserInfoProvider());
        MessageApp.setMessageReceiver(messageReceiver);

        TaltevoApp.getNetHelper().addListener(new NetStateForMsgListener());

    }


}
