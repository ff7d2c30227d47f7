package com.taltevo.android.sdk.share.tencent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taltevo.android.sdk.share.ShareContent;
import com.taltevo.android.sdk.share.tencent.wxapi.WXApi;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Shares a web page to WeChat (a chat or the moments timeline) and to QQ.
 */
public class TencentShareUtils {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /**
     * Title and description are cut to at most this many chars; e.g. a 600-char title keeps its
     * first 512.
     */
    private static final int TITLE_MAX = 512;
    private static final int DESCRIPTION_MAX = 1024;

    private TencentShareUtils() {
    }

    /**
     * Sends the page to WeChat; the result comes back to the WeChat entry activity. Returns false
     * when WeChat is not installed or the request could not be sent.
     */
    public static boolean shareToWeChat(Context context, ShareContent content, boolean toTimeline) {
        if (context == null || content == null) {
            return false;
        }
        IWXAPI api = WXApi.getInstance(context);
        if (api == null || !api.isWXAppInstalled()) {
            return false;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = cut(content.title, TITLE_MAX);
        message.description = cut(content.summary, DESCRIPTION_MAX);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Time-based id that WeChat carries back in its response, to tell this request apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Timeline posts to moments; session lets the user pick a chat.
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // True only means the request was handed to WeChat, not that the user actually shared.
        return api.sendReq(req);
    }

    /**
     * Hands the page (title, summary and link) to QQ; the listener is told complete once QQ has
     * been opened, or error when QQ is not there.
     */
    public static void shareToQQ(Activity activity, IUiListener listener, ShareContent content) {
        // The listener may be null; every outcome checks it before calling it.
        if (activity == null || content == null) {
            if (listener != null) {
                listener.onError(new UiError(-1, "nothing to share", null));
            }
            return;
        }
        // Non-empty title, summary and url, one per line, empty parts skipped; e.g. title "A" and
        // url "u" give "A\nu".
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(content.title)) {
            text.append(content.title);
        }
        if (!TextUtils.isEmpty(content.summary)) {
            if (text.length() > 0) text.append('\n');
            text.append(content.summary);
        }
        if (!TextUtils.isEmpty(content.url)) {
            if (text.length() > 0) text.append('\n');
            text.append(content.url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // A plain ACTION_SEND limited to QQ's package; the Tencent SDK plays no part in this path.
        intent.setPackage(QQ_PACKAGE);
        if (!TextUtils.isEmpty(content.title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, content.title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(intent);
            // Complete only means QQ's share screen was opened; whether the user sent anything is
            // not reported.
            if (listener != null) {
                listener.onComplete(null);
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(new UiError(-1, "QQ is not installed", e.getMessage()));
            }
        }
    }

    /**
     * Null stays null, so an unset field stays unset in the message.
     */
    private static String cut(String text, int max) {
        if (text == null) {
            return null;
        }
        return text.length() > max ? text.substring(0, max) : text;
    }
}
