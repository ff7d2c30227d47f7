/*
 * Sends a remote door-open command for a hardware id named in an AccessControlActionData payload.
 * action checks for an empty payload, a null parse and an empty hardware id, with a short toast
 * for each. openDoor shows a progress indicator on the hosting BaseFragmentActivity and posts the
 * command to /aclink/remoteOpenByHardwareId. The callback hides the indicator and reports success
 * or failure.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.access.Access;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.aclink.AclinkRemoteOpenByHardwareIdCommand;
import com.taltevo.rest.common.AccessControlActionData;

import java.util.ArrayList;

public class ActionWifiAccessControl extends ActionBase{
    public ActionWifiAccessControl(Activity context, byte actionCode, String actionData, String actionScene,
                                    ArrayList<Access> dispatcherScope) {
        super(context, actionCode, actionData, actionScene, dispatcherScope);
    }

    @Override
    public void action() {
        if (TextUtils.isEmpty(actionData)) {
            ToastManager.showToastShort(context, "数据为空");
            return;
        }

        AccessControlActionData data = GsonHelper.fromJson(actionData, AccessControlActionData.class);
        // A payload that parses to null shows the same toast as an empty payload.
        if (data == null) {
            ToastManager.showToastShort(context, "数据为空");
            return;
        }
        // A payload that parsed but lacks a hardware id gets its own toast, separate from the
        // empty-data one.
        if (TextUtils.isEmpty(data.getHardwareId())) {
            ToastManager.showToastShort(context, "门禁为空");
            return;
        }
        openDoor(data.getHardwareId());
    }

    /**
     * Public so callers can open a door directly. It repeats the empty-id check and does nothing
     * for an empty id.
     */
    public void openDoor(String hardwareId) {
        if (TextUtils.isEmpty(hardwareId)) {
            return;
        }
        ((BaseFragmentActivity)context).showProgress("正在开门");

        AclinkRemoteOpenByHardwareIdCommand cmd = new AclinkRemoteOpenByHardwareIdCommand();
        cmd.setHardwareId(hardwareId);

        // The request is built with the Activity as context and cast to BaseFragmentActivity for
        // the progress calls, so the dispatcher must run inside one.
        AclinkRemoteOpenByHardwareIdRequest request = new AclinkRemoteOpenByHardwareIdRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

                // A null request or response returns false before the success toast is shown.
                if (request == null || response == null) {
                    return false;
                }

                ToastManager.showToastShort(context, "开门指令发送成功");
                ((BaseFragmentActivity)context).hideProgress();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {

                ((BaseFragmentActivity)context).hideProgress();

                ToastManager.showToastShort(context, "开门请求失败");
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        // The Activity itself is passed as the request tag.
        RestRequestManager.addRequest(request.call(), context);
    }

    /**
     * An inner request type that fixes the endpoint path and reads the reply as a
     * StringRestResponse. Its body is the command carrying the hardware id.
     */
    public class AclinkRemoteOpenByHardwareIdRequest extends RestRequestBase {
        public AclinkRemoteOpenByHardwareIdRequest(Context context, AclinkRemoteOpenByHardwareIdCommand cmd) {
            super(context, cmd);
            setApi("/aclink/remoteOpenByHardwareId");
            setResponseClazz(StringRestResponse.class);

        }
    }
}
