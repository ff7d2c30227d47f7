/*
 * Bridges web page calls to device features: intercepting the back button, vibrating, and opening
 * system settings. The constructor registers one local broadcast receiver, and onRecycle
 * unregisters it. The back-press and settings calls store the page callback under an option tag.
 * When the matching broadcast arrives, the receiver scans optionIds for that tag and answers the
 * stored callbacks. After a back press, the page replies through onBackPressedIntercept, which
 * either swallows the press or passes it to the activity proxy.
 */
package com.taltevo.android.browser.jssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.VibrateUtils;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.Map;

public class DeviceApi extends ApiWrapper {
    private static final String TAG = DeviceApi.class.getSimpleName();

    private static final String OPTION_ON_BACK_PRESSED_INTERCEPT = "on_back_pressed_intercept";
    private static final String OPTION_GOTO_SYSTEM_SETTING = "goto_system_setting";

    public DeviceApi(FeatureProxy featureExtension) {
        super(featureExtension);

        // Both actions go to the same receiver, registered at construction, so these events reach
        // this object until onRecycle runs.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter(EHAction.EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter(EHAction.EH_LOCAL_ACTION_WEBVIEW_BACKGROUND_TO_FOREGROUND));
    }

    @Override
    protected void onRecycle() {
        // A single unregisterReceiver call removes the receiver from both filters registered in
        // the constructor, before the superclass recycle runs.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        super.onRecycle();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void onBackPressed(JsContext jsContext) {
        ELog.e(TAG, "注册回退事件监听");
        // The callback is stored under the back-press tag and is never expired by the receiver, so
        // one registration is answered on every later back press.
        newJsContext(contextIdGenerator(), jsContext, OPTION_ON_BACK_PRESSED_INTERCEPT);

        // Switches the web view into back-press interception mode; the page then decides the
        // outcome through onBackPressedIntercept.
        getWebView().setOnBackPressedInterceptSupport(true);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void onBackPressedIntercept(JsContext jsContext) {
        try {
            JSONObject jsonObject = jsContext.getArg();
            String intercepted = jsonObject.getString("intercepted");
            ELog.e(TAG, "intercepted = " + intercepted);
            // Only the string "1", compared ignoring case, consumes the back press; any other
            // value, such as "0", forwards it to the activity proxy.
            if (intercepted != null && intercepted.equalsIgnoreCase("1")) {
                if (StaticUtils.isDebuggable()) {
                    ToastManager.toast(getActivity(), "Debug: 事件已拦截");
                }

            } else {
                if (getProxy() != null && getProxy().getActivityProxy() != null) {
                    getProxy().getActivityProxy().onBackPressed();
                }
            }

        } catch (JSONException e) {
            // If reading the argument throws, neither branch runs, so the back press is neither
            // consumed nor forwarded.
            e.printStackTrace();
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void vibrate(JsContext context) {
        try {
            JSONObject jsonObject = context.getArg();
            String strength = jsonObject.getString("strength");
            // Strength maps to a level, compared ignoring case: light 1, medium 2, heave 3; null
            // or any other value does nothing.
            if (null != strength) {
                if (strength.equalsIgnoreCase("medium")) {
                    VibrateUtils.getInstance(TaltevoApp.getApplication()).vibrate(2);
                } else if (strength.equalsIgnoreCase("heave")) {
                    VibrateUtils.getInstance(TaltevoApp.getApplication()).vibrate(3);
                } else if (strength.equalsIgnoreCase("light")) {
                    VibrateUtils.getInstance(TaltevoApp.getApplication()).vibrate(1);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void gotoSystemSetting(JsContext jsContext) {
        try {
            // The callback is stored before the settings screen opens and is completed later by
            // the receiver when the app returns to the foreground.
            newJsContext(contextIdGenerator(), jsContext, OPTION_GOTO_SYSTEM_SETTING);

            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            getContext().startActivity(intent);

        } catch (Exception e) {
            // Any exception, such as no activity handling the settings intent, reports failure to
            // the page.
            jsContext.fail();
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                ELog.d(TAG, "onReceive, action = " + intent.getAction());

                if (intent.getAction().equals(EHAction.EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED)) {
                    // Each stored back-press callback gets an empty object but stays registered,
                    // so it fires again on the next back press.
                    for (Map.Entry<Integer, String> entry : optionIds.entrySet()) {
                        if (entry.getValue() != null && entry.getValue().equalsIgnoreCase(OPTION_ON_BACK_PRESSED_INTERCEPT)) {
                            JsContext jsContext = getJsContext(entry.getKey());
                            if (jsContext != null) {
                                jsContext.success(new JSONObject());
                            }
                        }
                    }

                } else if (intent.getAction().equals(EHAction.EH_LOCAL_ACTION_WEBVIEW_BACKGROUND_TO_FOREGROUND)) {
                    for (Map.Entry<Integer, String> entry : optionIds.entrySet()) {
                        if (entry.getValue() != null && entry.getValue().equalsIgnoreCase(OPTION_GOTO_SYSTEM_SETTING)) {
                            JsContext jsContext = getJsContext(entry.getKey());
                            if (jsContext != null) {
                                jsContext.success(new JSONObject());
                                // Unlike back-press callbacks, a settings callback is expired
                                // after its success, so each gotoSystemSetting call is answered at
                                // most once.
                                expiredJsContext(jsContext.getID());
                            }
                        }
                    }
                }
            }
        }
    };

}
