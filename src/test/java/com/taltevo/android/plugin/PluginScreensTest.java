package com.taltevo.android.plugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.plugin.wifi.WifiConnectActivity;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The park Wi-Fi page (routes wifi/index, park-service/wifi). */
@RunWith(RobolectricTestRunner.class)
public class PluginScreensTest extends ScreensTestBase {

    /**
     * A routed page is checked in two steps: the route must resolve to WifiConnectActivity, and
     * that same intent must open the page.
     */
    @Test
    public void wifiRouteOpensThePageOfflineWithItsPullHint() throws Exception {
        Intent intent = Screens.started(h -> Router.open(h, "zl://wifi/index"));
        assertEquals(WifiConnectActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Screens.open(intent);
        assertEquals(page.getString(R.string.wifi_connect_title), Screens.title(page));
        assertEquals(page.getString(R.string.wifi_connect_pull_hint), ((TextView) page.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.btn_logout).getVisibility());
        // With no connection made, the pull view stays enabled, the status shows the pull hint and
        // the logout button stays hidden.
        assertEquals(true, page.findViewById(R.id.pull_anim_view).isEnabled());
    }
}
