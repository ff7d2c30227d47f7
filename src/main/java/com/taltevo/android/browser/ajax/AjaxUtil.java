/*
 * Entry point for a script's ajax call. It checks "url" and "method" in the JsContext argument and
 * reports a bad value through jsContext.error, with errorCode -1 or -2 and a localized
 * description. Otherwise it builds an AjaxRequest with an error listener and queues it against the
 * feature's WebView. Successful responses are reported by AjaxRequest itself; network failures
 * come back through the listener made here.
 */
package com.taltevo.android.browser.ajax;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

public class AjaxUtil {

    public static void request(final Feature feature, final JsContext jsContext) {

        JSONObject jsonObject = jsContext.getArg();

        String url = jsonObject.getString("url", null);

        // Without a url no request is built; the script receives errorCode -1.
        if (url == null) {
            JSONObject jsonError = new JSONObject();
            jsonError.put("errorDescription", TaltevoApp.getContext().getString(R.string.ajax_url_can_not_be_null));
            jsonError.put("errorCode", -1);
            jsContext.error(null, jsonError, true);
            return;
        }

        // The method defaults to "get". A null from fromCode means an unrecognized name, and the
        // script receives errorCode -2.
        final MethodType methodType = MethodType.fromCode(jsonObject.getString("method", "get"));
        if (methodType == null) {
            JSONObject jsonError = new JSONObject();
            jsonError.put("errorDescription", TaltevoApp.getContext().getString(R.string.ajax_unhandler_request_mode));
            jsonError.put("errorCode", -2);
            jsContext.error(null, jsonError, true);
            return;
        }

        // Puts the VolleyError message into the localized description and passes its errorCode on
        // unchanged.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                JSONObject jsonError = new JSONObject();
                jsonError.put("errorDescription", TaltevoApp.getContext().getString(R.string.ajax_request_error, error.getMessage()));
                jsonError.put("errorCode", error.errorCode);
                jsContext.error(null, jsonError, true);
            }
        };

        AjaxRequest ajaxRequest = new AjaxRequest(methodType.getMethod(), url, errorListener, jsContext);
        // The default ifModified=false sets ignoreHistory to true; only an explicit true sets it
        // to false.
        ajaxRequest.setIgnoreHistory(!jsonObject.getBoolean("ifModified", false));
        RestRequestManager.addRequest(ajaxRequest, feature.getWebView());
    }

}
