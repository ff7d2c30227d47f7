/*
 * Opens URLs either in WebViewActivity, passing the URL and an optional display name as extras, or
 * in a Custom Tab through CustomTabs. The string-based redirect calls return without doing
 * anything when the context or URL is null.
 */
package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.core.customtabs.CustomTabs;
import com.taltevo.rest.approval.TrueOrFalseFlag;

public class UrlHandler {
    public static final String TAG = UrlHandler.class.getSimpleName();

    public static final String KEY_URL = "key_url";
    public static final String KEY_DECLARE_FLAG = "key_declare_flag";

    public static void redirect(Context context, String url) {
        if (context == null
                || url == null) {
            return;
        }

        Uri uri = Uri.parse(url);
        String displayName = uri.getQueryParameter("displayName");

        redirect(context, url, displayName);
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here, so the context must be one that can start
     * activities directly, such as an Activity.
     */
    public static void redirect(Context context, String url, String displayName) {
        if (context == null
                || url == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }

    public static void open(FragmentActivity fragmentActivity, String url) {
        if (url == null) {
            return;
        }

        CustomTabs customTabs = new CustomTabs(fragmentActivity, url);
        customTabs.open();
    }

    /**
     * context:非空
     * bundle:非空
     * bundle中的参数：
     * url:非空
     * displayName:可为空
     * declareFlag:可为空,默认为TrueOrFalseFlag.FALSE.getCode()
     */
    public static void redirect(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String url = bundle.getString("url");
        if (url == null) {
            return;
        }
        // Defaults to TrueOrFalseFlag.FALSE's code narrowed to a byte. The caller must store the
        // value as a byte, since Bundle.getByte returns the default for a key holding another
        // type.
        byte declareFlag = bundle.getByte("declareFlag", TrueOrFalseFlag.FALSE.getCode().byteValue());
        String displayName = bundle.getString("displayName");

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_DECLARE_FLAG, declareFlag);
        intent.putExtra("displayName", displayName);
        // Starting an activity from a non-Activity context, such as the application, requires a
        // new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * context:BaseFragmentActivity
     * bundle:非空
     * bundle中的参数：
     * url:非空
     * other params
     */
    public static void open(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String url = bundle.getString("url");
        if (url == null) {
            return;
        }

        // The cast throws ClassCastException unless context is a BaseFragmentActivity. Bundle
        // entries other than url are not read.
        CustomTabs customTabs = new CustomTabs((BaseFragmentActivity)context, url);
        customTabs.open();
    }
}
