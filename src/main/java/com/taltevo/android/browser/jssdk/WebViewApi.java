package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.support.json.JSONObject;

/**
 * The "android.api.webview" feature: lets the page set the screen's title, show or hide the
 * title bar and close the screen.
 */
public class WebViewApi extends ApiWrapper {

    public WebViewApi(FeatureProxy proxy) {
        super(proxy);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void setTitle(JsContext jsContext) {
        JSONObject arg = jsContext.getArg();
        // A missing arg or "title" key fails; an empty title is still set.
        String title = arg == null ? null : arg.getString("title", null);
        // Fails while no screen is attached to the page.
        if (title == null || getProxy().getActivityProxy() == null) {
            jsContext.fail();
            return;
        }
        getProxy().getActivityProxy().setTitle(title);
        jsContext.success(null);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void showTitleBar(JsContext jsContext) {
        JSONObject arg = jsContext.getArg();
        if (getProxy().getActivityProxy() == null) {
            jsContext.fail();
            return;
        }
        // No arg or no "show" key means show. Only an explicit false hides the bar.
        getProxy().getActivityProxy().showTitleBar(arg == null || arg.getBoolean("show", true));
        jsContext.success(null);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void close(JsContext jsContext) {
        // The call is ended with interrupt(), not success() or fail(), before the screen is
        // finished.
        jsContext.interrupt();
        getProxy().finish();
    }
}
