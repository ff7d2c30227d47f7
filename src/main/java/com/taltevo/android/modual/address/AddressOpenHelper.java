package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the list of the user's addresses (routes address/list and address/index, and the places
 * that ask the user to verify an address).
 */
public class AddressOpenHelper {

    /**
     * Holds static helpers only.
     */
    private AddressOpenHelper() {
    }

    public static void actionActivity(Context context) {
        actionActivity(context, (Bundle) null);
    }

    /** title: the screen's title, or null for the default one. */
    public static void actionActivity(Context context, String title) {
        Bundle bundle = new Bundle();
        // A null title is stored as is. AllAddressActivity then shows its default title.
        bundle.putString(AllAddressActivity.KEY_TITLE, title);
        actionActivity(context, bundle);
    }

    /** params: the route's parameters, handed on as extras. */
    public static void actionActivity(Context context, Bundle params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AllAddressActivity.class);
        if (params != null) {
            // Route parameters become extras unchanged. A route's "displayName" therefore sets the
            // title.
            intent.putExtras(params);
        }
        // A context that is not an Activity needs NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
