/*
 * Registers two formats that both open WifiConnectActivity without an invoker and without typed
 * extras. Because a class is given instead of an invoker, doOpen starts it if it is an Activity
 * subclass, and resolve builds an Intent for it.
 */
package com.taltevo.android.router;

import com.taltevo.android.plugin.wifi.WifiConnectActivity;

public class RouterMapping_plugin_wifi extends BaseRouterMapping {
    RouterMapping_plugin_wifi() {
    }

    @Override
    public void map() {
        ExtraTypes extraTypes;

        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        Router.map("park-service/wifi", WifiConnectActivity.class, null, extraTypes);
        Router.map("wifi/index", WifiConnectActivity.class, null, extraTypes);
    }
}
