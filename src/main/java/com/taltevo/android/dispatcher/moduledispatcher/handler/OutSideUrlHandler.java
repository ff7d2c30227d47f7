package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A module whose entry is a web page outside the app: the page ("url" or "entryUrl" parameter of
 * the router, or the router itself when it is an http(s) URL) is opened in the system browser. No
 * extra query is added.
 */
public class OutSideUrlHandler extends BaseHandler {

    public OutSideUrlHandler(Context context, String router, String extraQuery) {
        super(context, router, extraQuery);
    }

    @Override
    public boolean handle() {
        if (TextUtils.isEmpty(mRouter) || mContext == null) {
            return false;
        }
        Uri uri = Uri.parse(mRouter);
        String url = null;
        // An http(s) router is opened as it is, without reading its query.
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            url = mRouter;
        } else if (uri.isHierarchical()) {
            url = uri.getQueryParameter("url");
            if (TextUtils.isEmpty(url)) {
                url = uri.getQueryParameter("entryUrl");
            }
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
