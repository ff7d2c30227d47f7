/*
 * Strips the clientHandlerType parameter from the router, appends the extra query, and opens the
 * result as an internal Route.
 */
package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.content.Context;

import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;

public class NativeClientHandler extends BaseHandler {
    public NativeClientHandler(Context context, String router, String extraQuery) {
        super(context, router, extraQuery);
    }

    @Override
    public boolean handle() {
        if (!Utils.isNullString(mRouter)) {
            mRouter = mRouter.replaceAll("&clientHandlerType=\\d?", "&").replaceAll("\\?clientHandlerType=\\d?", "?");
            if (!Utils.isNullString(mExtraQuery)) {
                mRouter += (mRouter.contains("?") ? "&" : "?") + mExtraQuery;
            }
            // A null context returns false after the router has already been rewritten.
            if (mContext != null) {
                Router.open(new Route(mContext, mRouter));
                return true;
            }
        }
        return false;
    }
}
