package com.taltevo.android.pay.wechat;

import android.content.Context;

import com.taltevo.android.tools.StaticUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay through the WeChat OpenSDK: the pay screens check that WeChat is installed, then
 * hand it the prepaid order; WeChat reports back to the app's WXPayEntryActivity, and the screens
 * ask the pay server for the order's status afterwards.
 */
public class WeChatPayUtils {

    private static IWXAPI createApi(Context context, String appId) {
        // The application context keeps the API from holding on to an activity.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        // The app id is registered again on each call, because every check and payment makes a new
        // API.
        api.registerApp(appId);
        return api;
    }

    public static boolean isWeChatAppInstalled(Context context) {
        try {
            return createApi(context, StaticUtils.getAppIdWechat()).isWXAppInstalled();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Sends the prepaid order to WeChat; returns false when WeChat did not take it.
     */
    public static boolean pay(Context context, String prepayId, String partnerId, String packageValue,
                              String appId, String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        try {
            // Uses the appId from the order, which can differ from the
            // StaticUtils.getAppIdWechat() value used by the install check.
            return createApi(context, appId).sendReq(req);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
