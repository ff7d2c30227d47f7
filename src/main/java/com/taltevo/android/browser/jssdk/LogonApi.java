/*
 * Handles a page request to open the logon screen. If the user is logged in, the session is torn
 * down first: notification 1 and the push notification are cancelled, stored login data is cleared
 * through LocalPreferences.offLine, a BaseFragmentActivity host is told not to disconnect the
 * message client on pause, and the client controller is disconnected. LogonActivity is then opened
 * with an optional router, through actionActivity for a user who was logged in or fromTourist for
 * one who was not.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushNotification;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.user.account.LogonActivity;

public class LogonApi extends ApiWrapper {

    public LogonApi(FeatureProxy featureProxy) {
        super(featureProxy);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void actionLogon(JsContext context) {
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }

        // Read once, before the logout steps below change the stored login state, so the branch at
        // the end still follows the state at the time of the call.
        final boolean isLoggedIn = LocalPreferences.isLoggedIn(getActivity());
        if(isLoggedIn){
            NotificationUtils.cancelNotification(getActivity(), 1);
            //取消正在连接的提示
            PushNotification.getInstance(getContext()).cancelNotification();

            //注销需要删除用户的登录信息
            LocalPreferences.offLine(getActivity());

            // Only a BaseFragmentActivity host gets this flag; other activity types are left as
            // they are.
            if(getActivity() != null && getActivity() instanceof BaseFragmentActivity){
                ((BaseFragmentActivity) getActivity()).setDisconnectMessageClientOnPause(false);
            }

            TaltevoApp.getClientController().disconnect(true);
        }

        try {
            JSONObject arg = context.getArg();
            String router = null;
            // The router is optional and stays null when the argument has no "router" key.
            if(arg.has("router")){
                router = arg.getString("router");
            }
            // A caller who was logged in has just been logged out and goes through actionActivity;
            // a caller who never logged in takes the tourist entry.
            if(isLoggedIn){
                LogonActivity.actionActivity(getActivity(), router);
            }else{
                LogonActivity.fromTourist(getActivity(), router);
            }

        } catch (JSONException e) {
            // A JSONException skips opening the logon screen, but any session teardown above has
            // already run by then.
            e.printStackTrace();
        }

    }
}
