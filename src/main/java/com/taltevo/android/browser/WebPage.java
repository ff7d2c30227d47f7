package com.taltevo.android.browser;

import android.view.ViewGroup;

import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.browser.features.Common;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * One web page: its MyWebView, the bridge the page script calls, and the feature objects made on
 * first use. Pages are pooled by Controller: recycle() empties a page for reuse, destroy() ends it.
 */
public class WebPage {

    private static final String TAG = WebPage.class.getSimpleName();

    private MyWebView webView;
    private FeatureProxy featureProxy;
    private Bridge bridge;
    private final Map<String, Feature> features = new HashMap<>();

    public MyWebView getWebView() {
        return webView;
    }

    public Bridge getBridge() {
        return bridge;
    }

    public FeatureProxy getFeatureProxy() {
        return featureProxy;
    }

    /**
     * Binds the page to its WebView: makes the feature proxy and the bridge, and exposes the
     * bridge to page script under MyWebView.JS_NAMESPACE.
     */
    public void init(MyWebView webView) {
        this.webView = webView;
        // The proxy must exist before the bridge and webView.init, because both take it.
        featureProxy = new FeatureProxy(this, webView) {
            @Override
            public ViewGroup getParent(ParentLayout layout) {
                // A pooled page has no layout of its own around the WebView.
                return null;
            }

            @Override
            public void enableLoadingBar(boolean enabled) {
                ELog.d(TAG, "enableLoadingBar " + enabled);
            }
        };
        bridge = new Bridge(featureProxy);
        webView.init(featureProxy);
        // The bridge already holds its proxy when script can first reach it.
        webView.addJavascriptInterface(bridge, MyWebView.JS_NAMESPACE);
    }

    /**
     * The page's instance of the named feature, made on first use; null for an unknown name.
     */
    public synchronized Feature getFeature(String featureName) {
        Feature feature = features.get(featureName);
        if (feature != null) {
            return feature;
        }
        Class<? extends Feature> clazz = FeatureConfig.getConfig().get(featureName);
        // featureProxy is null before init, so no feature is made then.
        if (clazz == null || featureProxy == null) {
            return null;
        }
        try {
            // Each feature class needs a public constructor taking FeatureProxy. If that is
            // missing or throws, the failure is logged, null is returned, and the next call tries
            // again.
            Constructor<? extends Feature> constructor = clazz.getConstructor(FeatureProxy.class);
            feature = constructor.newInstance(featureProxy);
            features.put(featureName, feature);
        } catch (Exception e) {
            ELog.e(TAG, "can't create feature " + featureName + ": " + e);
        }
        return feature;
    }

    /**
     * Calls a direct method with the arguments of the JSON array. Numbers, booleans and strings
     * come back as they are; other results as their text; null on any failure.
     */
    public Object invokeDirect(String featureName, String methodName, int argCount, String arguments) {
        FeatureInfo info = FeatureConfig.getInfo(featureName);
        Feature feature = getFeature(featureName);
        if (info == null || feature == null) {
            ELog.w(TAG, "invokeDirect, no feature " + featureName);
            return null;
        }
        // Methods are matched by name and argument count, so overloads of different arity are told
        // apart.
        Method method = info.getDirectMethod(methodName, argCount);
        if (method == null) {
            ELog.w(TAG, "invokeDirect, no method " + featureName + "." + methodName + "/" + argCount);
            return null;
        }
        try {
            // Null or empty arguments act as []. Missing trailing arguments become null before
            // conversion, and extra ones are ignored.
            JSONArray array = arguments == null || arguments.length() == 0 ? new JSONArray() : new JSONArray(arguments);
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = convert(i < array.length() ? array.opt(i) : null, types[i]);
            }
            // An exception thrown by the feature arrives wrapped in InvocationTargetException, so
            // its cause is what gets logged.
            Object result = method.invoke(feature, args);
            // These types reach the script as they are; anything else is sent as its toString()
            // text.
            if (result == null || result instanceof Number || result instanceof Boolean || result instanceof String) {
                return result;
            }
            return result.toString();
        } catch (InvocationTargetException e) {
            ELog.e(TAG, "invokeDirect " + featureName + "." + methodName + " failed: " + e.getCause());
        } catch (Exception e) {
            ELog.e(TAG, "invokeDirect " + featureName + "." + methodName + " failed: " + e);
        }
        return null;
    }

    /**
     * Calls an indirect method; it answers through the JsContext. An unknown method fails the
     * context at once, so the page is not left waiting.
     */
    public void invokeIndirect(String featureName, String methodName, JsContext jsContext) {
        FeatureInfo info = FeatureConfig.getInfo(featureName);
        Feature feature = getFeature(featureName);
        // An unknown feature leaves method null, which takes the same fail path below.
        Method method = info == null ? null : info.getIndirectMethod(methodName);
        if (feature == null || method == null) {
            ELog.w(TAG, "invokeIndirect, no method " + featureName + "." + methodName);
            jsContext.fail();
            return;
        }
        try {
            // The method must answer through jsContext itself; nothing here succeeds the context.
            method.invoke(feature, jsContext);
        } catch (InvocationTargetException e) {
            ELog.e(TAG, "invokeIndirect " + featureName + "." + methodName + " failed: " + e.getCause());
            jsContext.fail();
        } catch (Exception e) {
            ELog.e(TAG, "invokeIndirect " + featureName + "." + methodName + " failed: " + e);
            jsContext.fail();
        }
    }

    /**
     * Numbers are narrowed, so 12.7 for an int gives 12. Numeric text such as "12" is parsed.
     * Non-numeric text throws NumberFormatException, which invokeDirect turns into null. A boolean
     * is true only for Boolean true or text equal to "true" ignoring case. Any other type is
     * passed unchanged and must match at invoke.
     */
    private static Object convert(Object value, Class<?> type) {
        if (type == String.class) {
            return value == null ? null : value.toString();
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : parseNumber(value, type).intValue();
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : parseNumber(value, type).longValue();
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : parseNumber(value, type).doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : parseNumber(value, type).floatValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(String.valueOf(value));
        }
        if (type == JSONObject.class) {
            return value instanceof JSONObject ? value : new JSONObject(String.valueOf(value));
        }
        if (type == JSONArray.class) {
            return value instanceof JSONArray ? value : new JSONArray(String.valueOf(value));
        }
        return value;
    }

    /**
     * A missing argument becomes 0 for every numeric type.
     */
    private static Double parseNumber(Object value, Class<?> type) {
        if (value == null) {
            return 0d;
        }
        return Double.valueOf(value.toString());
    }

    /**
     * Reloads what the WebView shows.
     */
    public void reload() {
        if (webView != null) {
            webView.reloadPage();
        }
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Passes a controller event to the page's common feature, which hands it to the script
     * listeners that asked for it.
     */
    public void sendEvent(JSONObject data) {
        // Read without creating the feature, so events reach only pages whose script has already
        // used android.common.
        Feature feature = features.get("android.common");
        if (feature instanceof Common) {
            ((Common) feature).onEvent(data);
        }
    }

    /**
     * Lets every feature go and empties the WebView, so the page can be handed out again.
     */
    public synchronized void recycle() {
        // Every feature is told before the map empties. The bridge and its interface stay, so a
        // reused page needs no new init.
        for (Feature feature : features.values()) {
            feature.onRecycle();
        }
        features.clear();
        if (webView != null) {
            webView.recycle();
        }
    }

    /**
     * Unlike recycle, this removes the script interface and drops the WebView. With webView null,
     * reload, onResume and onPause do nothing.
     */
    public synchronized void destroy() {
        for (Feature feature : features.values()) {
            feature.onRecycle();
        }
        features.clear();
        if (webView != null) {
            webView.removeJavascriptInterface(MyWebView.JS_NAMESPACE);
            webView.destroy();
            webView = null;
        }
    }
}
