/*
 * Implements the common feature calls page script reaches through the proxy: opening pages,
 * optionally for a result, plus toasts, SMS, vibration, image viewing, ajax and a named event bus.
 * A launch that can match several targets shows a ChoosePathDialog first. A result launch parks
 * its JsContext in caller under an increasing request key, and onActivityResult later answers it
 * and drops it. Event listeners are kept per name, and each add and remove is mirrored in the
 * Controller's listener count. onRecycle fails all pending result calls and unregisters every
 * listener.
 */
package com.taltevo.android.browser.features;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.util.SparseArray;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.browser.ChoosePathDialog;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.PathConfig;
import com.taltevo.android.browser.PathManager;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.ajax.AjaxUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Common extends Feature {
    private static final String TAG = Common.class.getSimpleName();

    /**
     * Pending startPageForResult calls, keyed by the request code passed to
     * startActivityForResult; entries leave in onActivityResult or onRecycle.
     */
    private SparseArray<JsContext> caller = new SparseArray<JsContext>();
    /**
     * Next request code. It advances only after a launch succeeds, so a failed launch leaves its
     * entry under the same key for the next request to overwrite.
     */
    private int key;

    private Controller controller;

    /**
     * Listener contexts per event name. All access is synchronized on the map, because the add,
     * remove and event calls run off the UI thread.
     */
    private HashMap<String, ArrayList<JsContext>> eventListeners = new HashMap<String, ArrayList<JsContext>>();

    public Common(FeatureProxy proxy) {
        super(proxy);

        controller = Controller.get();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void startPage(JsContext jsContext) {
        // interrupt is called on contexts this class will not answer later; startPageForResult,
        // which answers through onActivityResult, does not call it.
        jsContext.interrupt();

        // A single match launches directly. Several matches for the namespace go through the
        // chooser, where cancelling only logs.
        if (!PathManager.isMultiple(getContext(), jsContext.getArg())) {
            launchIntent(PathManager.buildIntent(getContext(), false, jsContext.getArg()));
            return;
        }

        final JsContext finalJsContext = jsContext;
        ArrayList<PathConfig> list = PathManager.findPath(getContext(), jsContext.getArg().getString("namespace", null));
        ChoosePathDialog chooser = new ChoosePathDialog(getContext(), list);
        chooser.setOnChoosedListener(new ChoosePathDialog.OnChoosedListener() {
            @Override
            public void onChoosed(PathConfig pathConfig) {
                if (pathConfig == null) {
                    return;
                }
                Intent intent = PathManager.buildIntent(getContext(), pathConfig, false, finalJsContext.getArg());
                launchIntent(intent);
            }

            @Override
            public void onCancel() {
                ELog.d(TAG, "onCancel ");
            }
        });
        chooser.show();
    }

    /**
     * A null intent and a missing activity both end in the same toast instead of an exception
     * reaching the page.
     */
    private void launchIntent(Intent intent) {
        if (intent == null) {
            ToastManager.showToastShort(getContext(), R.string.js_launch_params_error);
            return;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastManager.showToastShort(getContext(), R.string.js_launch_params_error);
        }
    }

    /**
     * Unlike startPage, every failure path answers the page through launchError, including a
     * cancelled or empty choice. So each failure reaches the script as an error rather than
     * leaving it waiting.
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void startPageForResult(final JsContext jsContext) {
        final JsContext finalJsContext = jsContext;
        if (!PathManager.isMultiple(getContext(), jsContext.getArg())) {

            Intent intent = PathManager.buildIntent(getContext(), true, jsContext.getArg());
            if (intent == null) {
                Toast.makeText(getContext(), R.string.js_launch_params_error, Toast.LENGTH_SHORT).show();
                ELog.e(TAG, "startPage can't build Intent with: " + jsContext.getArg());
                launchError(jsContext);
                return;
            }
            try {
                // Stored before launching so that the context is present when onActivityResult
                // arrives with this key.
                caller.put(key, jsContext);
                startActivityForResult(key, intent);
                key++;
            } catch (ActivityNotFoundException e) {
                ELog.e(TAG, "startPage can't build Intent with: " + jsContext.getArg());
                launchError(jsContext);
            }
        } else {

            ArrayList<PathConfig> list = PathManager.findPath(getContext(), jsContext.getArg().getString("namespace", null));
            ChoosePathDialog chooser = new ChoosePathDialog(getContext(), list);
            chooser.setOnChoosedListener(new ChoosePathDialog.OnChoosedListener() {
                @Override
                public void onChoosed(PathConfig pathConfig) {
                    if (pathConfig == null) {
                        launchError(finalJsContext);
                        return;
                    }
                    Intent intent = PathManager.buildIntent(getContext(), pathConfig, true, finalJsContext.getArg());
                    if (intent == null) {
                        ELog.e(TAG, "startPage can't build Intent with: " + finalJsContext.getArg());
                        launchError(finalJsContext);
                        return;
                    }
                    try {
                        caller.put(key, finalJsContext);
                        startActivityForResult(key, intent);
                        key++;
                    } catch (ActivityNotFoundException e) {
                        ELog.e(TAG, "startPage can't build Intent with: " + finalJsContext.getArg());
                        launchError(finalJsContext);
                    }

                }

                @Override
                public void onCancel() {
                    launchError(finalJsContext);
                }
            });
            chooser.show();
        }
    }

    /**
     * The error payload echoes the request, for example {"errDesc": text, "requestArg": {...}}, so
     * the script can tell which launch failed.
     */
    private void launchError(JsContext jsContext) {
        JSONObject object = new JSONObject();
        object.put("errDesc", getContext().getString(R.string.js_launch_error));
        object.put("requestArg", jsContext.getArg());
        jsContext.error(null, object, true);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void coverCurrentPage(JsContext jsContext) {
        jsContext.interrupt();
        JSONObject jsonObject = jsContext.getArg();
        // A lone "arg" key carries a plain string and uses mode 7; any other shape passes the
        // whole object as text with mode 0.
        if (jsonObject.length() == 1 && jsonObject.has("arg")) {
            getWebView().loadPage(7, jsonObject.getString("arg", ""));
        } else {
            getWebView().loadPage(0, jsContext.getArg().toString());
        }
    }

    /**
     * Runs in the opened page. It serialises the argument under "resultJson" with RESULT_OK, which
     * is the extra and code the opener's onActivityResult reads.
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void setDataForResult(JsContext jsContext) {
        JSONObject arg = jsContext.getArg();
        jsContext.interrupt();
        ELog.d(TAG, "setDataForResult " + arg.toString());
        Intent data = new Intent();
        data.putExtra("resultJson", arg.toString());
        getProxy().setDataForResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ELog.d(TAG, "onActivityResult " + requestCode + ", " + resultCode);
        // requestCode 即 startPageForResult() 中使用的 key
        JsContext jsContext = caller.get(requestCode);
        if (jsContext == null) {
            return;
        }
        // Removed before answering, so a context is answered at most once from here.
        caller.remove(requestCode);
        // 成功结果由 setDataForResult() 以 Activity.RESULT_OK 返回
        if (resultCode != Activity.RESULT_OK) {
            jsContext.error(null, null, true);
            return;
        }
        // Missing data, a missing extra and unparsable JSON all become the same error as a non-OK
        // result.
        try {
            if (data != null) {
                String json = data.getStringExtra("resultJson");
                ELog.d(TAG, "onActivityResult " + jsContext + ", " + json);
                if (json == null) {
                    jsContext.error(null, null, true);
                } else {
                    jsContext.success(new JSONObject(json), true);
                }
            } else {
                jsContext.error(null, null, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            jsContext.error(null, null, true);
        }
    }

    @Override
    protected void onRecycle() {
        // Answers every still-pending result call with an error before clearing them.
        if (caller.size() > 0) {
            int len = caller.size();
            for (int i = 0; i < len; i++) {
                JsContext jsContext = caller.valueAt(i);
                jsContext.error(null, null, true);
            }
            caller.clear();
        }
        synchronized (eventListeners) {
            for (Map.Entry<String, ArrayList<JsContext>> entry : eventListeners.entrySet()) {
                // Gives back the count each addEventListener added; three listeners on "login"
                // become controlEventListener("login", -3).
                controller.controlEventListener(entry.getKey(), -entry.getValue().size());
                entry.getValue().clear();
            }
            eventListeners.clear();
        }
        super.onRecycle();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void toast(JsContext jsContext) {
        JSONObject jsonObject = jsContext.getArg();

        jsContext.interrupt();
        String text = null;
        int duration = 0;
        // In the object form {"msg", "duration"}, only "long" (in any case) selects LENGTH_LONG.
        // The "arg" form keeps duration 0, which is Toast.LENGTH_SHORT.
        if (jsonObject.has("msg")) {
            text = jsonObject.getString("msg", null);
            String durationString = jsonObject.getString("duration", "short");
            duration = durationString.equalsIgnoreCase("long") ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        } else if (jsonObject.has("arg")) {
            text = jsonObject.getString("arg", null);
        }
        if (text == null) {
            ELog.w(TAG, "toast nonsupport arg : " + jsonObject);
            return;
        }
        Toast toast = Toast.makeText(getContext(), text, duration);
        toast.show();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void sms(JsContext jsContext) {
        JSONObject jsonObject = jsContext.getArg();
        jsContext.interrupt();

        String phone = "";
        String msg = null;
        // In the "arg" form phone stays empty, so the URI is just "smsto:" with no number; msg
        // stays null only when neither key is present.
        if (jsonObject.has("phone")) {
            phone = jsonObject.getString("phone", "");
            msg = jsonObject.getString("msg", "");
        } else if (jsonObject.has("arg")) {
            msg = jsonObject.getString("arg", "");
        }
        if (msg == null) {
            ELog.w(TAG, "sms nonsupport arg : " + jsonObject);
            return;
        }
        Uri smsToUri = Uri.parse("smsto:" + phone);
        // 创建短信的运行窗口
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        // 创建短信的数据内容
        intent.putExtra("sms_body", msg);
        // 发送
        try {
            getProxy().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ELog.w(TAG, "sms no activity for : " + jsonObject);
        }
    }

    @JsInterface(RunOnType.NON_UI_THREAD)
    public void ajax(JsContext jsContext) {
        ELog.i(TAG, "ajax " + jsContext);
        AjaxUtil.request(this, jsContext);
    }

    @JsInterface(RunOnType.NON_UI_THREAD)
    public void openImage(JsContext jsContext) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("namespace", "app/image.viewer");
        JSONObject oldArg = jsContext.getArg();
        jsContext.interrupt();
        // Accepts either {"arg": url}, rewritten to {"url": url}, or an object passed through
        // unchanged; both end up under "object" next to the image viewer namespace. Unlike
        // launchIntent, a null intent is ignored without a toast.
        JSONObject arg = oldArg;
        if (oldArg.has("arg")) {
            String image = oldArg.getString("arg", null);
            if (image == null) {
                return;
            }
            arg = new JSONObject();
            arg.put("url", image);
        }
        jsonObject.put("object", arg);
        Intent intent = PathManager.buildIntent(getContext(), false, jsonObject);
        if (intent != null) {
            startActivity(intent);
        }
    }

    @JsInterface(RunOnType.NON_UI_THREAD)
    public void vibrate(JsContext jsContext) {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        JSONObject arg = jsContext.getArg();
        jsContext.interrupt();
        if (arg.has("arg")) {
            try {
                // An array of millisecond durations alternating off and on, such as
                // [0,200,100,200]; repeat index -1 plays the pattern once. Any read failure falls
                // back to a single 100 ms vibration.
                JSONArray jsonArray = arg.getJSONArraySecurity("arg");
                long[] pattern = new long[jsonArray.length()];
                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                    pattern[i] = jsonArray.getLong(i);
                }
                vibrator.vibrate(pattern, -1);
            } catch (Exception e) {
                e.printStackTrace();
                vibrator.vibrate(100);
            }
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * The context is kept, not interrupted, and every later event with this name is sent to it
     * through onEvent; a missing name ends the call at once. Each add raises the Controller count
     * by one, and removeEventListener and onRecycle lower it by matching negative counts.
     */
    @JsInterface(RunOnType.NON_UI_THREAD)
    public void addEventListener(JsContext jsContext) {
        synchronized (eventListeners) {
            String name = jsContext.getArg().getString("arg", null);
            if (name == null) {
                jsContext.interrupt();
                return;
            }
            ArrayList<JsContext> contexts = eventListeners.get(name);
            if (contexts == null) {
                contexts = new ArrayList<JsContext>();
                eventListeners.put(name, contexts);
            }
            controller.controlEventListener(name, 1);
            contexts.add(jsContext);
        }
    }

    @JsInterface(RunOnType.NON_UI_THREAD)
    public void sendEvent(JsContext jsContext) {
        jsContext.interrupt();
        // Events without a name are dropped, because onEvent routes by that same key; the whole
        // argument object goes to the Controller.
        String name = jsContext.getArg().getString("name", null);
        if (name == null) {
            return;
        }
        controller.sendEvent(jsContext.getArg());
    }

    /**
     * Drops every listener for the name at once, interrupting each context and lowering the
     * Controller count by the number removed.
     */
    @JsInterface(RunOnType.NON_UI_THREAD)
    public void removeEventListener(String name) {
        synchronized (eventListeners) {
            ArrayList<JsContext> contexts = eventListeners.remove(name);
            if (contexts == null) {
                return;
            }
            for (JsContext jsContext : contexts) {
                jsContext.interrupt();
            }
            controller.controlEventListener(name, -contexts.size());
            contexts.clear();
        }
    }

    /**
     * Delivers the event to every listener of its name, passing false where the one-shot replies
     * in this class pass true; unknown names are ignored.
     */
    public void onEvent(JSONObject event) {
        synchronized (eventListeners) {
            String name = event.getString("name", null);
            if (name == null) {
                return;
            }
            ArrayList<JsContext> contexts = eventListeners.get(name);
            if (contexts == null) {
                return;
            }
            for (JsContext jsContext : contexts) {
                jsContext.success(event, false);
            }
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void share(JsContext jsContext) {
        JSONObject arg = jsContext.getArg();
        jsContext.interrupt();
        ELog.d(TAG, "share " + arg);
    }
}
