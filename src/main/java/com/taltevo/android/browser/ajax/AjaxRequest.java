/*
 * Turns a script's ajax call, described by the JsContext argument object, into a network request
 * and reports the result back to the same JsContext. The constructor picks a retry policy from
 * "timeout". getHeaders and getBody read "headers", "body" and "form" from that argument.
 * parseNetworkResponse packs the status, headers and decoded body into JSON and passes it to
 * jsContext.success. Cookies are shared with the WebView CookieManager: cookies stored for the URL
 * are attached when no Cookie header is given, and a Set-Cookie response is stored back there.
 */
package com.taltevo.android.browser.ajax;

import android.webkit.CookieManager;

import com.taltevo.android.browser.JsContext;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.AuthFailureError;
import com.taltevo.android.volley.framwork.DefaultRetryPolicy;
import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.RetryPolicy;
import com.taltevo.android.volley.framwork.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AjaxRequest extends Request {

    /**
     * Supplies every request option through getArg() and receives the parsed result; never
     * reassigned after construction.
     */
    private JsContext jsContext;

    public AjaxRequest(int method, String url, Response.ErrorListener listener, JsContext jsContext) {
        super(method, url, listener);
        this.jsContext = jsContext;

        // A missing "timeout" gives -1 and the default policy, and so does an explicit -1. Any
        // other value builds a policy with 0 retries and a 0 backoff multiplier; for example
        // {"timeout": 5000} gives DefaultRetryPolicy(5000, 0, 0f).
        int retryTime = jsContext.getArg().getInt("timeout", -1);
        if (retryTime == -1) {
            setRetryPolicy(getDefaultRetryPolicy());
        } else {
            setRetryPolicy(new DefaultRetryPolicy(retryTime, 0, 0f));
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // Each entry of the "headers" object is copied as a string. A JSONException stops the loop
        // but keeps the entries already copied, and the request still goes out.
        HashMap<String, String> headers = new HashMap<>();

        if (jsContext.getArg().has("headers")) {
            try {
                JSONObject jsonHeaders = jsContext.getArg().getJSONObject("headers");

                Iterator<String> iterator = jsonHeaders.keys();
                String field;
                while (iterator.hasNext()) {
                    field = iterator.next();
                    headers.put(field, jsonHeaders.getString(field));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A Cookie header from the script takes precedence over stored cookies. The check is
        // case-sensitive, so a lower-case "cookie" key does not stop stored cookies from being
        // added.
        if (!headers.containsKey("Cookie")) {
            loadCookie(headers);
        }

        return headers;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A raw "body" string wins over "form". It is converted with the platform default charset,
        // while form bodies always use UTF-8.
        String body = jsContext.getArg().getString("body", null);
        if (body != null) {
            return body.getBytes();
        }

        // "form" must hold a JSONObject. Each key and value is URL-encoded as UTF-8 and written as
        // key=value followed by '&'; for example {"a":"1 2"} becomes "a=1+2&".
        JSONObject jsonObject = (JSONObject) jsContext.getArg().getSecurity("form", null);
        if (jsonObject != null) {
            StringBuilder stringBuilder = new StringBuilder();
            String key;
            Iterator<String> iterator = jsonObject.keys();
            try {
                while (iterator.hasNext()) {
                    key = iterator.next();
                    stringBuilder.append(URLEncoder.encode(key, "UTF-8"));
                    stringBuilder.append('=');
                    stringBuilder.append(URLEncoder.encode(jsonObject.getString(key), "UTF-8"));
                    stringBuilder.append('&');
                }
                return stringBuilder.toString().getBytes("UTF-8");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Reached when neither "body" nor "form" is given, or when encoding the form threw.
        return super.getBody();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {

        // The result object has the shape {statusCode, headers, body}; "body" is left out if the
        // charset cannot be decoded.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("statusCode", response.statusCode);
        // The cookie is stored before the script is notified, so a request the script makes in its
        // success handler already sees it.
        saveCookie(response.headers.get("Set-Cookie"));
        JSONObject jsonHeader = new JSONObject();
        for (Map.Entry<String, String> entry : response.headers.entrySet()) {
            jsonHeader.put(entry.getKey(), entry.getValue());
        }

        jsonObject.put("headers", jsonHeader);
        // Starts empty so that an unsupported charset still returns a success, with an empty body.
        String bodyString = "";
        try {
            bodyString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            jsonObject.put("body", bodyString);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The script gets the result here; the queued Response below carries only the body string
        // and cache headers.
        jsContext.success(jsonObject, true);

        return Response.success(bodyString, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {

    }

    /**
     * Splits the stored cookie string on ';' and keeps only the pieces that contain '=', each
     * ending with ';'. For example "a=1; flag; b=2" becomes "a=1; b=2;". Null means no cookies are
     * stored, and no header is added.
     */
    private void loadCookie(HashMap<String, String> headers) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(getUrl());
        if (cookies == null) {
            return;
        }
        String[] cookiesSplit = cookies.split(";");
        String validCookie = "";
        for (String cookie : cookiesSplit) {
            if (cookie.contains("=")) {
                validCookie += cookie + ";";
            }
        }
        headers.put("Cookie", validCookie);
    }

    /**
     * The whole Set-Cookie value is passed unchanged to CookieManager under the request URL.
     */
    private void saveCookie(String cookies) {
        if (cookies == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(getUrl(), cookies);
    }


    /**
     * Gives 3 * 20 * 1000 = 60000 whether or not Wi-Fi is connected, with 0 retries and no
     * backoff.
     */
    public RetryPolicy getDefaultRetryPolicy() {

        int timeout = 3 * 20 * 1000;
        if (NetStateHelper.isWifiConnected(VolleyTrigger.getContext())) {
            timeout = 3 * 20 * 1000;
        }

        return new DefaultRetryPolicy(timeout, 0,
                0f);
    }

}
