package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.vendor.custom.rongjiang.activity.RjRealNameAuthenticationActivity;

/**
 * The real-name check outside the Rongjiang namespace. The tree holds one real-name screen,
 * RjRealNameAuthenticationActivity (ID card number looked up with the user's phone); this one
 * runs it under the name the account screens start.
 */
public class RealNameAuthenticationActivity extends RjRealNameAuthenticationActivity {

    public static void request(Activity activity, int requestCode, int source) {
        Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
        // The source goes under the parent's KEY_SOURCE key. The result comes back to the caller's
        // onActivityResult with requestCode.
        intent.putExtra(KEY_SOURCE, source);
        activity.startActivityForResult(intent, requestCode);
    }
}
