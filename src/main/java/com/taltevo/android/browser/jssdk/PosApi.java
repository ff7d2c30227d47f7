/*
 * Runs a batch of vendor-specific POS operations requested by a page, and also offers a scan
 * dialog and a keyboard-hide helper. pos parses vendorId, an actions array and a parallel params
 * array on the UI thread. It then looks up or creates a cached BasePos for the vendor and posts
 * the batch to one shared background HandlerThread. invoke matches each action by reflection to a
 * @PosInterface method on that device object and calls it, stopping at the first failure and
 * reporting a code/desc object. onRecycle releases every cached device and stops the thread.
 */
package com.taltevo.android.browser.jssdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;
import android.view.inputmethod.InputMethodManager;

import com.taltevo.android.R;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.pos.PosCallResult;
import com.taltevo.android.pos.PosController;
import com.taltevo.android.pos.PosInterface;
import com.taltevo.android.pos.ScanDialog;
import com.taltevo.android.pos.base.BasePos;
import com.taltevo.android.pos.base.UnSupport;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PosApi extends ApiWrapper {

    /**
     * Device objects keyed by vendorId; a null from PosController.getPos is stored too, so a later
     * call for that vendor asks getPos again.
     */
    private SparseArray<BasePos> posList = new SparseArray<>();
    /**
     * The thread and its handler are created lazily on the first pos call and shared by all later
     * calls, so batches run one after another in posting order.
     */
    private HandlerThread thread;
    private Handler handler;

    public PosApi(FeatureProxy featureProxy) {
        super(featureProxy);
    }

    /**
     * POS     接口
     * @param jsContext
     *          vendorId: number 厂家ID
     *          actions: 字符串数组，每项为一个操作名
     *          params: 对象数组，与actions一一对应，为每个操作的参数
     *
     * 返回
     {
        "code": 整型，0表示成功，否则失败
        "desc": 字符串 成功失败结果描述
     }
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void pos(JsContext jsContext) {
        JSONObject json = jsContext.getArg();

        int vendorId = json.getInt("vendorId", 0);
        JSONArray actionsJSONArray = json.getJSONArraySecurity("actions");

        // Each action name is read with optString, so a non-string entry does not fail here; the
        // count check against params happens later in invoke.
        int length = actionsJSONArray.length();
        String[] actions = new String[length];
        for (int i=0; i < length; i++) {
            actions[i] = actionsJSONArray.optString(i);
        }

        JSONArray paramsJSONArray = json.getJSONArraySecurity("params");

        JSONObject[] params = new JSONObject[paramsJSONArray.length()];

        // A null entry here makes invoke pass null for every argument of that action.
        for (int i = 0; i < params.length; i++) {
            params[i] = paramsJSONArray.optJSONObject(i);
        }

        // 初始化线程并启动
        if (thread == null) {
            thread = new HandlerThread("pos thread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        BasePos pos = posList.get(vendorId);
        if (pos == null) {
            // 1、初始化pos对象
            pos = PosController.getPos(getContext(), vendorId);
            posList.put(vendorId, pos);
        }

        // A missing device and an UnSupport device both fail at once on the UI thread; only a
        // usable device reaches the background handler.
        if (pos == null) {
            jsContext.fail(returnResult(-1, getContext().getString(R.string.js_posapi_null)));
        } else if (pos instanceof UnSupport) {
            jsContext.fail(returnResult(-1, getContext().getString(R.string.js_posapi_unsupport)));
        } else {
            postRunnable(pos, jsContext, actions, params);
        }
    }

    private void postRunnable(final BasePos pos, final JsContext jsContext, final String[] actions, final JSONObject[] params) {
        // 2、根据PosInterface注解，执行具体的操作
        handler.post(new Runnable() {
            @Override
            public void run() {
                invoke(pos, jsContext, actions, params);
            }
        });
    }

    /**
     * Runs on the pos thread, so the reflective device calls and the final success or fail
     * callback happen off the UI thread.
     */
    private void invoke(BasePos pos, JsContext jsContext, String[] actions, JSONObject[] params) {
        if (actions == null || actions.length == 0) {
            jsContext.fail(returnResult(-1, getContext().getString(R.string.js_posapi_actions_params_error)));
            return;
        }

        if (params == null || params.length == 0) {
            jsContext.fail(returnResult(-1, getContext().getString(R.string.js_posapi_params_error)));
            return;
        }

        // Empty lists and mismatched counts are rejected before any action runs; for example, two
        // actions with one params entry fail here with nothing executed.
        if (actions.length != params.length) {
            jsContext.fail(returnResult(-1, getContext().getString(R.string.js_posapi_actions_params_number_not_equal)));
            return;
        }

        // 获取接口的方法列表
        Method[] methods = pos.getClass().getMethods();
        for (int i=0, aLen = actions.length; i < aLen; i++) {
            String cmd = actions[i];
            JSONObject param = params[i];
            boolean hasFounded = false;
            try {
                // 遍历所有方法找到匹配的方法，找不到的话后面特殊处理
                for (Method m : methods) {
                    // 获取方法的注解
                    if (!m.isAnnotationPresent(PosInterface.class))
                        continue;
                    PosInterface posInterface = m.getAnnotation(PosInterface.class);
                    String value = posInterface.value();
                    String[] paramNames = posInterface.params();

                    // Action names match the annotation value ignoring case and surrounding
                    // spaces, so " Print " matches a method annotated "print"; the break below
                    // makes the first matching method win.
                    if (!value.toLowerCase().trim().equals(cmd.toLowerCase().trim()))
                        continue;

                    hasFounded = true;

                    // A params list holding just one blank name marks a method that takes no
                    // arguments.
                    if (paramNames.length == 1 && Utils.isNullString(paramNames[0])) {
                        // 直接调用
                        PosCallResult callResult = (PosCallResult) m.invoke(pos);
                        // 如果返回为fail，终止执行，否则继续
                        if (!callResult.isSuc()) {
                            jsContext.fail(returnResult(-1, callResult.getDesc()));
                            return;
                        }
                    } else {
                        // 查找值，调用
                        int pLen = paramNames.length;
                        Object[] argValues = new Object[pLen];
                        for (int j = 0; j < pLen; j++) {
                            // Arguments are filled in annotation order from the matching params
                            // object; for names {"amount","orderId"} and param {"amount":5}, the
                            // call receives 5 followed by whatever param.opt returns for
                            // "orderId".
                            argValues[j] = param != null ? param.opt(paramNames[j]) : null;
                        }
                        // 带参数调用
                        PosCallResult callResult = (PosCallResult) m.invoke(pos, argValues);
                        if (!callResult.isSuc()) {
                            jsContext.fail(returnResult(-1, callResult.getDesc()));
                            return;
                        }
                    }
                    break;
                }

                // An unknown action ends the batch with its name in the message; actions earlier
                // in the list have already run and this code does not undo them.
                if (!hasFounded) {
                    jsContext.fail(returnResult(-1, getContext().getString(R.string.js_posapi_no_such_method, cmd)));
                    return;
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                jsContext.fail(returnResult(-1, getContext().getString(R.string.js_posapi_method_invoke_failed, cmd)));
                e.printStackTrace();
                return;
            } catch (InvocationTargetException e) {
                jsContext.fail(returnResult(-1, getContext().getString(R.string.js_posapi_method_invoke_failed, cmd)));
                e.printStackTrace();
                return;
            }
        }
        // Reached only when every action matched and returned success.
        jsContext.success(returnResult(0, getContext().getString(R.string.js_posapi_method_invoke_success)));
    }

    @Override
    protected void onRecycle() {
        super.onRecycle();
        // Every cached device gets its own onRecycle before the pos thread's looper is quit.
        final int size = posList.size();
        for (int i=0; i < size; i++) {
            BasePos pos = posList.valueAt(i);
            if (pos != null) {
                pos.onRecycle();
            }
        }
        if (thread != null) {
            thread.quit();
        }
    }

    private JSONObject returnResult(int code, String desc) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("desc", desc);
        return result;
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void scanWatcherDialog(JsContext jsContext) {

        ScanDialog scanDialog = new ScanDialog(getContext());
        scanDialog.setJsContext(jsContext);
        scanDialog.show();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(getContext().getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
