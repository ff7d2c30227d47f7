package com.taltevo.android.volley.vendor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;

import java.util.HashMap;
import java.util.Map;

/**
 * One REST call: a command object whose fields are the parameters, an api path under the server
 * base, and the class the JSON reply is parsed into. call() makes the queueable GsonRequest;
 * the reply is parsed on the worker thread; on the main thread onBackgroundResult runs, then the
 * RestCallback hears the outcome.
 */
public class RestRequestBase {

    public enum RestState {
        IDLE, RUNNING, DONE, QUIT,
        // Finer error states a callback may tell apart; a request ends in DONE when the server answered
        // (with success or an error), in QUIT when no answer came.
        FAILED, BIZ_ERROR, HANDLE_ERROR,
        // Life-cycle states some callbacks switch on (initialized, ready, queued, cancelling,
        // cancelled, completed, continued after a retry); this layer never reports them.
        INITIALIZED, READY, QUEUE, CANCELING, CANCELLED, COMPLETE, CONTINUE
    }

    /**
     * HTTP methods, as the framework numbers them.
     */
    public interface Method extends Request.Method {
    }

    /**
     * Compared with the errorCode in the reply body, not with the HTTP status.
     */
    public static final int ERROR_CODE_SUCCESS = 200;
    /**
     * Used when no server code is known.
     */
    public static final int ERROR_CODE_NETWORK = -1;

    private final Context mContext;
    private Object mCommand;
    private String mApi;
    private String mUrl;
    private String mApiKey;
    private Class<?> mResponseClazz = RestResponseBase.class;
    private int mMethod = Method.POST;
    private int mId;
    private Object mTag;
    private boolean mSignature = true;
    private RestCallback mRestCallback;
    private RestResponseBase mRestResponse;
    private RestState mState = RestState.IDLE;
    private int mErrCode;
    private String mErrDesc;
    private GsonRequest mGsonRequest;
    /**
     * Lets state changes raised on worker threads reach the callback on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RestRequestBase(Context context) {
        this(context, null);
    }

    public RestRequestBase(Context context, Object command) {
        this.mContext = context;
        this.mCommand = command;
    }

    public Context getContext() {
        return mContext;
    }

    public Object getCommand() {
        return mCommand;
    }

    public void setCommand(Object command) {
        this.mCommand = command;
    }

    /**
     * An api path under the server base and the api prefix, e.g. "/user/logon".
     */
    public void setApi(String api) {
        this.mApi = api;
        this.mUrl = join(join(getServerBase(), VolleyTrigger.getPrefix()), api);
    }

    /**
     * An api outside the prefix: a full url as it is, or a path under the bare server base.
     */
    public void setOriginApi(String api) {
        this.mApi = api;
        // Only lowercase schemes count as full urls.
        if (api != null && (api.startsWith("http://") || api.startsWith("https://"))) {
            this.mUrl = api;
        } else {
            this.mUrl = join(getServerBase(), api);
        }
    }

    public String getApi() {
        return mApi;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * The url the request is sent to (getUrl may be given another meaning by a subclass).
     */
    public final String getRequestUrl() {
        return mUrl;
    }

    /**
     * Empty when there is no context or no stored base, which leaves a relative url.
     */
    private static String getServerBase() {
        Context context = VolleyTrigger.getContext();
        String base = context == null ? null : Preferences.getServerBase(context);
        return base == null ? "" : base;
    }

    /**
     * Exactly one slash is left at the seam: join("a/", "/b") and join("a", "b") both give "a/b".
     * An empty path returns the base, or "" for a null base.
     */
    private static String join(String base, String path) {
        if (TextUtils.isEmpty(path)) {
            return base == null ? "" : base;
        }
        if (TextUtils.isEmpty(base)) {
            return path;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    /**
     * The key caches store this request's results under: the api and the command without its
     * paging fields, unless set explicitly.
     */
    public String getApiKey() {
        // An explicitly set key wins. Otherwise a null api counts as "".
        if (mApiKey != null) {
            return mApiKey;
        }
        return GsonHelper.apiKey(mApi == null ? "" : mApi, mCommand);
    }

    public void setApiKey(String apiKey) {
        this.mApiKey = apiKey;
    }

    public void setResponseClazz(Class<?> clazz) {
        this.mResponseClazz = clazz;
    }

    public Class<?> getResponseClazz() {
        return mResponseClazz;
    }

    public void setMethod(int method) {
        this.mMethod = method;
    }

    public int getMethod() {
        return mMethod;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public int getId() {
        return mId;
    }

    public void setTag(Object tag) {
        this.mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    public void setSignature(boolean signature) {
        this.mSignature = signature;
    }

    public boolean isSignature() {
        return mSignature;
    }

    public void setRestCallback(RestCallback restCallback) {
        this.mRestCallback = restCallback;
    }

    public RestCallback getRestCallback() {
        return mRestCallback;
    }

    public RestResponseBase getRestResponse() {
        return mRestResponse;
    }

    public void setRestResponse(RestResponseBase restResponse) {
        this.mRestResponse = restResponse;
    }

    public RestState getState() {
        return mState;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public String getErrDesc() {
        return mErrDesc;
    }

    /**
     * The parameters sent: the command flattened to dotted names ("a.b", "list[0]"), plus the
     * signature fields when signing is on.
     */
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        if (mCommand != null) {
            // A null prefix starts names at the top level.
            GsonHelper.toStringMap(null, mCommand, params);
        }
        if (mSignature) {
            // Nonce and timestamp are added before signing because the signature covers them. Each
            // call makes a fresh nonce, timestamp and signature.
            params.put("nonce", String.valueOf((int) (Math.random() * Integer.MAX_VALUE)));
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
            try {
                params.put("signature", SignatureHelper.computeSignature(params));
            } catch (RuntimeException e) {
                // Without a usable key the request goes unsigned; the server decides.
                params.remove("nonce");
                params.remove("timestamp");
            }
        }
        return params;
    }

    /**
     * Headers of every request: user agent, device id and the login token as cookie.
     */
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        if (VolleyTrigger.getUserAgent() != null) {
            headers.put("User-Agent", VolleyTrigger.getUserAgent());
        }
        if (VolleyTrigger.getDeviceId() != null) {
            headers.put("X-Device-Id", VolleyTrigger.getDeviceId());
        }
        Context context = VolleyTrigger.getContext();
        String token = context == null ? null : Preferences.getToken(context);
        // No Cookie header is sent for a missing or empty token.
        if (!TextUtils.isEmpty(token)) {
            headers.put("Cookie", "token=" + token);
        }
        return headers;
    }

    /**
     * Makes the request to queue; the callback hears RUNNING now.
     */
    public GsonRequest call() {
        // Nothing is queued here; the caller adds the returned request. Each call replaces the
        // request that cancel() acts on.
        mGsonRequest = new GsonRequest<RestResponseBase>(this, new Response.Listener<RestResponseBase>() {
            @Override
            public void onResponse(RestResponseBase response) {
                onResponseDelivered(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onErrorDelivered(error);
            }
        });
        // RUNNING is reported before the request is queued.
        changeState(RestState.RUNNING);
        return mGsonRequest;
    }

    /**
     * Before any call(), this only sets QUIT and tells the callback.
     */
    public void cancel() {
        if (mGsonRequest != null) {
            mGsonRequest.cancel();
        }
        changeState(RestState.QUIT);
    }

    /**
     * Runs on the main thread after a successful reply has been parsed into getRestResponse(),
     * before the callback; subclasses store results in caches here.
     */
    protected void onBackgroundResult() {
    }

    /**
     * Called by GsonRequest on the main thread with the parsed reply.
     */
    public void handleBackgroundResult(RestResponseBase response) {
        mRestResponse = response;
        // The null check avoids unboxing a missing errorCode. onBackgroundResult runs only on
        // success.
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == ERROR_CODE_SUCCESS) {
            onBackgroundResult();
        }
    }

    private void onResponseDelivered(RestResponseBase response) {
        mRestResponse = response;
        Integer code = response == null ? null : response.getErrorCode();
        if (code != null && code == ERROR_CODE_SUCCESS) {
            if (mRestCallback != null) {
                // The callback hears the result before DONE is reported. Its return value does not
                // change what follows.
                mRestCallback.onRestComplete(this, response);
            }
            changeState(RestState.DONE);
        } else {
            // the server answered with an error: the request is done (QUIT means it got no answer)
            fail(code == null ? ERROR_CODE_NETWORK : code, response == null ? null : response.getErrorDescription(),
                    response == null ? RestState.QUIT : RestState.DONE);
        }
    }

    private void onErrorDelivered(VolleyError error) {
        int code = ERROR_CODE_NETWORK;
        String desc = error == null ? null : error.getMessage();
        if (error != null && error.networkResponse != null) {
            // The HTTP status applies first. It is replaced by the body's errorCode and
            // description when the body parses and has an errorCode. Otherwise the HTTP status and
            // the error's message stay.
            code = error.networkResponse.statusCode;
            try {
                RestResponseBase body = GsonHelper.fromJson(new String(error.networkResponse.data, "UTF-8"), RestResponseBase.class);
                if (body != null && body.getErrorCode() != null) {
                    code = body.getErrorCode();
                    desc = body.getErrorDescription();
                }
            } catch (Exception ignored) {
            }
        }
        // Transport errors always end in QUIT, even when an HTTP reply came.
        fail(code, desc, RestState.QUIT);
    }

    private void fail(int code, String desc, RestState end) {
        mErrCode = code;
        mErrDesc = desc;
        // A callback returning true suppresses the toast. The toast also needs a context and a
        // non-empty description.
        boolean handled = mRestCallback != null && mRestCallback.onRestError(this, code, desc);
        if (!handled && mContext != null && !TextUtils.isEmpty(desc)) {
            Toast.makeText(mContext, desc, Toast.LENGTH_SHORT).show();
        }
        // The state changes only after the error callback and any toast.
        changeState(end);
    }

    private void changeState(final RestState state) {
        mState = state;
        if (mRestCallback == null) {
            return;
        }
        // On the main thread the change is delivered at once. From elsewhere it is posted, which
        // is why the callback is checked again when the post runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mRestCallback.onRestStateChanged(this, state);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mRestCallback != null) {
                        mRestCallback.onRestStateChanged(RestRequestBase.this, state);
                    }
                }
            });
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + mUrl + ", id=" + mId + ", state=" + mState + "}";
    }
}
