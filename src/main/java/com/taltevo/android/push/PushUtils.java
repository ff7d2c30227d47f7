/*
 * Turns a push message's extras into in-app navigation. The map overload accepts only messages
 * whose "meta-object-type" equals the message-router code. It parses the JSON under "meta-object"
 * into a RouterMetaObject, tries its router through ModuleDispatchingController, and falls back to
 * its URL through Router.open. The DeviceMessage overload hands over the message's extras.
 * launchAppAndOpenMessageRouter instead starts LogonActivity in a cleared task and passes the
 * extras along as JSON.
 */
package com.taltevo.android.push;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.router.Router;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.DeviceMessage;
import com.taltevo.rest.messaging.MetaObjectType;
import com.taltevo.rest.messaging.RouterMetaObject;

import java.util.Map;

public class PushUtils {

    /**
     * 消息路由跳转
     * @param context
     * @param map
     * @return 是否已跳转
     */
    public static boolean openMessageRouter(Context context, Map<String, String> map) {
        // Null or empty input returns false without parsing, the same result as a message that
        // opens nothing.
        if (null == context || null == map || map.size() == 0) {
            return false;
        }
        try {
            String meta_object_type = map.get("meta-object-type");
            if (!Utils.isNullString(meta_object_type) && meta_object_type.equals(MetaObjectType.MESSAGE_ROUTER.getCode())) {
                RouterMetaObject routerMetaObject = GsonHelper.fromJson(map.get("meta-object"), RouterMetaObject.class);
                // A declined forward does not return here; control falls through to try the URL.
                if (!Utils.isNullString(routerMetaObject.getRouter()) && ModuleDispatchingController.forward(context, null, routerMetaObject.getRouter(), false, false, "")) {
                    ELog.e(PushUtils.class.getSimpleName(), "统一路由跳转：" + routerMetaObject.getRouter());
                    return true;
                }
                if (!Utils.isNullString(routerMetaObject.getUrl())) {
                    // The URL path reports true as soon as Router.open returns.
                    Router.open(context, routerMetaObject.getUrl());
                    ELog.e(PushUtils.class.getSimpleName(), "普通路由跳转：" + routerMetaObject.getUrl());
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception during parsing or navigation ends here, and the method returns false.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 消息路由跳转
     * @param context
     * @param message
     */
    public static void openMessageRouter(Context context, DeviceMessage message) {
        if (null == context || null == message) {
            return;
        }
        openMessageRouter(context, message.getExtra());
    }

    /**
     * 启动进入，然后消息路由跳转
     * @param context
     * @param message 其extra序列化为json后交给启动页
     */
    public static void launchAppAndOpenMessageRouter(Context context, DeviceMessage message) {
        if (null == context || null == message) {
            return;
        }

        Intent intent = new Intent(context, LogonActivity.class);
        // NEW_TASK lets this start from a non-Activity context such as a receiver, and CLEAR_TASK
        // drops the existing task so the app opens fresh at LogonActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("key_show_launchad", false);
        intent.putExtra("message_meta", GsonHelper.toJson(message.getExtra()));
        context.startActivity(intent);
    }
}
