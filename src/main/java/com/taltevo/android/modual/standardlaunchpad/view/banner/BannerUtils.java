package com.taltevo.android.modual.standardlaunchpad.view.banner;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.banner.BannerDTO;

/**
 * What a tap on a launchpad banner does.
 */
public class BannerUtils {

    private BannerUtils() {
    }

    /**
     * Opens the page the banner points to (its router, through the module dispatcher); a banner
     * without a router is only a picture and opens nothing.
     */
    public static boolean gotoBannerDetail(Context context, BannerDTO banner) {
        // A null context, a null banner or a banner without a router opens nothing and reports
        // false.
        if (context == null || banner == null || Utils.isNullString(banner.getRouter())) {
            return false;
        }
        // Returns whatever the dispatcher reports, so false can also mean the router was not
        // handled.
        return ModuleDispatchingController.forward(context, null, banner.getRouter());
    }
}
