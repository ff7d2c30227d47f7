/*
 * Logs a device into and out of a portal over HTTP and reports each outcome to a
 * WifiSDKResultListener on the main thread. The constructor does the credential work once: it
 * Base64-encodes the username and password, DES-encrypts them with a timestamp, URL-encodes the
 * result into userinfo, and reads the local IP. login and logout then only build a GET URL from
 * that stored state, send it asynchronously through the shared OkHttpClient, and route the reply
 * through onSuccess or onFail, which post to the Handler. getNetIp separately fills userPublicIp,
 * which logout later sends.
 */
package com.taltevo.android.plugin.wifi;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import cn.eshore.wifisdk.WifiSDKResultListener;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PortalSDK {

    private static final String TAG = PortalSDK.class.getSimpleName();
    /**
     * One client serves login, logout and getNetIp; connections time out after 15 s, reads and
     * writes after 20 s, and failed connections are retried.
     */
    private final OkHttpClient okHttpClient;
    private Context context;
    /**
     * Bound to the main looper so listener results, which OkHttp produces on its own worker
     * threads, are replayed on the UI thread.
     */
    private Handler handler;

    //服务器地址 (setting: -Dtaltevo.portal.host=http://127.0.0.1)
    private static final String HOST_URL = System.getProperty("taltevo.portal.host", "http://10.8.0.15");
    //端口 (setting: -Dtaltevo.portal.port=8080)
    private static final String PORT = System.getProperty("taltevo.portal.port", "8080");
    //用户名
    private static final String USERNAME = "YOUR_USERNAME";
    //密码
    private static final String PASSWORD = "YOUR_PASSWORD";
    //用户ip
    private String userip;
    //公网ip
    private String userPublicIp;
    private String language;
    /**
     * Encrypted, URL-encoded credential token built once in the constructor; it stays null if
     * encoding or encryption throws.
     */
    private String userinfo;
    /**
     * Taken once at construction and baked into userinfo, so every later login or logout on this
     * instance sends the same timestamp.
     */
    private long timestamp;
    private static final String DES_KEY = "YOUR_KEY";

    //加密算法
    public static final String ALGORITHM_DES = "DES/ECB/PKCS5Padding";

    /**
     * Encrypts the GBK bytes of the text in ECB mode with PKCS5 padding, using the GBK bytes of
     * key directly as the DES key, and returns the ciphertext as single-line Base64. Padding
     * always rounds up to the next 8-byte block, so a 20-byte input gives 24 bytes of ciphertext
     * and 32 Base64 characters, and an input that is already a multiple of 8 gains a whole extra
     * block.
     */
    public static String encryptDES(String encryptString, String key) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("GBK"), "DES");
        Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedData = cipher.doFinal(encryptString.getBytes("GBK"));
        return new String(Base64.encode(encryptedData, Base64.NO_WRAP), "GBK");
    }

    public PortalSDK(Context context) {
        this.context = context;
        handler = new Handler(context.getMainLooper());

        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // Local address read once; when it is missing, login and logout leave out their IP
        // parameters.
        userip = NetHelper.getIpAddress(context);
        language = "Chinese";
        timestamp = System.currentTimeMillis();
        try {
            // Each credential is Base64-encoded first, every 3 GBK bytes becoming 4 characters,
            // before being joined into the plaintext payload.
            String base64Username = new String(Base64.encode(USERNAME.getBytes("GBK"), Base64.NO_WRAP), "GBK");
            String base64Password = new String(Base64.encode(PASSWORD.getBytes("GBK"), Base64.NO_WRAP), "GBK");

            // The Base64 ciphertext can contain +, / and =, so it is URL-encoded before it goes
            // into the query string.
            userinfo = URLEncoder.encode(encryptDES("username="+base64Username+",password="+base64Password+",timestamp="+timestamp, DES_KEY), "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void login(final WifiSDKResultListener listener) {
        // Built from stored fields only, so login can be called repeatedly without rebuilding the
        // token.
        String url = HOST_URL+":"+PORT+"/portal/entrance/http_index.jsp?userinfo=" + userinfo + "&language=" + language;
        // Here the local address is sent both as userip and as userPublicIp; both are skipped when
        // Utils.isNullString reports it missing.
        if(!Utils.isNullString(userip)){
           url += "&userip=" + userip;
            url += "&userPublicIp="+userip;
        }
        ELog.d("aaa", "login url: "+ url);

        // The default User-Agent is replaced by the app's own string, and Accept asks for a
        // plain-text reply.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Accept", "text/plain")
                .addHeader("Accept-Language", "zh-cn,en-us;q=0.5")
                .removeHeader("User-Agent")
                .addHeader("User-Agent", StaticUtils.getUserAgent())
                .build();

        ELog.d("aaa", request.headers().toString());

        //Toast
        if (StaticUtils.isDebuggable()) {
            ToastManager.showToastLong(context, request.headers().toString() + "\n" + url);
        }
        // Runs off the calling thread; each outcome ends in exactly one listener call.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ELog.d(TAG, e.getLocalizedMessage() + "," + e.getMessage());
                onFail(listener, e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and trimmed before the status check, so a non-2xx reply still
                // passes its text to onFail while a 2xx reply goes to onSuccess.
                String string = response.body().string().trim();
                ELog.d("aaa", string + "," + response.code() + "," + response.message());
                if (response.isSuccessful()) {
                    onSuccess(listener, string);
                } else {
                    onFail(listener, string);
                }
            }
        });
    }

    /**
     * Same request shape as login but on the logout page; userPublicIp is only set by getNetIp's
     * callback, so getNetIp must have finished for that parameter to carry the public address.
     */
    public void logout(final WifiSDKResultListener listener) {
        String url = HOST_URL+":"+PORT+"/portal/entrance/http_logout.jsp?userinfo=" + userinfo + "&language=" + language;
        if(!Utils.isNullString(userip)){
            url += "&userip=" + userip;
            url += "&userPublicIp="+userPublicIp;
        }
        ELog.d("aaa", "logout url: "+ url);
        Request request2 = new Request.Builder()
                .url(url)
                .addHeader("Accept", "text/plain")
                .addHeader("Accept-Language", "zh-cn,en-us;q=0.5")
                .removeHeader("User-Agent")
                .addHeader("User-Agent", StaticUtils.getUserAgent())
                .build();
        if (StaticUtils.isDebuggable()) {
            ToastManager.showToastLong(context, request2.headers().toString() + "\n" + url);
        }
        okHttpClient.newCall(request2).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ELog.d(TAG, e.getLocalizedMessage() + "," + e.getMessage());
                onFail(listener, e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string().trim();
                ELog.d("aaa", string + "," + response.code() + "," + response.message());
                if (response.isSuccessful()) {
                    onSuccess(listener, string);
                } else {
                    onFail(listener, string);
                }
            }
        });
    }

    /**
     * 运行在主线程
     */
    private void runInUIThread(Runnable runnable) {
        // Posting rather than running directly keeps listener code on the main thread whichever
        // thread completed the request.
        handler.post(runnable);
    }

    /**
     * Reports false with the error message or response body; onSuccess below does the same with
     * true.
     */
    private void onFail(final WifiSDKResultListener listener, final String string) {
        runInUIThread(new Runnable() {
            @Override
            public void run() {
                listener.onResult(false, string);
            }
        });
    }

    private void onSuccess(final WifiSDKResultListener listener, final String string) {
        runInUIThread(new Runnable() {
            @Override
            public void run() {
                listener.onResult(true, string);
            }
        });
    }

    /**
     * Asks an external lookup service for this device's public address and returns at once;
     * userPublicIp is set later on an OkHttp thread.
     */
    public void getNetIp() {
        try {
            Request mytaobao = new Request.Builder()
                    .url("http://ip.taobao.com/service/getIpInfo2.php?ip=myip")
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.7 Safari/537.36")
                    .build();


            okHttpClient.newCall(mytaobao).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // Only a code of "0" counts as success, and then data's ip is stored,
                        // empty if absent; any other code clears the field, while malformed JSON
                        // leaves the previous value untouched.
                        if (jsonObject.getString("code").equals("0")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            userPublicIp = data.optString("ip");
                            ELog.d("aaa", userPublicIp + "");
                        } else {
                            userPublicIp = "";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building or enqueuing the request clear the stored address.
            userPublicIp = "";
        }


    }
}
