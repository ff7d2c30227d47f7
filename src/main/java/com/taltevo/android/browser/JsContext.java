/*
 * Holds the state of one call from page JavaScript and writes the answer back into the same web
 * view. The constructor parses the raw JSON once, keeping the callback id and the argument object.
 * Each reply method builds a taltevo$callback.on or gc statement with that id and runs it through
 * MyWebView.executeJS. Status codes are attached here: 0 for success, -4 for callback, -1 for fail
 * and -3 for cancel. success and callback keep a status the caller already set.
 */
package com.taltevo.android.browser;

import android.text.TextUtils;

import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.support.json.JSONObject;

/**
 * Wraps one JS call: parses the cbId and arg from the raw JSON and sends results back through
 * taltevo$callback.
 */
public class JsContext implements JsCallbackStatus{

	private final static String TAG = JsContext.class.getSimpleName();
	// 标示调用的js的相关信息
	private int callbackId;

	// WebView实例
	private MyWebView webView;
	// 需要回调的参数
	private JSONObject arg;
	// 标示原始内容
	private String original;

	public JsContext(MyWebView webView, String original) {
		this.webView = webView;
		this.original = original;
		parse(original);
	}

	/**
	 * With empty input, callbackId stays 0 and arg stays null, and a missing cbId gives -1. When
	 * there is no "arg" object, the whole request object becomes the argument. Parse errors are
	 * printed and leave these defaults in place.
	 */
	private void parse(String original) {
		if(TextUtils.isEmpty(original))
			return;
		try {
            JSONObject json = new JSONObject(original);
			callbackId = json.optInt("cbId", -1);
			arg = json.optJSONObject("arg");
            if(arg == null) {
                arg = json;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 当调用成功的时候调用暴露给用户的函数
	 * 
	 * @param json
	 *            需要返回的参数
	 * @param autoGc
	 *            是否自动gc
	 * */
	public final void success(JSONObject json,boolean autoGc) {
		if (!valid())
			return;

		String  callbackData;
		if (json != null) {
            if (!json.has("status")) {
                json.put("status", 0);
            }
			callbackData = Utiles.transcoding(json.toString());
		} else {
			callbackData = "{}";
		}

		// Example: with callbackId 7 and json {"a":1}, the object gains status 0 and the statement
		// becomes taltevo$callback.on('7',taltevo.string2json('...'),undefined,true). The third
		// argument is the error slot, left undefined on success.
		String string2json = "taltevo.string2json('"+callbackData+"')";

		String jsString = "taltevo$callback.on('" + callbackId + "'," + string2json + ",undefined,"+autoGc+");";
		webView.executeJS(jsString);
	}

	/**
	 * Same wire format as success, but the default status is -4 instead of 0.
	 */
	public final void callback(JSONObject json, boolean autoGc) {
		if (!valid()) {
			return;
		}

		String callbackData;
		if (json != null) {
			if (!json.has("status")) {
				json.put("status", -4);
			}
			callbackData = Utiles.transcoding(json.toString());
		} else {
			callbackData = "{}";
		}

		String string2json = "taltevo.string2json('" + callbackData + "')";

		String jsString = "taltevo$callback.on('" + callbackId + "'," + string2json + ",undefined," + autoGc + ");";

		webView.executeJS(jsString);
	}

	/**
	 * 调用错误的时候调用暴露给用户的函数
	 * 
	 * @param successJson
	 *            需要返回的参数
	 * @param errorJson
	 *            错误参数
	 * @param autoGc
	 *            是否自动gc
	 * */
	public final void error(JSONObject successJson, JSONObject errorJson, boolean autoGc) {
		if (!valid())
			return;

		String  errorCallback,successCallback;
		if (errorJson != null) {
			// As in success, both payloads are transcoded for the single-quoted JS string literal.
			errorCallback = Utiles.transcoding(errorJson.toString());
		} else {
			errorCallback = "{}";
		}

		String string2json = "taltevo.string2json('" + errorCallback + "')";
		String errorString = string2json;

		// Passes undefined in the success slot when there is no success payload, so the page
		// receives only the error object.
		String successString = successJson != null ? "taltevo.string2json('" + Utiles.transcoding(successJson.toString()) + "')" : "undefined";
		String jsString = "taltevo$callback.on('" + callbackId + "'," + successString + "," + errorString + "," + autoGc + ");";
		webView.executeJS(jsString);
	}

	final public void cancel() {
		JSONObject result = new JSONObject();
		result.put("status", -3);
		success(result, true);
	}

	/**
	 * Always overwrites any status in the given object with -1, then reports it through success,
	 * so the page sees it in the success slot rather than the error slot.
	 */
	final public void fail(JSONObject json) {
        if(json == null) {
            json = new JSONObject();
        }
        json.put("status", -1);
        success(json, true);
	}

	final public void fail() {
		fail(null);
	}

	final public void success(JSONObject json) {
		success(json, true);
	}

	/**
	 * Asks the page side to drop the callback registered under this id without delivering a
	 * result.
	 */
	final public void interrupt() {
		if(!valid()) {
			return;
		}
		
		String jsString = "taltevo$callback.gc('"+callbackId+"');";
		webView.executeJS(jsString);
	}

	private boolean valid() {
		// Ids of 0 (empty input) and -1 (missing cbId) both fail this check, which turns every
		// reply method except executeBluetoothJS into a no-op.
		return webView != null && callbackId > 0;
	}

	public JSONObject getArg() {
		return arg;
	}

	public MyWebView getWebView() {
		return webView;
	}

	@Override
	public String toString() {
		return "JsContext[" + original + "]";
	}

	public int getID() {
		return callbackId;
	}

	/**
	 * Calls a global onBluetoothComplete with json inserted as-is, with no callback id and no
	 * validity check; only a null web view stops it.
	 */
	public void executeBluetoothJS(String json) {
		if(webView != null) {
			webView.executeJS("onBluetoothComplete("+json+")");
		}
	}
}
