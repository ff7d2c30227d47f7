/*
 * Exposes native operations to page JavaScript through methods marked @JavascriptInterface, most
 * of which forward to the FeatureProxy or to utility classes. Feature calls come in two forms:
 * indirect ones hand a JsContext to the proxy and return nothing, while direct ones return the
 * proxy's result, which the typed getXxxDirect wrappers convert. When a direct call asks for the
 * UI thread, the calling thread posts a message to MHandler and blocks on the handler's monitor.
 * It wakes when handleMessage stores the result in the shared InvokeInfo and notifies it. The
 * remaining methods cover file reading, hashing, logging, clipboard, dialogs and title bar
 * control.
 */
package com.taltevo.android.browser.features;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureConfig;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.utils.DateUtils;
import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.EncryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.apache.http.util.EncodingUtils;

public class Bridge extends Feature {
    private static final int MSG_PROXY_INVOKE = 2;

    private static final String TAG = Bridge.class.getSimpleName();

    /**
     * Bound to the Looper of the thread that constructs the Bridge, so handleMessage runs there;
     * proxyInvoke must not be called from that same thread, since it would wait for a message that
     * thread can no longer process.
     */
    private MHandler mainHandler = new MHandler(this);

    private final MyWebView webView;

    private static class MHandler extends Handler {

        /**
         * Weak so a queued message does not keep the Bridge alive; handleMessage drops the message
         * once it has been collected.
         */
        WeakReference<Bridge> reference;

        public MHandler(Bridge bridge) {
            reference = new WeakReference<Bridge>(bridge);
        }

        public Object proxyInvoke(String featureName, String methodName, int argCount, String arguments) {
            InvokeInfo invokeInfo = new InvokeInfo(this, featureName, methodName, argCount, arguments);
            Message msg = obtainMessage(MSG_PROXY_INVOKE, invokeInfo);
            // The monitor is taken before sending so setResult, which synchronizes on this same
            // handler, cannot notify until wait has released it; otherwise a fast reply could
            // notify before the wait and the caller would block forever.
            synchronized (this) {
                sendMessage(msg);
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Holds whatever setResult stored; if the wait is interrupted first, this may still be
            // null.
            return invokeInfo.result;
        }

        @Override
        public void handleMessage(Message msg) {
            Bridge bridge = reference.get();
            if (bridge == null) {
                return;
            }
            switch (msg.what) {
                case MSG_PROXY_INVOKE:
                    InvokeInfo invokeInfo = (InvokeInfo) msg.obj;
                    // Runs on the handler's thread; setResult both stores the value and wakes the
                    // thread blocked in proxyInvoke.
                    invokeInfo.setResult(bridge.getProxy().invokeDirect(invokeInfo.featureName, invokeInfo.methodName, invokeInfo.argCount, invokeInfo.arguments));
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * Carries one direct call to the handler thread and its result back; caller is the monitor the
     * waiting thread sleeps on.
     */
    private static class InvokeInfo {
        public Handler caller;
        public String featureName;
        public String methodName;
        public int argCount;
        public String arguments;

        public Object result;

        public InvokeInfo(Handler caller, String featureName, String methodName, int argCount, String arguments) {
            this.caller = caller;
            this.featureName = featureName;
            this.methodName = methodName;
            this.argCount = argCount;
            this.arguments = arguments;
        }

        public void setResult(Object result) {
            this.result = result;
            // notify requires holding caller's monitor, which the waiting thread gives up only
            // while inside wait.
            synchronized (caller) {
                caller.notify();
            }
        }
    }

    public Bridge(FeatureProxy proxy) {
        super(proxy);
        webView = proxy.getWebView();
    }

    /**
     * Returns at once; any result goes back through the JsContext built from the raw arguments
     * string. With runOnUiThread the call is queued on the WebView's thread and may run after this
     * method has returned.
     */
    @JavascriptInterface
    public void indirect(boolean runOnUiThread, final String featureName, final String methodName, final String arguments) {
        ELog.i(TAG, "indirect " + featureName + "." + methodName + "(" + arguments + ")");
        final JsContext jsContext = new JsContext(webView, arguments);
        if (runOnUiThread) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    getProxy().invokeIndirect(featureName, methodName, jsContext);
                }
            });
        } else {
            getProxy().invokeIndirect(featureName, methodName, jsContext);
        }
    }

    /**
     * Synchronous counterpart of indirect: returns the proxy's invokeDirect value, computed either
     * on this thread or, when runOnUiThread is set, on MHandler's thread while this thread blocks.
     */
    public Object direct(boolean runOnUiThread, String featureName, String methodName, int argCount, String arguments) {
        ELog.i(TAG, "direct argCount=" + argCount + ", " + featureName + "." + methodName + "(" + arguments + ")");
        if (runOnUiThread) {
            return mainHandler.proxyInvoke(featureName, methodName, argCount, arguments);
        } else {
            return getProxy().invokeDirect(featureName, methodName, argCount, arguments);
        }
    }

    @JavascriptInterface
    public long getLongDirect(boolean runOnUiThread, String featureName, String methodName, int argCount, String arguments) {
        // Goes through toString so any numeric result type parses; an Integer 42 becomes "42" and
        // then 42L, while non-numeric text throws NumberFormatException.
        return Long.valueOf(direct(runOnUiThread, featureName, methodName, argCount, arguments).toString());
    }

    @JavascriptInterface
    public double getDoubleDirect(boolean runOnUiThread, String featureName, String methodName, int argCount, String arguments) {
        // Same text round trip: a result of 3 gives "3", then 3.0.
        return Double.valueOf(direct(runOnUiThread, featureName, methodName, argCount, arguments).toString());
    }

    @JavascriptInterface
    public boolean getBooleanDirect(boolean runOnUiThread, String featureName, String methodName, int argCount, String arguments) {
        // Requires a Boolean result; a null would throw when unboxed for the return.
        return (Boolean) direct(runOnUiThread, featureName, methodName, argCount, arguments);
    }

    @JavascriptInterface
    public String getStringDirect(boolean runOnUiThread, String featureName, String methodName, int argCount, String arguments) {
        // A null result reaches JavaScript as null; any non-String result throws
        // ClassCastException.
        return (String) direct(runOnUiThread, featureName, methodName, argCount, arguments);
    }

    @JavascriptInterface
    public void getVoidDirect(boolean runOnUiThread, String featureName, String methodName, int argCount, String arguments) {
        direct(runOnUiThread, featureName, methodName, argCount, arguments);
    }

    @JavascriptInterface
    public String getFeatureCode(String feature) {
        return FeatureConfig.getJsCode(feature);
    }

    @JavascriptInterface
    public String getFeatureList() {
        return FeatureConfig.getFeatureList();
    }

    @JavascriptInterface
    public boolean isSupportLoadImage() {
        if (valid()) {
            return Utiles.supportLoadImge(getContext());
        }
        return false;
    }

    @JavascriptInterface
    public String writeOut(String filePath, String data) {
        return Utiles.writeOut(getContext(), filePath, data);
    }

    @JavascriptInterface
    public String loadFile(String path) {

        InputStream inputStream = null;
        try {
            if (path.startsWith("file:///android_asset/")) {
                path = path.substring(22);
                inputStream = getContext().getAssets().open(path);
            } else if (path.startsWith("file://")) {
                path = path.substring(7);
                // Only files under the app's files folder, where writeOut puts them, are read.
                if (!new File(path).getCanonicalPath().startsWith(getContext().getFilesDir().getCanonicalPath() + File.separator)) {
                    ELog.d(TAG, "loadFile unsupport path: " + path);
                    return null;
                }
                inputStream = new FileInputStream(path);
            } else {
                // Any other path is taken as relative to the version controller's current path,
                // and the combined string's prefix decides how it is read: remotely for http, as
                // an asset, or as a local file.
                String fullPath = webView.getVersionController().getCurrentPath() + "/" + path;
                if (fullPath.startsWith("http")) {
                    return Utiles.readRemoteFile(webView.getVersionController().getCurrentPath() + "/" + path);
                }
                if (fullPath.startsWith("file:///android_asset/")) {
                    inputStream = getContext().getAssets().open(fullPath.substring(22));
                } else if (fullPath.startsWith("file://")) {
                    inputStream = new FileInputStream(fullPath.substring(7));
                } else {
                    ELog.d(TAG, "loadFile unsupport path: " + fullPath);
                    return null;
                }
            }

            // Reads in 1024-byte chunks until read returns -1, then decodes all bytes as UTF-8 at
            // once so a multi-byte character split across two chunks still decodes correctly.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] bs = new byte[1024];
            int count = 0;
            while ((count = inputStream.read(bs)) != -1) {
                bos.write(bs, 0, count);
            }
            return EncodingUtils.getString(bos.toByteArray(), "UTF-8");
        } catch (IOException e) {
            // Any read failure makes the method return null, as the unsupported paths do.
            e.printStackTrace();
            webView.getVersionController();
        } finally {
            // inputStream stays null when a branch returns before opening anything, so the close
            // is guarded.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @JavascriptInterface
    public String formatHintTime(long dateTime) {
        return DateUtils.formatHintTime(dateTime);
    }

    @JavascriptInterface
    public String digestMD5(String text) {
        return EncryptUtils.digestMD5(text);
    }

    @JavascriptInterface
    public String digestSHA256(String text) {
        return EncryptUtils.digestSHA256(text);
    }

    @JavascriptInterface
    public void showWaitingDialog(String text) {
        // Dialog calls act only while valid() holds and are otherwise ignored without an error.
        if (valid()) {
            getProxy().getActivityProxy().showWaitingDialog(text);
        }
    }

    @JavascriptInterface
    public void dismissWaitingDialog() {
        if (valid()) {
            getProxy().getActivityProxy().dismissWaitingDialog();
        }
    }

    @JavascriptInterface
    public void enableLoadingBar(boolean enable) {
        getProxy().enableLoadingBar(enable);
    }

    @JavascriptInterface
    public void finishCurrentPage() {
        getProxy().finish();
    }

    @JavascriptInterface
    public void log(int level, String tag, String msg) {
        // Levels 0 to 4 map to verbose, debug, info, warn and error; any other value logs at
        // debug. Each tag gets the everhome_JS_ prefix so page logs can be told apart from native
        // ones.
        switch (level) {
            case 0:
                ELog.v("everhome_JS_" + tag, msg);
                break;
            case 1:
                ELog.d("everhome_JS_" + tag, msg);
                break;
            case 2:
                ELog.i("everhome_JS_" + tag, msg);
                break;
            case 3:
                ELog.w("everhome_JS_" + tag, msg);
                break;
            case 4:
                ELog.e("everhome_JS_" + tag, msg);
                break;
            default:
                ELog.d("everhome_JS_" + tag, msg);
        }
    }

    @JavascriptInterface
    public String getFontSize() {
        // A fixed value; no system or user setting is read.
        return "16px";
    }

    @JavascriptInterface
    public void copy(String str) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the pasted content is str.
        ClipData clipData = ClipData.newPlainText("Label", str);
        clipboard.setPrimaryClip(clipData);
    }

    @JavascriptInterface
    public void phoneCall(String phoneNum) {
        DeviceUtils.call(getContext(), phoneNum);
    }

    @JavascriptInterface
    public void setTitle(String title) {
        if (valid()) {
            getProxy().getActivityProxy().setTitle(title);
        }
    }

    @JavascriptInterface
    public void showTitleBar(boolean show) {
        // Unlike setTitle, this is not guarded by valid().
        getProxy().getActivityProxy().showTitleBar(show);
    }
}
