package com.taltevo.android.browser.event;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.NetStateHelper;

/**
 * The "network" event: fires when the device goes on- or offline; its data tells whether a
 * network is available and whether it is Wi-Fi.
 */
public class NetworkEvent extends BaseEvent implements NetHelper.NetStateListener {

    public NetworkEvent(String name, Context context) {
        super(name, context);
    }

    @Override
    protected void onStartListen() {
        // Registers with the app-wide NetHelper. onStopListen must remove it, or the event keeps
        // firing with no page listening.
        TaltevoApp.getNetHelper().addListener(this);
    }

    @Override
    protected void onStopListen() {
        TaltevoApp.getNetHelper().removeListener(this);
    }

    @Override
    protected JSONObject getData() {
        JSONObject data = new JSONObject();
        // The state is read fresh when the JSON is built, not taken from the callback's argument.
        data.put("available", NetStateHelper.isNetworkConnected(getContext()));
        data.put("wifi", NetStateHelper.isWifiConnected(getContext()));
        return data;
    }

    @Override
    public void onStateChange(boolean isAvailable) {
        fire();
    }
}
