/*
 * Decides whether a URL about to load in a WebView is taken over by the app. Checks run in a fixed
 * order: local assets, phone, mail and file downloads; then a few third-party app schemes; then,
 * for URLs with a host, OAuth strategies followed by SchemeController. A true result means one of
 * these handlers took the URL.
 */
package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.taltevo.android.R;
import com.taltevo.android.app.scheme.SchemeController;
import com.taltevo.android.browser.EngineActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;

import java.net.URI;
import java.net.URISyntaxException;

public class UrlIntercepter {
    private static final String TAG = UrlIntercepter.class.getSimpleName();

    /**
     * The prefix and extension checks must stay first. tel: and mailto: URLs have no host, so the
     * validity check would reject them before they were handled.
     */
    public static boolean override(Activity activity, WebView webView, String url) {

        ELog.d(TAG, "override..");

        if (fuction(activity, url)) {
            return true;
        }

        if (overrideForApps(activity, url)) {
            return true;
        }

        if (!valid(url)) {
            return false;
        }

        return OauthController.handle(activity, webView, url) || SchemeController.handle(activity, url);
    }

    private static boolean fuction(Activity activity, String url) {

        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath();
        //交给 webview, 本地静态资源
        if (url.startsWith("file:///android_asset/") || url.startsWith("file:///android_res")) {
            // Bundled asset and resource pages open in EngineActivity, with the URL as the content
            // extra and start_mode 7.
            Intent intent = new Intent(activity, EngineActivity.class);
            intent.putExtra("start_mode", 7);
            intent.putExtra("content", url);
            activity.startActivity(intent);
            return true;
        }

        //打电话
        if (url.startsWith("tel:")) {
            // Returns true even when no app can dial, so the URL is consumed either way; the same
            // holds for mailto below.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
            return true;
        }

        //发邮件
        if (url.startsWith("mailto:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                activity.startActivity(Intent.createChooser(intent,
                        activity.getString(R.string.choose_mail_app)));
            } catch (ActivityNotFoundException e) {
            }
            return true;
        }

        if (path != null) {
            path = path.toLowerCase();
        }
        //下载APK, 且path不为null
        if (path != null && (path.endsWith(".apk") || path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".gif") ||
                path.endsWith(".txt") || path.endsWith(".docx") || path.endsWith(".doc")
                || path.endsWith(".zip") || path.endsWith(".rar") || path.endsWith(".xlsx"))) {

            //跳转到browser来进行下载
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);

            return true;
        }

        return false;
    }

    /**
     * Opens the listed app schemes through the system. If the app is missing, this is logged and
     * the URL is still reported as handled.
     */
    private static boolean overrideForApps(Activity activity, String url) {
        if (Utils.isNullString(url)) {
            return false;
        }
        if (url.startsWith("weixin://")
                || url.startsWith("alipays://")
                || url.startsWith("bilibili://")
        ) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ELog.e(TAG, "Activity Not Found for url:" + url);
            }
            return true;
        }
        return false;
    }

    /** 判断先合法性*/
    private static boolean valid(String url) {
        // A URL that parses with no host, such as "about:blank", is rejected.
        if (Utils.isNullString(url)) {
            return false;
        }
        URI uri;
        try {
            uri = new URI(url);
            if (uri.getHost() == null) {
                return false;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return true;
    }
}
