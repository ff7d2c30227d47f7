package com.taltevo.android.sdk.share.tencent.wxapi;

import android.content.Context;

import com.taltevo.android.tools.StaticUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's WeChat API object, registered once with the app's WeChat app id.
 */
public class WXApi {

    private static IWXAPI sApi;

    private WXApi() {
    }

    /**
     * Created on the first call with a non-null context and reused after that; later contexts are
     * ignored. Returns null until created.
     */
    public static synchronized IWXAPI getInstance(Context context) {
        if (sApi == null && context != null) {
            String appId = StaticUtils.getAppIdWechat();
            // The application context keeps this static instance from holding an activity.
            sApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            sApi.registerApp(appId);
        }
        return sApi;
    }

    public static boolean isInstallWechat(Context context) {
        IWXAPI api = getInstance(context);
        return api != null && api.isWXAppInstalled();
    }
}
