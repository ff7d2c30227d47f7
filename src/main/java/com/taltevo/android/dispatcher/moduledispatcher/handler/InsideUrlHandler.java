package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;

import java.util.regex.Matcher;

public class InsideUrlHandler extends BaseHandler {
    public InsideUrlHandler(Context context, String router, String extraQuery) {
        super(context, router, extraQuery);
    }

    @Override
    public boolean handle() {
        if (!Utils.isNullString(mRouter)) {
            Uri uri = Uri.parse(mRouter);
            // The url parameter wins, and entryUrl is read only when url is empty. Without either,
            // handle returns false.
            String entryUrl = uri.getQueryParameter("url");

            if (Utils.isNullString(entryUrl)) {
                entryUrl = uri.getQueryParameter("entryUrl");
            }
            if (Utils.isNullString(entryUrl)) {
                return false;
            }
            String appId = uri.getQueryParameter("appId");
            if(!Utils.isNullString(appId)) {
                // For example, an empty extra query and appId 9 give "appId=9", while an existing
                // "communityId=7" gives "communityId=7&appId=9".
                mExtraQuery += (mExtraQuery.length() == 0 ? "" : "&") + "appId="+appId;
            }
            String locationType = uri.getQueryParameter("locationType");
            if(!Utils.isNullString(locationType)) {
                mExtraQuery += (mExtraQuery.length() == 0 ? "" : "&") + "locationType="+locationType;
            }
            String sceneType = uri.getQueryParameter("sceneType");
            if(!Utils.isNullString(sceneType)) {
                mExtraQuery += (mExtraQuery.length() == 0 ? "" : "&") + "sceneType="+sceneType;
            }
            if (!Utils.isNullString(mExtraQuery)) {
                if (entryUrl.contains("#")) {
                    String tempUrl = entryUrl.substring(0, entryUrl.indexOf("#"));
                    // quoteReplacement keeps any "$" or "\" in the query literal inside
                    // replaceFirst.
                    entryUrl = entryUrl.replaceFirst("#", Matcher.quoteReplacement((tempUrl.contains("?") ? "&" : "?") + mExtraQuery + "#"));
                } else if (entryUrl.contains("?")) {
                    entryUrl = entryUrl.replaceFirst("\\?", Matcher.quoteReplacement("?"+mExtraQuery+"&"));
                } else if (entryUrl.contains("&")) {
                    entryUrl = entryUrl.replaceFirst("&", Matcher.quoteReplacement("&"+mExtraQuery+"&"));
                } else {
                    entryUrl += "?" + mExtraQuery;
                }
            }
            String displayName = uri.getQueryParameter("displayName");
            Router.open(new Route.Builder(mContext).path("zl://browser/i").withParam("url", entryUrl).withParam("displayName", displayName).build());
            // Returns true once the route is built and opened, whatever Router.open then does.
            return true;
        }
        return false;
    }
}
