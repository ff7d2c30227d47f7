package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.FeatureConfig;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.tools.StaticUtils;

/**
 * The "android.api.basic" feature: the app's version and the features this app offers.
 */
public class BasicApi extends ApiWrapper {

    public BasicApi(FeatureProxy proxy) {
        super(proxy);
    }

    /**
     * Runs off the UI thread, and the value goes back to the page as the return value, with no
     * JsContext.
     */
    @JsInterface(RunOnType.NON_UI_THREAD)
    public String getVersionName() {
        return StaticUtils.getVersionName();
    }

    /**
     * Same as getVersionName: a plain return value, read off the UI thread.
     */
    @JsInterface(RunOnType.NON_UI_THREAD)
    public int getVersionCode() {
        return StaticUtils.getVersionCode();
    }

    /**
     * JSON array of the feature names pages may call.
     */
    @JsInterface(RunOnType.NON_UI_THREAD)
    public String getFeatureList() {
        return FeatureConfig.getFeatureList();
    }
}
